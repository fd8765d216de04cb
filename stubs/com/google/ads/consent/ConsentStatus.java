package com.google.ads.consent;

/** Stand-in for the consent SDK (not its code): the consent statuses. */
public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
