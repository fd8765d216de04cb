package com.google.ads.consent;

/** Stand-in for the consent SDK: the statuses. */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
