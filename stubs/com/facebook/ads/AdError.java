package com.facebook.ads;

/** Stand-in for the native ad SDK (not its code): why ads failed to load. */
public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
