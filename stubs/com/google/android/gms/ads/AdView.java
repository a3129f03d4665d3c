// Stand-in for the Google Mobile Ads SDK's banner view (see MobileAds in stubs/).
// loadAd shows a plain placeholder banner: a solid bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Real AdView is a ViewGroup, not TextView.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.parseColor("#37474F"));
        setTextColor(Color.WHITE);
        setText("Ad");
    }
}
