// Stand-in for the Google Mobile Ads SDK, whose ads come from servers out of reach here: no ad is ever loaded.
// Only its class is handed to AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
