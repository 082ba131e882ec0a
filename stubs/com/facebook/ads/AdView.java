// Stand-in for the Audience Network SDK's banner AdView: a plain view of the banner's height that
// shows its placement id.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener = new AbstractAdListener() {
    };

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        StubNetwork.show(this, placementId, adSize.height);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        StubNetwork.answer(this, placementId, adListener, () -> {
        });
    }
}
