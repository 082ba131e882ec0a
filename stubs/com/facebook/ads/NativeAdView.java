// Stand-in for the Audience Network SDK's NativeAdView: renders a loaded native ad as a plain
// view of the template's height that shows its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return StubNetwork.show(context, nativeAd.placementId, 300);
    }
}
