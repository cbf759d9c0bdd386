/*
 * Decides where the app goes at launch. onCreate sets up the layout, session store and disposable,
 * starts the app settings request and, on first run, seeds preferences. A settings response with
 * status 200 is saved, and the server's version is compared with the installed one. The splash
 * then either asks for an update or hands off to MainActivity or WelcomeActivity and finishes.
 * Failures go to NoInternetActivity when offline and to a toast otherwise; the request is held in
 * the disposable that onDestroy clears.
 */
package com.obdevio.app.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.obdevio.app.R
import com.obdevio.app.databinding.ActivitySplashBinding
import com.obdevio.app.model.AppSetting
import com.obdevio.app.retrofit.RetrofitClient
import com.obdevio.app.utils.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SplashActivity : AppCompatActivity() {

    var binding: ActivitySplashBinding? = null
    var sessionManager: SessionManager? = null
    var disposable: CompositeDisposable? = null
    var MY_REQUEST_CODE = 1011


    override fun onStart() {
        super.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the newest launch intent
        // rather than the one that created the activity.
        setIntent(intent)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        sessionManager = SessionManager(this)
        disposable = CompositeDisposable()
        // The response is delivered through the main thread, so it cannot run before onCreate
        // returns and the first-run block below finishes first. sessionManager and disposable must
        // already be set, because settingData dereferences both.
        settingData()
        // The block runs only while the stored value is -1. Writing 1 makes it run once, turning
        // notifications on and subscribing to the messaging topic.
        if (sessionManager!!.getIntValue("userFirstTime") == -1) {
            sessionManager!!.saveIntValue("userFirstTime", 1)
            sessionManager!!.saveBooleanValue("notification", true)
            FirebaseMessaging.getInstance().subscribeToTopic("flixy")
        }
    }

    override fun onDestroy() {
        // A settings request still running must not route from a splash that is gone.
        disposable?.clear()
        super.onDestroy()
    }

    /**
     * Returns false when there is no active network; otherwise it reports whether that network is
     * connected.
     */
    private fun isNetworkConnected(): Boolean {
        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (cm.activeNetworkInfo != null) {
            cm.activeNetworkInfo!!.isConnected
        } else false

    }

    private fun settingData() {
        disposable!!.add(
            RetrofitClient
                .getService()
                .getAppSettings("YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .doOnTerminate { }
                .doOnError { throwable ->
                    throwable.printStackTrace()
                    // Runs on the main thread because of observeOn. An offline failure moves to
                    // NoInternetActivity and closes the splash; any other failure leaves the
                    // splash open with a toast.
                    if (!isNetworkConnected()) {
                        val intent = Intent(this, NoInternetActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(
                            this,
                            "error : throwable.printStackTrace()",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                .subscribe { setting: AppSetting?, e: Throwable? ->
                    if (setting != null) {
                        // On failure the two-argument subscribe gets a null setting, so only
                        // doOnError reacts. A setting whose status is anything other than 200 ends
                        // in the toast below, and the splash stays.
                        if (setting.status == 200) {
                            sessionManager!!.saveSettingData(setting)

                            // The version is read back from the session after saving, so the save
                            // above must come first. The comparison is plain string inequality:
                            // "1.2" against "1.2.0" counts as different and shows the dialog, as
                            // does a server version lower than the installed one.
                            val verCode = sessionManager!!.appSettings.data.appVersion
                            val verCodeCurr = GetAppVersion(this)

                            if (verCode != verCodeCurr) {
                                showAlert(verCode, verCodeCurr)
                            } else {
                                // A stored user goes straight to MainActivity; without one the
                                // flow starts at WelcomeActivity. Both paths finish the splash so
                                // that back does not return here.
                                if (sessionManager!!.user != null) {
                                    val intent = Intent(this, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    val intent = Intent(this, WelcomeActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            Toast.makeText(this, "API error : app setting null", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
        )
    }

    private fun showAlert(versiBaru: String, currentVer: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Update Versi")
        builder.setMessage("Silahkan update versi terbaru OBDEVIO ($versiBaru) untuk peningkatan layanan fitur-fitur versi sebelumnya. \n\nVersi anda saat ini ($currentVer)")
        // UPDATE dismisses the dialog but leaves the splash running, while the "NANTI SAJA" button
        // closes the splash instead.
        builder.setPositiveButton("UPDATE") { di, which ->
            val appPackageName = packageName
            // The market scheme is tried first. If no installed app handles it,
            // ActivityNotFoundException switches to the web address of the same listing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
            di.dismiss()
        }
        builder.setNegativeButton("NANTI SAJA") { di, which ->
            finish()
            di.dismiss()
        }
        builder.show()
    }

    /**
     * Looks up the installed versionName; if the package lookup fails, the initial empty string is
     * returned.
     */
    fun GetAppVersion(context: Context): String {
        var version = ""
        try {
            val pinfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = pinfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }
}
