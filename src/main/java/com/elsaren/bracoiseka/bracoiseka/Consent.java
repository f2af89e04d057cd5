/*
 * Asks the ad consent SDK for the user's consent status when the activity is created. Only when
 * that status comes back UNKNOWN does it build a consent form, load it, and show it once loading
 * completes. The form links to the URL from getAppsPrivacyPolicy and offers both personalized and
 * non-personalized ad choices. Failures at either step are only logged.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class Consent extends AppCompatActivity {
    Context context;
    /**
     * Assigned in displayConsentForm before load is called, so the onConsentFormLoaded callback
     * can read it to show the form.
     */
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        this.context = getApplicationContext();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The update is asynchronous, so the form is only built from this listener after the SDK
        // answers.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only ask when the user has not decided yet
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    Consent.this.displayConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e("ERROR", errorDescription);
            }
        });
    }

    private void displayConsentForm() {
        // show() is called from onConsentFormLoaded rather than here because the form must finish
        // loading before it can be shown.
        this.consentForm = new ConsentForm.Builder(this, getAppsPrivacyPolicy()).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                Consent.this.consentForm.show();
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Only logs the choice; this activity does not store the result.
                Log.d("Consent", "Status : " + consentStatus);
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                Log.e("Error", errorDescription);
            }
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        this.consentForm.load();
    }

    private URL getAppsPrivacyPolicy() {
        // Stays null if the URL string cannot be parsed, and that null is what the form builder
        // then receives.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://www.privacy-site.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }
}
