// Stand-in for the Google Mobile Ads SDK, whose ads come from servers out of reach here: no ad is ever loaded.
// The banner of activity_main2: with no ad in it, the layout shows its place as a plain strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
