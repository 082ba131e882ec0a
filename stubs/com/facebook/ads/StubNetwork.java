// Stand-in for the Audience Network SDK, which no reachable registry serves whole. No ad server is
// asked: a request fills when its placement id has Audience Network's form and fails otherwise.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

final class StubNetwork {
    static final int INVALID_PLACEMENT = 1011;

    private StubNetwork() {
    }

    /**
     * Posts the answer to the main Looper, so it never comes before loadAd returns. filled runs
     * just before the listener hears of the fill.
     */
    static void answer(Ad ad, String placementId, AdListener listener, Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && placementId.matches("\\d+_\\d+")) {
                filled.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError(INVALID_PLACEMENT, "Invalid placement id: " + placementId));
            }
        });
    }

    /**
     * A full-width view heightDp high that shows the placement id.
     */
    static TextView show(TextView view, String placementId, int heightDp) {
        view.setText(placementId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFE3F2FD);
        view.setTextColor(0xFF0D47A1);
        float density = view.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightDp * density)));
        return view;
    }

    static TextView show(Context context, String placementId, int heightDp) {
        return show(new TextView(context), placementId, heightDp);
    }
}
