// Stand-in for Google Mobile Ads (play-services-ads): rewarded ad; the network never has one to give.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, AdLoadCallback<RewardedAd> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("no fill"));
    }
}
