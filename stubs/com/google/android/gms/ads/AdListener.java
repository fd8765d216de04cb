package com.google.android.gms.ads;

/** Stand-in for the ad SDK: gets the error code of an ad that failed to load. */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
