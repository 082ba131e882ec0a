// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: the root of a native ad layout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in's ads carry no media to play. */
    public void setMediaView(MediaView mediaView) {
    }

    /** No clicks or impressions are reported, so there is nothing to register. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
