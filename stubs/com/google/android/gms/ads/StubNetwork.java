// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. No ad server is
// asked: a request fills when its unit id has AdMob's form and fails otherwise.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StubNetwork {
    private StubNetwork() {
    }

    /**
     * Posts the answer to unitId's request to the main Looper, so it never comes before the
     * load call returns.
     */
    public static void answer(String unitId, Runnable filled, Runnable failed) {
        boolean fills = unitId != null && unitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(fills ? filled : failed);
    }
}
