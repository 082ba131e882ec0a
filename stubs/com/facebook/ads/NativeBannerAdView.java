// Stand-in for the Audience Network SDK's NativeBannerAdView: renders a loaded native banner ad
// as a plain view of the template's height that shows its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return StubNetwork.show(context, nativeBannerAd.placementId, 100);
    }
}
