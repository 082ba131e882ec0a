// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: every text asset names the unit id
// that was asked for.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /** A tap on a registered asset view: the loader's listener hears of the click. */
    void recordClick() {
        adListener.onAdClicked();
    }

    public String getHeadline() {
        return "Headline of " + adUnitId;
    }

    public String getBody() {
        return "Body of " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image(new ColorDrawable(0xFF3949AB));
    }

    public String getPrice() {
        return "Price of " + adUnitId;
    }

    public String getStore() {
        return "Store of " + adUnitId;
    }

    /**
     * Fixed at 4.5; the SDK gives null when the ad has no rating.
     */
    public Double getStarRating() {
        return 4.5;
    }

    public String getAdvertiser() {
        return "Advertiser of " + adUnitId;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
