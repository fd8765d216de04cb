/*
 * Application object that holds the interstitial ad unit read from resources and the current
 * interstitial. Each loadAds call replaces the interstitial with a new one for the given unit and
 * starts loading it.
 */
package com.little.nightmares2.guide.Applications;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;
import com.little.nightmares2.guide.R;

public class MyApplication extends Application {

    public String adUnit;
    public InterstitialAd interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        adUnit = getString(R.string.interstitial_unit);
    }

    public void loadAds(String adUnit) {
        interstitial = new InterstitialAd(adUnit);
        interstitial.load();
    }
}
