// Stand-in for the Audience Network SDK's InterstitialAd. show() shows a loaded ad once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private AdListener adListener = new AbstractAdListener() {
    };
    private boolean adLoaded;

    /**
     * The context is ignored and no ad is fetched: loadAd only checks the form of the placement
     * id. The SDK instead requests an ad from Audience Network.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        adLoaded = false;
        StubNetwork.answer(this, placementId, adListener, () -> adLoaded = true);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Only clears the loaded flag and reports whether it was set, and nothing is displayed, unlike
     * the SDK, which opens a full-screen ad.
     */
    public boolean show() {
        boolean shown = adLoaded;
        adLoaded = false;
        return shown;
    }
}
