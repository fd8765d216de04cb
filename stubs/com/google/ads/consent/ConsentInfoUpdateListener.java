package com.google.ads.consent;

/** Stand-in for the consent SDK: gets the answer to a status request. */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
