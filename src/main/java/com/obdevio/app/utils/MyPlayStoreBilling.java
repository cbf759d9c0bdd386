/*
 * Connects a BillingClient as soon as it is constructed and reports both the connection result and
 * each purchase result to one OnPurchaseComplete listener as booleans.
 */
package com.obdevio.app.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

public class MyPlayStoreBilling {

    public interface OnPurchaseComplete {
        void onPurchaseResult(boolean isSuccess);

        void onConnected(boolean isConnected);
    }

    private final BillingClient billingClient = new BillingClient();
    private final OnPurchaseComplete onPurchaseComplete;

    public MyPlayStoreBilling(Activity activity, OnPurchaseComplete onPurchaseComplete) {
        this.onPurchaseComplete = onPurchaseComplete;
        billingClient.startConnection(code -> onPurchaseComplete.onConnected(code == BillingClient.OK));
    }

    public void startPurchase(String productId, String type, boolean consumable) {
        // True only when the flow's result code equals BillingClient.OK; every other code arrives
        // as false.
        billingClient.launchBillingFlow(productId, code -> onPurchaseComplete.onPurchaseResult(code == BillingClient.OK));
    }
}
