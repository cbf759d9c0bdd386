// Stand-in for Google Mobile Ads (play-services-ads): result of loading an ad.
package com.google.android.gms.ads;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(String error);
}
