/*
 * Sends AdsUtil down its less common paths by seeding preferences before constructing it. It
 * covers the ad_app_enable switch in its stored forms, retries bounded by pref_google_max_try, and
 * the next-ad preferences that pass a failed chain to the other network. It also covers the
 * rewarded video's history append and its failure dialog. Malformed unit ids force the failures,
 * and each test idles the main Looper before asserting.
 */
package com.fenlavia.adsload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The switch, the retry and fallback chains and the reward's history and failure. */
public class AdsUtilBranchTest extends AdsTestBase {

    @Test
    public void adsSwitchReadsFourStoredForms() {
        // The boolean true stored by the base class counts as on.
        assertNotNull(new AdsUtil(activity).loadAdmobInterstial(0));

        // A stored string "false" turns ads off, and the test expects AdsUtil to have removed the
        // key.
        put("false", "ad_app_enable");
        assertNull(new AdsUtil(activity).loadAdmobInterstial(0));
        assertFalse(prefs.contains("ad_app_enable"));

        // The string "yes" counts as on, and that key is removed as well.
        put("yes", "ad_app_enable");
        assertNotNull(new AdsUtil(activity).loadAdmobInterstial(0));
        assertFalse(prefs.contains("ad_app_enable"));

        // With the key gone, ads count as off.
        assertNull(new AdsUtil(activity).loadAdmobInterstial(0));
    }

    @Test
    public void admobInterstitialRetriesThenFollowsNextAd() {
        put(MALFORMED, "pref_google_interstial_ad1", "pref_google_interstial_ad2", "pref_google_interstial_ad3");
        // With three failing units and a limit of 3, exactly three failures are logged under tag
        // TAG and no interstitial is left to show.
        prefs.edit().putInt("pref_google_max_try", 3).commit();
        AdsUtil stops = new AdsUtil(activity);
        stops.loadAdmobInterstial(0);
        idle();
        assertEquals(3, ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.startsWith("Ad Load Failed")).count());
        assertNull(stops.showInterstitial());

        // Once AdMob fails, the next-ad value facebook_ad makes the chain end in an Audience
        // Network interstitial.
        put("facebook_ad", "pref_google_next_ad");
        AdsUtil ads = new AdsUtil(activity);
        ads.loadAdmobInterstial(0);
        idle();
        assertTrue(ads.showInterstitial() instanceof com.facebook.ads.InterstitialAd);

        put("google_ad", "pref_google_next_ad");
        // With one try allowed and the next-ad value google_ad, the failure starts a fresh AdMob
        // load.
        prefs.edit().putInt("pref_google_max_try", 1).commit();
        AdsUtil restarts = new AdsUtil(activity);
        InterstitialAd failed = restarts.loadAdmobInterstial(0);
        // The units are cleared before idle because the failure answer only runs during idle, so
        // the fresh load reads the units after their removal rather than the malformed ones.
        put(null, "pref_google_interstial_ad1", "pref_google_interstial_ad2", "pref_google_interstial_ad3");
        idle();
        Object shown = restarts.showInterstitial();
        assertTrue(shown instanceof InterstitialAd && shown != failed);
    }

    @Test
    public void facebookInterstitialFallsBackToAdmob() {
        put(MALFORMED, "pref_facebook_interstial_ad1", "pref_facebook_interstial_ad2", "pref_facebook_interstial_ad3");
        put("google_ad", "pref_facebook_next_ad");
        AdsUtil ads = new AdsUtil(activity);
        ads.loadFacebookInterstitialAd(0);
        idle();
        // Malformed placements plus the next-ad value google_ad move the Audience Network chain to
        // an AdMob interstitial.
        assertTrue(ads.showInterstitial() instanceof InterstitialAd);
    }

    @Test
    public void admobBannerFailuresFallBackToFacebook() {
        put(MALFORMED, "pref_google_banner_ad1", "pref_google_banner_ad2", "pref_google_banner_ad_3");
        put("facebook_ad", "pref_google_next_ad");
        AdsUtil ads = new AdsUtil(activity);
        ads.loadSmartBannerAds(container, 0);
        idle();
        // The smart banner falls back to an Audience Network AdView, and the container stays
        // visible.
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
        ads.loadLargeBannerAds(container, 0, 0);
        idle();
        // Heights are in pixels at Robolectric's default density of 1. The large banner falls back
        // to the 100-high native banner, and the MRE banner, given 1 as its last argument, to the
        // 300-high native ad.
        assertEquals(100, container.getChildAt(0).getLayoutParams().height);
        ads.loadMREBannerAds(container, 0, 1);
        idle();
        assertEquals(300, container.getChildAt(0).getLayoutParams().height);
        ads.loadFluidBannerAds(container, 0);
        idle();
        // A failed fluid banner hides both the container and its first child.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void facebookFailuresFallBackToAdmobBanners() {
        put(MALFORMED, "pref_facebook_banner_ad1", "pref_facebook_banner_ad2", "pref_facebook_banner_ad3",
                "pref_facebook_native_ad1", "pref_facebook_native_ad2", "pref_facebook_native_ad3");
        put("google_ad", "pref_facebook_next_ad");
        AdsUtil ads = new AdsUtil(activity);
        ads.loadFacebookBannerAds(container, 0);
        idle();
        // The Audience Network banner falls back to an AdMob AdView as wide as its parent.
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, ((AdView) container.getChildAt(0)).getLayoutParams().width);
        ads.showNativeFacebookAds(container, 0, 0);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The native fallback with type 0 makes the container visible again, holding a 320-wide
        // AdMob banner.
        assertEquals(320, ((AdView) container.getChildAt(0)).getLayoutParams().width);
    }

    @Test
    public void facebookNativeRetryHidesTheContainerAndPassesType300() {
        put(MALFORMED, "pref_facebook_native_ad1", "pref_facebook_native_ad2", "pref_facebook_native_ad3");
        // Runs the tasks queued so far, so that runOneTask below runs the first failure answer.
        idle();
        new AdsUtil(activity).showNativeFacebookAds(container, 0, 0);
        // The retry then reads the default placements, with the switch kept on.
        prefs.edit().clear().putBoolean("ad_app_enable", true).commit();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After one failed answer the container is hidden while the retry is pending.
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The retry renders at 300 high even though the call asked for type 0.
        assertEquals(300, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void admobNativeFailuresFollowNextAd() {
        put(MALFORMED, "pref_google_native_ad_1", "pref_google_native_ad_2", "pref_google_native_ad_3");
        put("facebook_ad", "pref_google_next_ad");
        AdsUtil ads = new AdsUtil(activity);
        ads.showAdmobNative(container, 0, 1);
        idle();
        // With the next-ad value facebook_ad, type 1 falls back to the 300-high Audience Network
        // native ad, and the template with type 0 falls back to the 100-high one.
        assertEquals(300, container.getChildAt(0).getLayoutParams().height);
        ads.showAdmobNativeWithTemplate(container, 0, 0);
        idle();
        assertEquals(100, container.getChildAt(0).getLayoutParams().height);

        put("google_ad", "pref_google_next_ad");
        ads.showAdmobNative(container, 0, 1);
        idle();
        // With the next-ad value google_ad, the fallback is a 250-high AdMob AdView.
        assertEquals(250, ((AdView) container.getChildAt(0)).getLayoutParams().height);
        // Empties the container so that child 0 is the view from the template call.
        container.removeAllViews();
        ads.showAdmobNativeWithTemplate(container, 0, 1);
        idle();
        assertEquals(250, ((AdView) container.getChildAt(0)).getLayoutParams().height);
    }

    @Test
    public void rewardAppendsToEarlierHistory() {
        put("[{\"date\":\"01-01-2026\",\"title\":\"Bonus\",\"amount\":\"1.00\"}]", "pref_wallet_history");
        // The earlier entry lacks description and credit. It is kept as it stood, and the reward
        // of 2 appends an entry whose amount reads 2.00.
        new AdsUtil(activity).loadRewardVideoAds(activity, 0, 2);
        idle();
        JsonArray history = JsonParser.parseString(prefs.getString("pref_wallet_history", null)).getAsJsonArray();
        assertEquals(2, history.size());
        assertEquals("Bonus", history.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("2.00", history.get(1).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void failDialogFollowsFourFailedVideoLoads() {
        // Hiding before any loading dialog exists is expected not to throw.
        new AdsUtil(activity).hideLoadingDialog();
        put(MALFORMED, "pref_google_video_ad");
        new AdsUtil(activity).loadRewardVideoAds(activity, 0, 5);
        idle();
        // Five dialogs are shown, and the last is the failure dialog that follows the four failed
        // loads.
        assertEquals(5, ShadowDialog.getShownDialogs().size());
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        // The failure dialog has no earned-amount text but still shows a native template, and no
        // history is written.
        assertNull(fail.findViewById(R.id.txt_view_earn));
        LinearLayout adContainer = fail.findViewById(R.id.linear_ads_container);
        assertTrue(adContainer.getChildAt(0) instanceof TemplateView);
        assertFalse(prefs.contains("pref_wallet_history"));
    }
}
