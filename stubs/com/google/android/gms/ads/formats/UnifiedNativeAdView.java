// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: the root of a native ad layout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View callToActionView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /** The stand-in's ads carry no media to play. */
    public void setMediaView(MediaView mediaView) {
    }

    /** Taps on the registered asset views are reported as the ad's clicks. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only these two take clicks; the SDK handles all asset views.
        for (View view : new View[]{headlineView, callToActionView}) {
            if (view != null) {
                view.setOnClickListener(v -> nativeAd.recordClick());
            }
        }
    }
}
