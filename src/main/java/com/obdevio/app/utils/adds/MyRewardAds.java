/*
 * Starts loading one rewarded ad when constructed and keeps it in a field, which a failed load
 * sets to null.
 */
package com.obdevio.app.utils.adds;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.RewardedAd;

public class MyRewardAds {

    private RewardedAd rewardedAd;

    public MyRewardAds(Activity activity) {
        RewardedAd.load(activity, new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                rewardedAd = null;
            }
        });
    }
}
