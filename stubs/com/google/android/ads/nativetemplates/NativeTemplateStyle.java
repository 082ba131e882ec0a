// Stand-in for the native-templates module's NativeTemplateStyle.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Holds only two style values, which the builder writes into one instance that build() returns.
 */
public class NativeTemplateStyle {
    int primaryTextTypefaceColor;
    ColorDrawable callToActionBackgroundColor;

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withPrimaryTextTypefaceColor(int color) {
            styles.primaryTextTypefaceColor = color;
            return this;
        }

        public Builder withCallToActionBackgroundColor(ColorDrawable background) {
            styles.callToActionBackgroundColor = background;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
