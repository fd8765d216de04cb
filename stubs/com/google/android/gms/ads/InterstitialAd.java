package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's interstitial, without network: a non-empty ad unit loads a blank ad that show puts up once. */
public class InterstitialAd {

    private final String adUnit;
    private boolean loaded = false;

    public InterstitialAd(String adUnit) {
        this.adUnit = adUnit;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> loaded = !adUnit.isEmpty());
    }

    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            Dialog ad = new Dialog(activity);
            ad.setTitle("Ad");
            ad.show();
        }
    }
}
