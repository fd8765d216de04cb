package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ad SDK's native ad loader, without network: each ad loads blank, or fails with
 * NO_FILL for an empty ad unit, on the main thread.
 */
public class AdLoader {

    public static final int NO_FILL = 3;

    private final String adUnit;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
    private final AdListener listener;
    private int pending = 0;

    public AdLoader(String adUnit, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded, AdListener listener) {
        this.adUnit = adUnit;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void load(int count) {
        pending += count;
        for (int i = 0; i < count; i++) {
            new Handler(Looper.getMainLooper()).post(() -> {
                pending--;
                if (adUnit.isEmpty()) {
                    listener.onAdFailedToLoad(NO_FILL);
                } else {
                    onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
            });
        }
    }

    /** True while ads are still to come. */
    public boolean isLoading() {
        return pending > 0;
    }
}
