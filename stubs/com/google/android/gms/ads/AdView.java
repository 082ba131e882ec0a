// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain view of the banner's size that
// shows its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows its unit id as text instead of a served banner; loadAd never fetches anything and fills by
 * id format alone.
 */
public class AdView extends TextView {
    private AdListener adListener = new AdListener() {
    };
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFECEFF1);
        setTextColor(0xFF263238);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(adSize.width * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, Math.round(adSize.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        setText(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StubNetwork.answer(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }
}
