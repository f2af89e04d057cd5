// Stand-in for the Consent SDK, which no registry here serves: the status is UNKNOWN, as on a fresh install.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
