// Stand-in for the Audience Network SDK's NativeAdBase: a native ad loaded by placement id.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    final String placementId;
    private NativeAdListener adListener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        StubNetwork.answer(this, placementId, adListener, () -> {
        });
    }
}
