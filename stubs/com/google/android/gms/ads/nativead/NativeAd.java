// Stand-in for the Google Mobile Ads SDK's native ad (see MobileAds in stubs/).
package com.google.android.gms.ads.nativead;

/**
 * SDK's NativeAd is abstract.
 */
public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
