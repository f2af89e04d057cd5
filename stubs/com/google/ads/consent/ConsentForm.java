// Stand-in for the Consent SDK, which no registry here serves: the status is UNKNOWN, as on a fresh install.
// The form loads and opens at once and draws nothing.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/**
 * Unlike the Consent SDK's form, it never calls onConsentFormClosed, so no choice ever comes back.
 */
public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    public void show() {
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
