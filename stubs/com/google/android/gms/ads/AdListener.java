// Stand-in for the Google Mobile Ads SDK, whose ads come from servers out of reach here: no ad is ever loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
