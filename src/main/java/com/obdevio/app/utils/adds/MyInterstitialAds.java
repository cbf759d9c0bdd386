/*
 * Keeps at most one loaded interstitial ad: the constructor starts a load, a successful load fills
 * the field, and showAds consumes it and starts the next load.
 */
package com.obdevio.app.utils.adds;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.InterstitialAd;

public class MyInterstitialAds {

    private final Activity activity;
    private InterstitialAd interstitialAd;

    public MyInterstitialAds(Activity activity) {
        this.activity = activity;
        load();
    }

    private void load() {
        InterstitialAd.load(activity, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                // A failed load leaves the field null, which makes showAds skip.
                interstitialAd = null;
            }
        });
    }

    // Shows the loaded ad, if any, and loads the next one.
    public void showAds() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared before reloading so a second call before the new ad arrives shows nothing.
            interstitialAd = null;
            load();
        }
    }
}
