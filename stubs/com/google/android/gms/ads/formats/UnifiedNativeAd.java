package com.google.android.gms.ads.formats;

/** Stand-in for the ad SDK: a blank native ad; the listener gets each one that loads. */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    @Override
    public String toString() {
        return "Ad";
    }
}
