/*
 * Shows the monthly and yearly subscription prices held in the session, lets the user pick a
 * package and then a payment channel from a bottom sheet, and creates an order through the
 * Retrofit service with RxJava. A successful order stores its merchant reference and pay code and
 * opens the returned checkout URL in a web view on the second page of a view flipper. The
 * check-payment button queries the order status with the stored reference: PAID restarts the app
 * from SplashActivity, and any other status opens a dialog that can repeat the check. Both
 * requests share one CompositeDisposable that is cleared before each new request, so starting one
 * cancels whichever is still pending.
 */
package com.obdevio.app.activities

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.obdevio.app.R
import com.obdevio.app.bottomSheets.BottomSheetPaymentSource
import com.obdevio.app.bottomSheets.WebBottomSheet
import com.obdevio.app.databinding.ActivityProTripayBinding
import com.obdevio.app.databinding.ItemPaymentBinding
import com.obdevio.app.model.Payment
import com.obdevio.app.model.TOrderResponse
import com.obdevio.app.model.TOrderStatusResponse
import com.obdevio.app.retrofit.RetrofitClient
import com.obdevio.app.utils.SessionManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProTripayActivity : AppCompatActivity() {

    var binding: ActivityProTripayBinding? = null
    /**
     * Passed to BottomSheetPaymentSource as its third argument each time the payment sheet opens.
     */
    var dMap: HashMap<String, Any>? = null
    var sessionManager: SessionManager? = null
    /**
     * Shared by the order and status requests; each of them clears it before adding its own
     * subscription.
     */
    var disposable: CompositeDisposable? = null
    var webBottomSheet: WebBottomSheet? = null
    /**
     * Stays empty until an order succeeds, and checkTransaction returns without a request while it
     * is empty.
     */
    var merchantReff = ""
    /**
     * Pay code of the latest successful order, which the copy button puts on the clipboard; it is
     * empty before any order.
     */
    var kodePembayaran = ""

    // Child indices of the view flipper
    val VIEWFLIPPER_ORDER_PAGE = 0
    /**
     * These values must match the order of the view flipper's children in the layout.
     */
    val VIEWFLIPPER_CHECKOUT_WEBVIEW = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_tripay)
        initView()
        // initView must run first because it creates sessionManager, which initListeners
        // dereferences with !!.
        initListeners()
    }

    private fun initView() {
        sessionManager = SessionManager(this)
        disposable = CompositeDisposable()

        if (sessionManager!!.subscriptionData != null) {
            if (sessionManager!!.subscriptionData.yearlyData != null) {
                // The fractional part of price is dropped by toLong, and "%,d" adds grouping
                // separators for the default locale, so with an English locale a price of 99000
                // and currency "Rp" shows as "Rp99,000".
                val formattedNumber: String =
                    String.format("%,d", sessionManager!!.subscriptionData.yearlyData.price.toLong())
                binding?.tvYearPrice?.text = sessionManager!!.subscriptionData.yearlyData.currency + formattedNumber
            }
        }

        if (sessionManager!!.subscriptionData != null) {
            if (sessionManager!!.subscriptionData.monthlyData != null) {
                val formattedNumber: String =
                    String.format("%,d", sessionManager!!.subscriptionData.monthlyData.price.toLong())
                binding?.tvMonthPrice?.text = sessionManager!!.subscriptionData.monthlyData.currency + formattedNumber
            }
        }
    }

    private fun initListeners() {
        binding!!.tvPrivacyPolicy.setOnClickListener {
            webBottomSheet = WebBottomSheet(1)
            if (!webBottomSheet!!.isAdded) webBottomSheet!!.show(supportFragmentManager,webBottomSheet!!.javaClass.simpleName)
        }

        binding!!.tvTerms.setOnClickListener {
            webBottomSheet = WebBottomSheet(2)
            if (!webBottomSheet!!.isAdded) webBottomSheet!!.show(supportFragmentManager,webBottomSheet!!.javaClass.simpleName)
        }

        binding!!.btnBack.setOnClickListener { onBackPressed() }

        // A card gets a click listener only when its plan data exists, so with no data a tap on
        // that card does nothing.
        if (sessionManager!!.subscriptionData != null) {
            if (sessionManager!!.subscriptionData.monthlyData != null) {
                binding!!.cardMonthly.setOnClickListener {
                    selectPayment(sessionManager!!.subscriptionData.monthlyData.packageId)
                }
            }
        }

        if (sessionManager!!.subscriptionData != null) {
            if (sessionManager!!.subscriptionData.yearlyData != null) {
                binding!!.cardYearly.setOnClickListener {
                    selectPayment(sessionManager!!.subscriptionData.yearlyData.packageId)
                }
            }
        }

        binding!!.btnCheckPayment.setOnClickListener {
            // Reads merchantReff at click time, so tapping this before an order succeeds sends no
            // request.
            checkTransaction(merchantReff)
        }

        binding!!.btnKopiKodeBayar.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the pay code from the latest successful order, or an empty string if no order
            // has succeeded yet.
            clipboard.text = kodePembayaran
            Toast.makeText(applicationContext, "Kode bayar berhasil dikopi", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a new sheet on every tap; the chosen channel's str_type is sent with the packageId
     * captured from the card that was tapped.
     */
    private fun selectPayment(packageId: Int) {
        val sheet = BottomSheetPaymentSource(object : BottomSheetPaymentSource.OnSourceClick {
            override fun onDismiss() {
                Log.i("TAG", "onDismiss: dissmissed")
            }

            override fun onClick(model: Payment, adapterBinding: ItemPaymentBinding?) {
                checkoutTripay(packageId, model.str_type)
            }
        }, getListPayment(), dMap)
        sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * Each third argument is the channel code passed as tripayType to the order request, and the
     * list order sets the order shown in the sheet.
     */
    private fun getListPayment(): List<Payment> {
        val list: MutableList<Payment> = ArrayList()

        list.add(Payment("BRI Virtual Account", R.drawable.briva_va, "BRIVA"))
        list.add(Payment("BCA Virtual Account", R.drawable.bca_va, "BCAVA"))
        list.add(Payment("Mandiri Virtual Account", R.drawable.mandiri_va, "MANDIRIVA"))
        list.add(Payment("BSI Virtual Account", R.drawable.bsi_va,  "BSIVA"))
        list.add(Payment("CIMB Virtual Account", R.drawable.cimb_va,  "CIMBVA"))
        list.add(Payment("BNI Virtual Account", R.drawable.bni_va,  "BNIVA"))
        list.add(Payment("Alfamart", R.drawable.alfamart,  "ALFAMART"))
        list.add(Payment("Indomaret", R.drawable.indomart,  "INDOMARET"))
        list.add(Payment("QRIS", R.drawable.qris,  "QRISC"))
        list.add(Payment("OVO", R.drawable.ovo,  "OVO"))
        list.add(Payment("Shopeepay", R.drawable.shoopepay, "SHOPEEPAY"))

        return list
    }

    /**
     * phoneNumber is left at its empty default because selectPayment passes only the package and
     * channel type.
     */
    private fun checkoutTripay(packageId: Int, tripayType: String, phoneNumber: String = "") {
        binding?.pBar?.visibility = View.VISIBLE
        // Clearing here disposes any status check still in flight, so its result can no longer
        // change the screen.
        disposable!!.clear()
        val service = RetrofitClient.getService()
        disposable!!.add(
            service.tripayCreateOrder(
                "API_KEY_PLACEHOLDER",
            sessionManager!!.user.userId,
                packageId,
                1,
                tripayType,
                phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe {
                }
                .doOnTerminate {
                }
                .doOnError { it.printStackTrace() }
                .subscribe { checkoutResponse: TOrderResponse?, throwable ->
                    binding?.pBar?.visibility = View.GONE
                    // No response when the request failed
                    if (checkoutResponse == null) return@subscribe
                    // A null response is already logged by doOnError, and the progress bar is
                    // hidden before returning. Here data.success decides between opening checkout
                    // and showing the server message.
                    val data = checkoutResponse.data
                    if (data.success) {
                        // Both the reference and the pay code are saved before the page switch, so
                        // the check and copy buttons work as soon as the checkout page is visible.
                        merchantReff = data.data.merchant_ref
                        val checkout_url = data.data.checkout_url
                        kodePembayaran = data.data.pay_code

                        binding?.viewFlipper?.displayedChild = VIEWFLIPPER_CHECKOUT_WEBVIEW

                        // JavaScript is enabled before loadUrl so that the checkout page loads
                        // with scripts on.
                        binding?.webView?.settings!!.javaScriptEnabled = true
                        binding?.webView?.loadUrl(checkout_url)
                    } else {
                        // On failure the flipper stays on the order page, and merchantReff and
                        // kodePembayaran keep any values from an earlier order.
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    private fun checkTransaction(merchant_ref: String) {
        // Guards against checking before any order exists, because merchant_ref is still the empty
        // initial value.
        if (merchant_ref.isEmpty()) return

        binding?.pBar?.visibility = View.VISIBLE

        disposable!!.clear()
        disposable!!.add(RetrofitClient.getService()
            .tripayPaymentStatus("API_KEY_PLACEHOLDER", merchant_ref)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .doOnSubscribe {
            }
            .doOnTerminate {
            }
            .doOnError { it.printStackTrace() }
            .subscribe { transaction: TOrderStatusResponse?, throwable ->
                binding?.pBar?.visibility = View.GONE
                // No response when the request failed
                if (transaction == null) return@subscribe
                // The exact string "PAID" is required; finishAffinity then closes this activity
                // and those below it in the task, so the new SplashActivity is what remains.
                if (transaction.data.status == "PAID") {
                    startActivity(Intent(this, SplashActivity::class.java))
                    finishAffinity()
                } else {
                    // Any other status, such as a pending one, is shown in the dialog title rather
                    // than treated as an error.
                    showDialogTransactionStatus(transaction.data.status)
                }
            })
    }

    /**
     * The retry button calls checkTransaction with the stored merchantReff, not with status, so it
     * repeats the same order's check; it may open another dialog.
     */
    private fun showDialogTransactionStatus(status: String) {
        AlertDialog.Builder(this)
            .setTitle("Pembayaran $status")
            .setMessage("Klik tombol untuk mengecek ulang status pembayaran Anda.")
            .setPositiveButton("Cek Ulang") { _, _ ->
                checkTransaction(merchantReff)
            }
            .setNegativeButton("Batal") { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

}
