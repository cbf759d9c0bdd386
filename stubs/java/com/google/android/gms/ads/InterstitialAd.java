// Stand-in for Google Mobile Ads (play-services-ads): full-screen ad; the network never has one to give.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, AdLoadCallback<InterstitialAd> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("no fill"));
    }

    public void show(Activity activity) {
    }
}
