/*
 * Checks each job of AdsUtil on the success path with the default unit ids. It covers gating on
 * connectivity, show-once interstitials, banner and native sizes, and binding of native assets and
 * colours. It also covers the rewarded video's credit and close, and the web view dialog's stored
 * flag. Loads answer through the main Looper, so each test idles before reading results, and sizes
 * are compared in pixels at Robolectric's default density of 1.
 */
package com.fenlavia.adsload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** One test a job of AdsUtil, as a caller uses it. */
public class AdsUtilTest extends AdsTestBase {

    @Test
    public void offlineGatedLoadersLeaveTheContainerUntouched() {
        // When offline, both interstitial loaders return null, and none of the six container
        // loaders adds a view even after the queued tasks have run.
        setOnline(false);
        AdsUtil ads = new AdsUtil(activity);
        assertNull(ads.loadAdmobInterstial(0));
        assertNull(ads.loadFacebookInterstitialAd(0));
        ads.loadSmartBannerAds(container, 0);
        ads.loadLargeBannerAds(container, 0, 0);
        ads.loadMREBannerAds(container, 0, 0);
        ads.loadFluidBannerAds(container, 0);
        ads.loadFacebookBannerAds(container, 0);
        ads.showNativeFacebookAds(container, 0, 1);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void admobInterstitialLoadsAndShowsOnce() {
        AdsUtil ads = new AdsUtil(activity);
        InterstitialAd interstitial = ads.loadAdmobInterstial(0);
        idle();
        assertSame(interstitial, ads.showInterstitial());
        // Showing consumes the ad, so it can be shown only once.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void facebookInterstitialShowsWhenNoAdmobOneIsLoaded() {
        AdsUtil ads = new AdsUtil(activity);
        assertNull(ads.showInterstitial());
        com.facebook.ads.InterstitialAd interstitial = ads.loadFacebookInterstitialAd(0);
        idle();
        assertSame(interstitial, ads.showInterstitial());
        // The first show consumed the Audience Network ad.
        assertNull(ads.showInterstitial());
    }

    @Test
    public void admobBannersTakeTheirSize() {
        AdsUtil ads = new AdsUtil(activity);
        Runnable[] loads = {() -> ads.loadSmartBannerAds(container, 0), () -> ads.loadLargeBannerAds(container, 0, 0),
                () -> ads.loadMREBannerAds(container, 0, 0), () -> ads.loadFluidBannerAds(container, 0)};
        // Width and height expected for the loader at the same index: smart banner full width by
        // 50, large 320 by 100, MRE 300 by 250, fluid 300 by 50.
        int[][] sizes = {{LinearLayout.LayoutParams.MATCH_PARENT, 50}, {320, 100}, {300, 250}, {300, 50}};
        for (int i = 0; i < loads.length; i++) {
            loads[i].run();
            idle();
            // There is one child after each load, so every load replaces the banner before it.
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The banner shows its unit id, which for the default units has AdMob's ca-app-pub-
            // form.
            assertTrue(banner.getText().toString().startsWith("ca-app-pub-"));
            assertEquals(sizes[i][0], banner.getLayoutParams().width);
            assertEquals(sizes[i][1], banner.getLayoutParams().height);
        }
    }

    @Test
    public void facebookBannerIs50dpHigh() {
        new AdsUtil(activity).loadFacebookBannerAds(container, 0);
        idle();
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // BANNER_HEIGHT_50 is 50 dp, which is 50 px at density 1.
        assertEquals(50, banner.getLayoutParams().height);
    }

    @Test
    public void facebookNativeRendersBannerOr300() {
        AdsUtil ads = new AdsUtil(activity);
        ads.showNativeFacebookAds(container, 0, 0);
        idle();
        // Type 0 renders the native banner at 100 high.
        assertEquals(100, container.getChildAt(0).getLayoutParams().height);
        ads.showNativeFacebookAds(container, 0, 1);
        idle();
        // The type 1 render replaces the first view rather than being added beside it.
        assertEquals(1, container.getChildCount());
        assertEquals(300, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void admobNativeFillsEveryAsset() {
        new AdsUtil(activity).showAdmobNative(container, 0, 1);
        idle();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        String headline = ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString();
        // Each asset text ends with the unit id, so the unit cut from the headline is used to
        // check all the others.
        String unit = headline.substring("Headline of ".length());
        assertTrue(unit.startsWith("ca-app-pub-"));
        assertEquals("Body of " + unit, ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Price of " + unit, ((TextView) adView.findViewById(R.id.ad_price)).getText().toString());
        assertEquals("Store of " + unit, ((TextView) adView.findViewById(R.id.ad_store)).getText().toString());
        assertEquals("Advertiser of " + unit, ((TextView) adView.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals(4.5f, ((android.widget.RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertNotNull(((ImageView) adView.findViewById(R.id.ad_icon)).getDrawable());
        Button cta = adView.findViewById(R.id.ad_call_to_action);
        assertEquals("Open " + unit, cta.getText().toString());
        // The call-to-action text is opaque white, and its background is one of the rainbow_200
        // colours.
        assertEquals(0xFFFFFFFF, cta.getCurrentTextColor());
        assertTrue(isIn(R.array.rainbow_200, ((ColorDrawable) cta.getBackground()).getColor()));
        // performClick returns true only when a click listener is attached, so this checks that
        // both views are wired for clicks.
        assertTrue(adView.findViewById(R.id.ad_headline).performClick());
        assertTrue(cta.performClick());
    }

    @Test
    public void admobNativeTemplateUsesRainbowColours() {
        new AdsUtil(activity).showAdmobNativeWithTemplate(container, 0, 1);
        idle();
        TemplateView template = (TemplateView) container.getChildAt(0);
        TextView headline = template.findViewById(com.google.android.ads.nativetemplates.R.id.primary);
        Button cta = template.findViewById(com.google.android.ads.nativetemplates.R.id.cta);
        assertTrue(headline.getText().toString().startsWith("Headline of ca-app-pub-"));
        // The headline text takes a rainbow_500 colour and the button background a rainbow_200
        // one.
        assertTrue(isIn(R.array.rainbow_500, headline.getCurrentTextColor()));
        assertTrue(isIn(R.array.rainbow_200, ((ColorDrawable) cta.getBackground()).getColor()));
    }

    @Test
    public void rewardedVideoCreditsTheWalletAndCloseShowsTheInterstitial() {
        AdsUtil ads = new AdsUtil(activity);
        InterstitialAd interstitial = ads.loadAdmobInterstial(0);
        ads.loadRewardVideoAds(activity, 0, 5);
        // The loading dialog is already up, with an animation on the gift image, before any answer
        // is delivered.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.img_lucky_gift).getAnimation());
        idle();
        // Once the video answer arrives, the loading dialog is dismissed and a success dialog
        // takes its place.
        assertFalse(loading.isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        // The reward of 5 shows as ₹5.00: two decimals with a rupee sign.
        assertEquals("₹5.00", ((TextView) success.findViewById(R.id.txt_view_earn)).getText().toString());
        LinearLayout adContainer = success.findViewById(R.id.linear_ads_container);
        assertTrue(adContainer.getChildAt(0) instanceof TemplateView);
        JsonArray history = JsonParser.parseString(prefs.getString("pref_wallet_history", null)).getAsJsonArray();
        assertEquals(1, history.size());
        JsonObject entry = history.get(0).getAsJsonObject();
        // Compared against today's date from the same helper, so the test passes on any day.
        assertEquals(Utility.getCurrentDate(), entry.get("date").getAsString());
        assertEquals("Daily Earn", entry.get("title").getAsString());
        assertEquals("View Daily Reward Video", entry.get("description").getAsString());
        assertTrue(entry.get("credit").getAsBoolean());
        assertEquals("5.00", entry.get("amount").getAsString());
        // The interstitial loaded earlier is still unshown while the success dialog is open.
        assertTrue(interstitial.isLoaded());
        success.findViewById(R.id.txt_negative_dialog).performClick();
        assertFalse(success.isShowing());
        // Closing with the negative button shows the interstitial and so consumes it.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void webViewDialogLoadsHtmlAndStoresItsFlagOnClose() {
        new AdsUtil(activity).showWebViewDialog("<p>Terms</p>", 42);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog.findViewById(R.id.webview);
        assertEquals("<p>Terms</p>", shadowOf(webView).getLastLoadData().data);
        // The int 42 serves as the preference key "42", which stays unset until the dialog is
        // closed.
        assertFalse(prefs.getBoolean("42", false));
        dialog.findViewById(R.id.txt_negative_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("42", false));
    }

    /**
     * True when color is one of the entries of the int array resource arrayId.
     */
    private boolean isIn(int arrayId, int color) {
        return Arrays.stream(activity.getResources().getIntArray(arrayId)).anyMatch(c -> c == color);
    }
}
