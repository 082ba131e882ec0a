// Stand-in for the native-templates module's TemplateView: shows a native ad's headline and call
// to action in the given layout and style.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    private final TextView primaryView;
    private final Button callToActionView;

    public TemplateView(Context context, int layoutId) {
        super(context);
        inflate(context, layoutId, this);
        primaryView = findViewById(R.id.primary);
        callToActionView = findViewById(R.id.cta);
    }

    public void setStyles(NativeTemplateStyle styles) {
        primaryView.setTextColor(styles.primaryTextTypefaceColor);
        callToActionView.setBackground(styles.callToActionBackgroundColor);
    }

    /**
     * Unlike the real view, fills only headline and call to action.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
