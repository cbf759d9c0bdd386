/*
 * Hosts the main pager and the side navigation drawer for a signed-in user. onCreate creates the
 * session and the disposables, wires the listeners, binds the page index and starts two requests.
 * One request stores the subscription packages in the session; the other reads the user's expiry
 * date, sets the is_premium flag and the drawer's pro section, and then attaches the pager
 * adapter. The drawer opens privacy, help, purchase, rating, downloads and profile screens,
 * toggles topic notifications and runs a confirm-then-logout flow that ends in logoutApi. A stored
 * Branch payload is handled first and may finish this activity.
 */
package com.obdevio.app.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.adapters.ViewPagerAdapter;
import com.obdevio.app.bottomSheets.WebBottomSheet;
import com.obdevio.app.databinding.ActivityMainBinding;
import com.obdevio.app.databinding.DilogLogoutBinding;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.GoogleLoginManager;
import com.obdevio.app.utils.MyPlayStoreBilling;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    SessionManager sessionManager;
    /**
     * Passed to the layout through setCurrentPosition and updated from the pager's scroll
     * callback, so the layout's bindings follow the visible page.
     */
    ObservableInt currentPosition = new ObservableInt(0);
    MyPlayStoreBilling myPlayStoreBilling;
    CompositeDisposable disposable;
    Dialog logoutDialog;
    /**
     * Each request has its own container, so clearing one before a refetch does not cancel the
     * others.
     */
    CompositeDisposable packageDisposable;
    CompositeDisposable userSubscriptionDisposable;
    /**
     * Display form of the expiry date. It stays empty until a subscription response with a date
     * arrives, and setPremiumlayout shows it in the drawer.
     */
    String finalDate = "";
    WebBottomSheet webBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Must follow setContentView because it hides btnTv through binding, and must precede the
        // remaining steps, which use sessionManager and the disposables.
        initialization();

        // Swiping is turned off, so pages change only through the bottom buttons and
        // openWatchList.
        binding.viewPager.setUserInputEnabled(false);
        setListeners();
        binding.setCurrentPosition(currentPosition);
        fetchSubscriptionDetail();
        getUserSubscriptionData();
        setUserDetail();
    }

    private void getUserSubscriptionData() {
        // Clearing first disposes any earlier request, so two responses never race to set the flag
        // and the adapter.
        userSubscriptionDisposable.clear();
        userSubscriptionDisposable.add(RetrofitClient.getService().getUserSubscriptions("YOUR_API_KEY", sessionManager.getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe((personalSubscriptions, e) -> {
                    if (personalSubscriptions != null) {
                        if (personalSubscriptions.getResponseCode() == 200) {

                            // Without an expiry date, the stored is_premium flag and the drawer
                            // section are left as they were.
                            if (personalSubscriptions.getData().getExpiredDate() != null) {
                                String date = personalSubscriptions.getData().getExpiredDate();
                                // The server date must be a four-digit year, month and day, then a
                                // space, then a 24-hour time; it is read in the device's default
                                // time zone.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                                Date expiry = formatter.parse(date);
                                Date current = new Date();
                                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                                finalDate = df.format(expiry);
                                Log.i("TAG", "getUserSubscriptionData: " + finalDate);

                                // An expiry equal to the current moment is not "after", so it
                                // still counts as premium; any moment past it clears the flag.
                                if (current.after(expiry)) {
                                    Log.i("TAG", "onCreate: expire");
                                    sessionManager.saveBooleanValue("is_premium", false);
                                } else {
                                    Log.i("TAG", "onCreate:not expire");
                                    sessionManager.saveBooleanValue("is_premium", true);
                                }
                                setPremiumlayout();
                            }
                        }
                    }
                    // Runs for every result that reaches this callback, including errors where
                    // personalSubscriptions is null, so the pager gets its pages once the check
                    // settles either way.
                    binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), this));
                }));
    }

    private void setPremiumlayout() {

        // A premium user sees a disabled purchase entry and the expiry date; anyone else gets an
        // enabled entry with the date row hidden.
        if (sessionManager.getBooleanValue("is_premium")) {
            Log.i("TAG", "setUserDetail: is premium ");

            binding.navBar.tvForPro.setText(getString(R.string.you_are));
            binding.navBar.loutPro.setEnabled(false);
            binding.navBar.tvDate.setText(finalDate);
            binding.navBar.loutDate.setVisibility(View.VISIBLE);


        } else {
            Log.i("TAG", "setUserDetail: is not premium ");

            binding.navBar.tvForPro.setText(getString(R.string.subscribe_to));
            binding.navBar.loutPro.setEnabled(true);

            binding.navBar.loutDate.setVisibility(View.GONE);


        }

    }

    private void fetchSubscriptionDetail() {
        packageDisposable.clear();
        packageDisposable.add(RetrofitClient.getService().getSubscriptionPackage("YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe((subscriptionData, e) -> {
                    if (subscriptionData != null) {
                        if (subscriptionData.getStatus() == 200) {

                            // Only a 200 status stores the packages, so a failed request leaves
                            // the previously saved packages in place.
                            sessionManager.saveSubscriptionData(subscriptionData);

                        }
                    }
                }));
    }

    private void setUserDetail() {
        // The switch starts from the stored preference. setListeners has already run, so if this
        // check changes the switch, the change listener fires and saves the flag and subscribes to
        // the topic again.
        if (sessionManager.getBooleanValue("notification")) {
            binding.navBar.notiSwitch.setChecked(true);
            binding.navBar.notiSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.app_transparent_red), PorterDuff.Mode.SRC_IN);
            binding.navBar.notiSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white_light), PorterDuff.Mode.SRC_IN);
        }
        if (sessionManager.getUser().getProfileImage() != null) {
            Glide.with(this).load("https://media.example/uploads/" + sessionManager.getUser().getProfileImage()).into(binding.navBar.imgUser);
        }
        binding.navBar.tvUserName.setText(sessionManager.getUser().getFullname());
    }

    private void setListeners() {
        // A pending payload is handled before any listener is set. When furtherProcess succeeds it
        // finishes this activity, but onCreate still runs to its end.
        if (sessionManager.getBranchData() != null) {
            String json = sessionManager.getBranchData();
            try {
                furtherProcess(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                currentPosition.set(position);
            }
        });

        binding.navBar.loutPrivacy.setOnClickListener(view -> {
            closeDrawer();
            // A new sheet is built on each tap, with 1 passed to its constructor.
            webBottomSheet = new WebBottomSheet(1);
            if (!webBottomSheet.isAdded()) {
                webBottomSheet.show(getSupportFragmentManager(), webBottomSheet.getClass().getSimpleName());
            }
        });

        binding.navBar.loutHelp.setOnClickListener(view -> {
            closeDrawer();
            try {
                String toNumber = "620000000000";
                String message = "Mohon bantuan aplikasi OBDEVIO ";
                // The message is URL-encoded so its spaces survive as a query parameter. The catch
                // exists only because encode declares a checked exception; UTF-8 is always
                // supported.
                String url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        });
        binding.navBar.loutPro.setOnClickListener(view -> {
            startActivity(new Intent(this, ProTripayActivity.class));
            closeDrawer();
        });

        binding.navBar.loutRate.setOnClickListener(view -> {
            closeDrawer();
            // Opens the store listing in whatever app handles the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.obdevio.app")));
        });

        binding.navBar.loutDownloads.setOnClickListener(view -> {
            startActivity(new Intent(this, DownloadsActivity.class));
            closeDrawer();
        });

        binding.navBar.btnEdit.setOnClickListener(view -> {
            closeDrawer();
            startActivity(new Intent(this, EditProfileActivity.class));
        });

        binding.navBar.loutLogOut.setOnClickListener(view -> {
            closeDrawer();
            @SuppressLint("InflateParams") View layout = LayoutInflater.from(this).inflate(R.layout.dilog_logout, null, false);
            // This local binding belongs to the dialog layout and hides the activity's field
            // inside this lambda, so btnYes and btnNo are the dialog's buttons.
            DilogLogoutBinding binding = DataBindingUtil.bind(layout);
            logoutDialog = new Dialog(this);
            logoutDialog.setContentView(layout);
            WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
            // Copies the current window attributes so only the size changes; WRAP_CONTENT with a
            // transparent background shows the dialog at its layout size without the default
            // frame.
            wmLayoutParams.copyFrom(logoutDialog.getWindow().getAttributes());
            wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            logoutDialog.getWindow().setAttributes(wmLayoutParams);
            logoutDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
            logoutDialog.show();

            binding.btnYes.setOnClickListener(view2 -> {
                // Only login type 1 is handled: it signs out through GoogleLoginManager and sets
                // logoutApi as its onSignOut callback. For any other type, tapping Yes does
                // nothing.
                if (sessionManager.getUser().getLoginType() == 1) {
                    GoogleLoginManager g = new GoogleLoginManager(this);
                    g.onClickLogOut();
                    g.onSignOut = this::logoutApi;
                }
            });

            binding.btnNo.setOnClickListener(view2 -> {
                // Each logout tap builds a new Dialog, so this one is dismissed for good.
                logoutDialog.dismiss();
            });

        });

        // The topic subscription follows the switch. Turning it on saves the flag, subscribes to
        // "flixy" and tints the switch red and white; turning it off saves false, tints it gray
        // and unsubscribes.
        binding.navBar.notiSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                sessionManager.saveBooleanValue("notification", true);
                FirebaseMessaging.getInstance().subscribeToTopic("flixy");
                Log.i("TAG", "setListeners: yes");
                binding.navBar.notiSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.app_transparent_red), PorterDuff.Mode.SRC_IN);
                binding.navBar.notiSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white_light), PorterDuff.Mode.SRC_IN);
            } else {
                sessionManager.saveBooleanValue("notification", false);
                binding.navBar.notiSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.gray_text), PorterDuff.Mode.SRC_IN);
                binding.navBar.notiSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.gray_light_text), PorterDuff.Mode.SRC_IN);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("flixy");
                Log.i("TAG", "setListeners: no");
            }
        });

        binding.btnMenu.setOnClickListener(view -> binding.drawerLout.openDrawer(GravityCompat.START));

        // Page indexes are 0 home, 1 discover, 2 TV and 3 watch; passing true animates the switch.
        binding.btnHome.setOnClickListener(view -> binding.viewPager.setCurrentItem(0, true));
        binding.btnDiscover.setOnClickListener(view -> binding.viewPager.setCurrentItem(1, true));
        binding.btnTv.setOnClickListener(view -> binding.viewPager.setCurrentItem(2, true));
        binding.btnWatch.setOnClickListener(view -> binding.viewPager.setCurrentItem(3, true));
    }

    private void furtherProcess(JSONObject payload) {
        try {
            // The type arrives as a string and is parsed as an int. "1" opens movie detail, "2"
            // opens series detail, and any other number opens nothing.
            int contentType = Integer.parseInt(payload.getString("Branch_contentType"));
            if (contentType == 1) {
                startActivity(new Intent(this, MovieDetailActivity.class)
                        .putExtra("Branch_contentID", payload.getString("Branch_contentID"))
                        .putExtra("is_branch_link", true));
            }
            if (contentType == 2) {
                startActivity(new Intent(this, SeriesDetailActivity.class)
                        .putExtra("Branch_contentID", payload.getString("Branch_contentID"))
                        .putExtra("is_branch_link", true));
            }
            // Reached for any type that parses, so the payload is removed and this activity
            // finished even when no screen opened. A missing key or a non-numeric type jumps to
            // the catch and leaves the payload stored.
            sessionManager.removeBranchData();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeDrawer() {
        binding.drawerLout.closeDrawer(GravityCompat.START);
    }


    public void openWatchList() {
        // Shows the same page as btnWatch, but switches without animation.
        binding.viewPager.setCurrentItem(3);
    }

    private void logoutApi() {
        // Disposes any earlier logout request before starting a new one.
        disposable.clear();
        disposable.add(RetrofitClient.getService().logOutUser("YOUR_API_KEY", sessionManager.getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The dialog is dismissed and progress is shown as soon as the request is
                    // subscribed.
                    logoutDialog.dismiss();
                    binding.progress.setVisibility(View.VISIBLE);
                })
                .doOnTerminate(() -> {
                    binding.progress.setVisibility(View.GONE);
                })
                .doOnError(e -> Log.i("TAG", "getHomePageData: " + e.getMessage()))
                .subscribe((userLogout, throwable) -> {
                    if (userLogout != null) {
                        // Success here is response code 1, unlike the 200 checks of the other
                        // requests. Any other code leaves the user signed in with no message.
                        if (userLogout.getResponseCode() == 1) {
                            Toast.makeText(this, "Logged out", Toast.LENGTH_SHORT).show();
                            sessionManager.clear();
                            startActivity(new Intent(this, SplashActivity.class));
                            // finishAffinity closes every activity in this task, so going back
                            // cannot return to signed-in screens.
                            finishAffinity();
                        }
                    }
                }));
    }

    private void initialization() {
        sessionManager = new SessionManager(this);
        packageDisposable = new CompositeDisposable();
        userSubscriptionDisposable = new CompositeDisposable();
        disposable = new CompositeDisposable();

        // The settings come from the session. A value of 0 hides the TV button, so page 2 cannot
        // be reached from the bottom bar.
        if (sessionManager.getAppSettings().getData().getLiveTvEnable() == 0) {
            binding.btnTv.setVisibility(View.GONE);
        } else {
            binding.btnTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes requests still running, so their callbacks don't touch this closed screen.
        disposable.clear();
        // Clears the other two containers as well, so no pending subscription or package response
        // updates this destroyed screen.
        packageDisposable.clear();
        userSubscriptionDisposable.clear();
        super.onDestroy();
    }
}
