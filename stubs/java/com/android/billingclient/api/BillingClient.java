// Stand-in for Play Billing (com.android.billingclient): connects, and every purchase ends unpaid.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    // Test hook only: makes the next purchases succeed.
    public static volatile boolean purchaseSucceeds;

    public interface ResultListener {
        void onResult(int responseCode);
    }

    public void startConnection(ResultListener listener) {
        post(listener, OK);
    }

    public void launchBillingFlow(String productId, ResultListener listener) {
        post(listener, purchaseSucceeds ? OK : USER_CANCELED);
    }

    private static void post(ResultListener listener, int responseCode) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(responseCode));
    }
}
