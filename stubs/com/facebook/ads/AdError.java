package com.facebook.ads;

/** Stand-in for the native ad SDK: ads failed to load. */
public class AdError {
}
