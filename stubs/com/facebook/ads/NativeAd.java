package com.facebook.ads;

/** Stand-in for the native ad SDK: a blank placeholder ad. */
public class NativeAd {

    @Override
    public String toString() {
        return "Ad";
    }
}
