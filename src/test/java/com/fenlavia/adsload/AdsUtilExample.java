/*
 * Starts every in-place load and the interstitial before a single idle, so all answers arrive in
 * one pass. It then prints the class and text that each result left. The rewarded video and the
 * web view dialog run afterwards on the same AdsUtil. Nothing is asserted, so a failed load shows
 * up only as an exception or as odd output.
 */
package com.fenlavia.adsload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library's example, run by {@code mvn -B test -Dtest=AdsUtilExample}: a caller loads each
 * kind of ad into its activity and prints what each call left.
 */
public class AdsUtilExample extends AdsTestBase {

    @Test
    public void run() {
        // Gives each load its own child so the four views don't share a container.
        LinearLayout banner = add(), nativeAd = add(), template = add(), facebookNative = add();
        AdsUtil ads = new AdsUtil(activity);
        ads.loadSmartBannerAds(banner, 0);
        ads.loadAdmobInterstial(0);
        ads.showAdmobNative(nativeAd, 0, 1);
        ads.showAdmobNativeWithTemplate(template, 0, 1);
        ads.showNativeFacebookAds(facebookNative, 0, 1);
        idle();
        print("smart banner", banner.getChildAt(0), ((TextView) banner.getChildAt(0)).getText());
        print("showInterstitial()", ads.showInterstitial(), "");
        View nativeView = nativeAd.getChildAt(0);
        print("AdMob native", nativeView, ((TextView) nativeView.findViewById(R.id.ad_headline)).getText());
        View templateView = template.getChildAt(0);
        print("native template", templateView,
                ((TextView) templateView.findViewById(com.google.android.ads.nativetemplates.R.id.primary)).getText());
        print("Audience Network native", facebookNative.getChildAt(0), ((TextView) facebookNative.getChildAt(0)).getText());

        // The reward of 5 is credited, so the printed history holds one entry.
        ads.loadRewardVideoAds(activity, 0, 5);
        idle();
        Dialog success = ShadowDialog.getLatestDialog();
        System.out.println("reward dialog: " + ((TextView) success.findViewById(R.id.txt_view_earn)).getText());
        System.out.println("wallet history: " + prefs.getString("pref_wallet_history", null));

        // 42 is the key that the dialog's close button would set; the dialog stays open here.
        ads.showWebViewDialog("<h1>Terms</h1>", 42);
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        System.out.println("web view dialog: " + shadowOf(webView).getLastLoadData().data);
    }

    private LinearLayout add() {
        LinearLayout child = new LinearLayout(activity);
        container.addView(child);
        return child;
    }

    private static void print(String call, Object result, CharSequence text) {
        // result must not be null: showInterstitial gives null when no interstitial has loaded,
        // which would make getClass throw here.
        System.out.println(call + ": " + result.getClass().getName() + " " + text);
    }
}
