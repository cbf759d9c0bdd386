/*
 * Shows a paywall with monthly and yearly plan cards, priced from subscription data kept in
 * SessionManager. Tapping a card stores that plan's package id in packageId and starts a Play
 * Store purchase through MyPlayStoreBilling. When the billing callback reports success, the
 * package id is sent to the backend through Retrofit on an io thread. A 200 response restarts the
 * app from SplashActivity. initView must run first, because the listeners and billing code read
 * sessionManager and disposable.
 */
package com.obdevio.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdevio.app.R;
import com.obdevio.app.bottomSheets.WebBottomSheet;
import com.obdevio.app.databinding.ActivityProBinding;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.MyPlayStoreBilling;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProIAPActivity extends AppCompatActivity {

    ActivityProBinding binding;
    SessionManager sessionManager;

    /**
     * Set by whichever card was tapped last and read only when a purchase succeeds, so the backend
     * receives the plan of the most recent tap.
     */
    int packageId;
    /**
     * Holds the pending backend request for the subscription.
     */
    CompositeDisposable disposable;

    MyPlayStoreBilling myPlayStoreBilling;

    WebBottomSheet webBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_pro);
        initView();
        initListeners();
        // The price text is the currency followed directly by the price, e.g. "$" and "9.99" give
        // "$9.99". If either the data or the plan is missing, the layout's own text stays.
        if (sessionManager.getSubscriptionData()!=null && sessionManager.getSubscriptionData().getYearlyData()!=null){
            binding.tvYearPrice.setText(sessionManager.getSubscriptionData().getYearlyData().getCurrency() + sessionManager.getSubscriptionData().getYearlyData().getPrice());
        }
        if (sessionManager.getSubscriptionData()!=null && sessionManager.getSubscriptionData().getMonthlyData()!=null){
            binding.tvMonthPrice.setText(sessionManager.getSubscriptionData().getMonthlyData().getCurrency() + sessionManager.getSubscriptionData().getMonthlyData().getPrice());
        }
        // Billing is created after the listeners are registered, which is fine because the
        // listeners only touch myPlayStoreBilling when a card is clicked.
        initBilling();
    }

    private void initBilling() {
        myPlayStoreBilling = new MyPlayStoreBilling(this, new MyPlayStoreBilling.OnPurchaseComplete() {
            @Override
            public void onPurchaseResult(boolean isSuccess) {
                // A failed purchase does nothing here.
                if (isSuccess) {
                    // Disposes any earlier request before a new one is added, so at most one call
                    // is tracked.
                    disposable.clear();
                    // Sends the user's id, the chosen packageId and the value 1.
                    disposable.add(RetrofitClient.getService().makeUserSubscribe(
                            "YOUR_API_KEY", sessionManager.getUser().getUserId(),
                            packageId, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .doOnSubscribe(subscription -> {})
                            .doOnTerminate(() -> {

                            })
                            .doOnError(ex -> ex.printStackTrace())
                            .subscribe((responseOfSubscription, error) -> {
                                // With this two-argument subscribe, a failed call arrives with a
                                // null response, so neither branch runs and only doOnError's stack
                                // trace is produced.
                                if (responseOfSubscription != null) {
                                    if (responseOfSubscription.getResponseCode() == 200) {
                                        Log.i("TAG", "onPurchaseResult: Subscription done");
                                        startActivity(new Intent(ProIAPActivity.this, SplashActivity.class));
                                        // Closes this activity and every activity below it in the
                                        // task, leaving only the new splash screen.
                                        finishAffinity();
                                    }
                                    else {
                                        // Any response code other than 200 shows a generic error
                                        // toast.
                                        Toast.makeText(ProIAPActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }));
                }
            }

            @Override
            public void onConnected(boolean isConnected) {

            }
        });
    }

    private void initView() {
        sessionManager = new SessionManager(this);
        disposable = new CompositeDisposable();
    }

    private void initListeners(){
        binding.tvPrivacyPolicy.setOnClickListener(view -> {
            // Each tap builds a fresh sheet, so isAdded is false for it. The privacy link passes 1
            // and the terms link passes 2.
            webBottomSheet = new WebBottomSheet(1);
            if (!webBottomSheet.isAdded()){
                webBottomSheet.show(getSupportFragmentManager(),webBottomSheet.getClass().getSimpleName());
            }
        });
        binding.tvTerms.setOnClickListener(view -> {
            webBottomSheet = new WebBottomSheet(2);
            if (!webBottomSheet.isAdded()){
                webBottomSheet.show(getSupportFragmentManager(),webBottomSheet.getClass().getSimpleName());
            }
        });
        binding.btnBack.setOnClickListener(view -> {
            onBackPressed();
        });
        // Card listeners are attached only when that plan exists; otherwise tapping the card does
        // nothing.
        if (sessionManager.getSubscriptionData()!=null && sessionManager.getSubscriptionData().getMonthlyData()!=null){
            binding.cardMonthly.setOnClickListener(view -> {
                packageId = sessionManager.getSubscriptionData().getMonthlyData().getPackageId();
                // Both cards buy with the "inapp" type and the flag true, differing only in
                // product id and package id.
                myPlayStoreBilling.startPurchase(sessionManager.getSubscriptionData().getMonthlyData().getAndroidProductId(),"inapp",true);
            });
        }
        if (sessionManager.getSubscriptionData()!=null && sessionManager.getSubscriptionData().getYearlyData()!=null){
            binding.cardYearly.setOnClickListener(view -> {
                packageId = sessionManager.getSubscriptionData().getYearlyData().getPackageId();
                myPlayStoreBilling.startPurchase(sessionManager.getSubscriptionData().getYearlyData().getAndroidProductId(),"inapp",true);
            });
        }
    }
}
