package com.google.ads.consent;

/** Stand-in for the consent SDK (not its code): gets the answer to a consent status request. */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
