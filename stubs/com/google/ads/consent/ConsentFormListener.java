// Stand-in for the Consent SDK, which no registry here serves: the status is UNKNOWN, as on a fresh install.
package com.google.ads.consent;

/**
 * An interface here, unlike the SDK's abstract class with empty methods.
 */
public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);
}
