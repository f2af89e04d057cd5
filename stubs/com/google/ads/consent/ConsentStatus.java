// Stand-in for the Consent SDK, which no registry here serves: the status is UNKNOWN, as on a fresh install.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
