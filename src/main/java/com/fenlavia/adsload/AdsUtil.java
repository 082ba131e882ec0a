/*
 * Loads and shows AdMob and Facebook Audience Network ads (banners, interstitials, native ads and
 * rewarded video) for one Context. Each ad unit id is picked at random from three preference
 * slots, with resource defaults. The banner, interstitial and Facebook native loaders first check
 * connectivity and ad_enable, then attach a listener whose failure callback calls the same loader
 * again with a higher try count up to a configured maximum; most then hand off to the network
 * named in a "next ad" preference. Interstitials are kept in shared fields that showInterstitial
 * reads later, while banner and native loaders replace the contents of the LinearLayout they are
 * given. Rewarded video links the loading dialog, the reward dialogs and a wallet history list
 * stored as JSON in preferences.
 */
package com.fenlavia.adsload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlavia.adsload.model.EarnMoneyModel;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class AdsUtil {
    /**
     * Preference store holding ad unit ids, retry limits, fallback network names, the ad switch
     * and the wallet history.
     */
    PreferenceUtils prefUtils;
    /**
     * Gson type for ArrayList<EarnMoneyModel>, built once here. Gson needs it because the element
     * type of a generic list is erased at run time.
     */
    Type typeToken;
    private Context context;
    private LinearLayout adView;
    /**
     * Last AdMob interstitial requested. Each retry and any fallback that loads an AdMob
     * interstitial replaces it, and showInterstitial checks it before the Facebook one.
     */
    private InterstitialAd mInterstitialAd;
    private Button refresh;
    /**
     * Last Facebook interstitial requested. Retries replace it, and showInterstitial uses it only
     * when no AdMob interstitial is loaded.
     */
    private com.facebook.ads.InterstitialAd mInterstitialFacebookAd;
    /**
     * Loading dialog for rewarded video. Each showLoadingDialog call overwrites it, and
     * hideLoadingDialog dismisses only the one currently held.
     */
    private Dialog rewardDialog;
    private RewardedVideoAd mRewardedVideoAd;
    private TextView videoStatus;
    private static String TAG = "SmartAd1";
    double upperbound = 0.3;
    double lowerbound = 0.1;
    /**
     * Low and High bound the random slot index: nextInt(High - Low) + Low gives values from Low up
     * to High - 1.
     */
    private int Low = 0;
    /**
     * Retry limit used when the max-try preference is absent. With it, a loader started at try 0
     * makes two attempts: attempt 0 fails and k = 1 < 2 retries, then attempt 1 fails and k = 2
     * stops the retries.
     */
    private static int MAXTRY = 2;
    /**
     * Network names compared with the stored pref_google_next_ad and pref_facebook_next_ad strings
     * to choose the fallback once retries run out. A stored value must match one of them exactly
     * to have any effect.
     */
    private static String GOOGLE_AD = "google_ad";
    private static String FACEBOOK_AD = "facebook_ad";
    private static String APPLOVIN_AD = "applovin_ad";
    private static String TAPPAX_AD = "tappax_ad";

    /**
     * Read by every unit-id picker. Raising it to 4 would make the final else branch of those
     * pickers reachable, since index 3 could then be drawn.
     */
    int High = 3;
    /**
     * Starts false and becomes true only through the constructor. The banner, interstitial and
     * Facebook native loaders do nothing while it is false.
     */
    private boolean ad_enable;
    /**
     * Colour palettes read from resources and used for random text and button colours on native
     * ads.
     */
    private int[] rainbow200;
    private int[] rainbow500;

    /**
     * Reads both palettes and decides ad_enable from the stored ad switch. It must finish before
     * any loader runs, because every gated loader reads ad_enable.
     */
    public AdsUtil(Context context) {
        this.context = context;
        prefUtils = new PreferenceUtils(context);
        typeToken = new TypeToken<ArrayList<EarnMoneyModel>>() {
        }.getType();
        rainbow200 = context.getResources().getIntArray(R.array.rainbow_200);
        rainbow500 = context.getResources().getIntArray(R.array.rainbow_500);
        try {
            // A stored true enables ads. A stored false, or no value, leaves ad_enable at its
            // default of false.
            if (prefUtils.getBoolean(R.string.ad_app_enable, false))
                ad_enable = true;

        } catch (ClassCastException classCastException) {
            // Reached when the flag cannot be read as a boolean. The string form then decides:
            // exactly "false" disables ads and any other string enables them. In both branches the
            // string entry is then overwritten with null.
            if (prefUtils.getString(R.string.ad_app_enable).equals("false")) {
                ad_enable = false;
                prefUtils.putString(R.string.ad_app_enable, null);
            } else {
                ad_enable = true;
                prefUtils.putString(R.string.ad_app_enable, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates an AdMob interstitial with a random unit, starts loading it and stores it in
     * mInterstitialAd. Returns it, or null when offline, when ads are disabled or when setup
     * throws. Loading is asynchronous, so the returned ad is normally not ready yet and should be
     * shown later through showInterstitial.
     */
    public InterstitialAd loadAdmobInterstial(int trycount) {
        if (Utility.isOnline(context) && ad_enable) {
            try {
                InterstitialAd interstitialAd = newInterstitialAd(trycount);
                loadInterstitial(interstitialAd);
                // Stored so that showInterstitial can find it. If this load fails, the retry's ad
                // later overwrites the field.
                this.mInterstitialAd = interstitialAd;
                return interstitialAd;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Builds the interstitial and its retry listener without loading it. The listener captures
     * trycount to decide between retrying and falling back.
     */
    private InterstitialAd newInterstitialAd(final int trycount) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        Random r = new Random();
        String ad = "";
        // With High = 3 and Low = 0 this picks 0, 1 or 2.
        int i1 = r.nextInt(High - Low) + Low;
        if (i1 == 0) {
            ad = prefUtils.getString(R.string.pref_google_interstial_ad3, R.string.interstial_app_exit);
        } else if (i1 == 1) {
            ad = prefUtils.getString(R.string.pref_google_interstial_ad1, R.string.interstial_unit1);

        } else if (i1 == 2) {
            ad = prefUtils.getString(R.string.pref_google_interstial_ad2, R.string.interstial_unit2);
        } else {
            ad = prefUtils.getString(R.string.pref_google_interstial_ad3, R.string.interstial_app_exit);

        }
        // The limit and fallback name are read once, when the ad is built, so a preference change
        // affects only ads built after it.
        final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
        final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
        interstitialAd.setAdUnitId(ad);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int s) {
                // Trace with the default limit of 2: a failure at trycount 0 gives k = 1 and
                // retries; a failure at trycount 1 gives k = 2 and moves on to the fallback
                // choice.
                int k = trycount + 1;
                Log.e("TAG", "Ad Load Failed" + s);
                if (k < google_ad_max_try) {
                    mInterstitialAd = loadAdmobInterstial(k);

                } else {
                    // An empty fallback name ends the chain here. facebook_ad switches to a
                    // Facebook interstitial from try 0, and google_ad starts a fresh round of
                    // AdMob attempts from 0.
                    if (!google_failed_ads.equals("")) {
                        if (google_failed_ads.equals(FACEBOOK_AD)) {
                            mInterstitialFacebookAd = loadFacebookInterstitialAd(0);
                        } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                        } else if (google_failed_ads.equals(TAPPAX_AD)) {

                        } else if (google_failed_ads.equals(GOOGLE_AD)) {
                            mInterstitialAd = loadAdmobInterstial(0);

                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitialAd;
    }

    /**
     * Sends a plain AdRequest. Exceptions are logged and not rethrown, so the caller still stores
     * and returns the ad object.
     */
    private void loadInterstitial(InterstitialAd interstitialAd) {
        try {
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = Utility.md5(android_id).toUpperCase();
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            Log.e("TAG", "Failed To Load Interstial Ads" + e.getMessage());
        }
    }

    /**
     * Fills linearLayout with an AdMob LARGE_BANNER from a random unit. typeShow300 is passed on
     * to retries and chooses the Facebook native fallback layout: 0 gives the banner-height native
     * ad and any other value the 300-high one.
     */
    public void loadLargeBannerAds(final LinearLayout linearLayout, final int trycount, final int typeShow300) {
        if (Utility.isOnline(context) && ad_enable) {
            try {
                final AdView adView;
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                if (i1 == 0) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad1, R.string.banner_unit1);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad2, R.string.banner_unit2);
                } else {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);

                }
                adView = new AdView(context);
                adView.setAdSize(AdSize.LARGE_BANNER);
                final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
                final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
                adView.setAdUnitId(ad);
                // The container is cleared and the new view added before loading, so the previous
                // ad disappears even if this one fails.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // Only the ad view is hidden on failure. The container's own visibility is
                        // left as it is, unlike in the smart and fluid banners.
                        adView.setVisibility(View.GONE);
                        int k = trycount + 1;
                        // Each retry builds a fresh AdView with a newly drawn unit id and keeps
                        // the same container and layout choice.
                        if (k < google_ad_max_try) {
                            loadLargeBannerAds(linearLayout, k, typeShow300);
                        } else {
                            Log.e(TAG, "loadSmartBannerAds: Failed Call Else with K==>" + k);
                            if (!google_failed_ads.equals("")) {
                                if (google_failed_ads.equals(FACEBOOK_AD)) {
                                    if (typeShow300 == 0)
                                        showNativeFacebookAds(linearLayout, 0, 0);
                                    else
                                        showNativeFacebookAds(linearLayout, 0, 1);
                                } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                                } else if (google_failed_ads.equals(TAPPAX_AD)) {

                                } else if (google_failed_ads.equals(GOOGLE_AD)) {
                                    loadLargeBannerAds(linearLayout, 0, typeShow300);


                                }
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The container is made visible as well, because a failed Facebook native
                        // ad hides the container before it falls back to this loader.
                        linearLayout.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                        Log.e("LARGE", "onAdLoaded: k");
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                // loadAd returns at once and the result arrives later through the listener. That
                // is why the listener is attached before the request.
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e("LARGE", "loadBannerAds: " + e.getMessage());
            }
        }
    }

    /**
     * Same flow as loadLargeBannerAds with a MEDIUM_RECTANGLE size. It is also the google_ad
     * fallback of both AdMob native loaders, which pass their typeShow as typeShow300.
     */
    public void loadMREBannerAds(final LinearLayout linearLayout, final int trycount,final int typeShow300) {
        if (Utility.isOnline(context) && ad_enable) {
            try {
                final AdView adView;
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                if (i1 == 0) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad1, R.string.banner_unit1);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad2, R.string.banner_unit2);
                } else {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);

                }
                adView = new AdView(context);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
                final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
                adView.setAdUnitId(ad);
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        adView.setVisibility(View.GONE);
                        int k = trycount + 1;
                        if (k < google_ad_max_try) {
                            loadMREBannerAds(linearLayout, k,typeShow300);
                        } else {
                            Log.e(TAG, "loadSmartBannerAds: Failed Call Else with K==>" + k);
                            if (!google_failed_ads.equals("")) {
                                if (google_failed_ads.equals(FACEBOOK_AD)) {
                                    if (typeShow300 == 0)
                                        showNativeFacebookAds(linearLayout, 0, 0);
                                    else
                                        showNativeFacebookAds(linearLayout, 0, 1);
                                } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                                } else if (google_failed_ads.equals(TAPPAX_AD)) {

                                } else if (google_failed_ads.equals(GOOGLE_AD)) {
                                    loadMREBannerAds(linearLayout, 0,typeShow300);


                                }
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        linearLayout.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                        Log.e("LARGE", "onAdLoaded: k");
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e("LARGE", "loadBannerAds: " + e.getMessage());
            }
        }
    }

    /**
     * Loads an AdMob SMART_BANNER into linearLayout. Its facebook_ad fallback is
     * loadFacebookBannerAds, and that loader's google_ad fallback comes back here, so the two hand
     * off to each other each time their retries run out.
     */
    public void loadSmartBannerAds(final LinearLayout linearLayout, final int trycount) {
        if (Utility.isOnline(context) && ad_enable) {
            Log.e(TAG, "loadSmartBannerAds: Call");
            try {
                final AdView adView;
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                if (i1 == 0) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad1, R.string.banner_unit1);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad2, R.string.banner_unit2);
                } else {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);

                }
                adView = new AdView(context);
                adView.setAdSize(AdSize.SMART_BANNER);
                final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
                final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
                adView.setAdUnitId(ad);
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        adView.setVisibility(View.GONE);
                        // The whole container is hidden so that an empty slot takes no space while
                        // retries and fallbacks run. onAdLoaded makes it visible again.
                        linearLayout.setVisibility(View.GONE);
                        int k = trycount + 1;
                        if (k < google_ad_max_try) {
                            Log.e(TAG, "loadSmartBannerAds: Failed Call with K==>" + k + "Reason==>" + i);
                            loadSmartBannerAds(linearLayout, k);
                        } else {
                            Log.e(TAG, "loadSmartBannerAds: Failed Call Else with K==>" + k);
                            if (!google_failed_ads.equals("")) {
                                if (google_failed_ads.equals(FACEBOOK_AD)) {
                                    loadFacebookBannerAds(linearLayout, 0);
                                } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                                } else if (google_failed_ads.equals(TAPPAX_AD)) {

                                } else if (google_failed_ads.equals(GOOGLE_AD)) {
                                    loadSmartBannerAds(linearLayout, 0);


                                }
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e(TAG, "Smart Banner onAdLoaded: ");
                        linearLayout.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e("TAG", "loadBannerAds: " + e.getMessage());
            }
        }
    }

    /**
     * Loads an AdMob banner of a fixed 300 by 50 size. Failures only retry up to the limit; after
     * the last attempt no other network is tried.
     */
    public void loadFluidBannerAds(final LinearLayout linearLayout, final int try_count) {
        if (Utility.isOnline(context) && ad_enable) {
            try {
                final AdView adView;
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                if (i1 == 0) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad1, R.string.banner_unit1);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad2, R.string.banner_unit2);
                } else {
                    ad = prefUtils.getString(R.string.pref_google_banner_ad_3, R.string.banner_ad_time_lock);

                }
                adView = new AdView(context);
                adView.setAdSize(new AdSize(300, 50));
                final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
                final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
                adView.setAdUnitId(ad);
                linearLayout.removeAllViews();
                linearLayout.addView(adView);


                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        adView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        int k = try_count + 1;
                        if (k < google_ad_max_try) {
                            Log.e(TAG, "loadSmartBannerAds: Failed Call with K==>" + k + "Reason==>" + i);
                            loadFluidBannerAds(linearLayout, k);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        linearLayout.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e("TAG", "loadBannerAds: " + e.getMessage());
            }
        }
    }

    /**
     * Loads a Facebook BANNER_HEIGHT_50 ad into linearLayout. It uses the Facebook retry limit and
     * fallback preferences, which are kept separately from the AdMob ones.
     */
    public void loadFacebookBannerAds(final LinearLayout linearLayout, final int try_count) {

        if (Utility.isOnline(context) && ad_enable) {
            Log.e(TAG, "loadFacebookBannerAds: Call");
            try {
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                // The three slots differ only in their preference key and all default to the
                // facebook_banner_id resource. With no preferences set, every draw gives the same
                // unit.
                if (i1 == 0) {
                    ad = prefUtils.getString(R.string.pref_facebook_banner_ad3, R.string.facebook_banner_id);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_facebook_banner_ad1, R.string.facebook_banner_id);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_facebook_banner_ad2, R.string.facebook_banner_id);
                } else {
                    ad = prefUtils.getString(R.string.pref_facebook_banner_ad3, R.string.facebook_banner_id);

                }
                final int facebook_ad_max_try = prefUtils.getInteger(R.string.pref_facebook_max_try, MAXTRY);
                final String facebook_failed_ads = prefUtils.getString(R.string.pref_facebook_next_ad, "");
                // The placement id is given to the constructor, so every retry must build a new
                // view to use a newly drawn unit.
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, ad, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        super.onError(ad, error);
                        Log.d("TAG", "onError: Facebook==> Message" + error.getErrorMessage() + "\n Error Code=>" + error.getErrorCode() + "");
                        adView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        int k = try_count + 1;
                        // With the default limit of 2, a failure at try 0 retries once and a
                        // failure at try 1 goes to the fallback.
                        if (k < facebook_ad_max_try) {
                            loadFacebookBannerAds(linearLayout, k);
                        } else {
                            if (!facebook_failed_ads.equals("")) {
                                if (facebook_failed_ads.equals(FACEBOOK_AD)) {
                                    // A facebook_ad fallback restarts this same loader from try 0.
                                    loadFacebookBannerAds(linearLayout, 0);
                                } else if (facebook_failed_ads.equals(APPLOVIN_AD)) {


                                } else if (facebook_failed_ads.equals(TAPPAX_AD)) {

                                } else if (facebook_failed_ads.equals(GOOGLE_AD)) {
                                    loadSmartBannerAds(linearLayout, 0);


                                }
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        linearLayout.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                    }
                });

// load the ad
                adView.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the new Facebook interstitial, or null when offline or when ads are disabled. The
     * instance is also kept in mInterstitialFacebookAd so that showInterstitial can use it.
     * Retries and fallbacks store their results in the shared fields and not in the return value.
     */
    public com.facebook.ads.InterstitialAd loadFacebookInterstitialAd(final int try_count) {
        final com.facebook.ads.InterstitialAd interstitialAd;
        if (Utility.isOnline(context) && ad_enable) {
            String ad;
            Random r = new Random();
            int i1 = r.nextInt(High - Low) + Low;
            if (i1 == 0) {
                ad = prefUtils.getString(R.string.pref_facebook_interstial_ad3, R.string.facebook_interstial);
            } else if (i1 == 1) {
                ad = prefUtils.getString(R.string.pref_facebook_interstial_ad1, R.string.facebook_interstial);
            } else if (i1 == 2) {
                ad = prefUtils.getString(R.string.pref_facebook_interstial_ad2, R.string.facebook_interstial);
            } else {
                ad = prefUtils.getString(R.string.pref_facebook_interstial_ad3, R.string.facebook_interstial);

            }
            // The listener below captures try_count, so each instance knows which attempt it is.
            interstitialAd = new com.facebook.ads.InterstitialAd(context, ad);
            final int facebook_ad_max_try = prefUtils.getInteger(R.string.pref_facebook_max_try, MAXTRY);
            final String facebook_failed_ads = prefUtils.getString(R.string.pref_facebook_next_ad, "");
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    int k = try_count + 1;
                    if (k < facebook_ad_max_try) {
                        // A retry's new ad replaces mInterstitialFacebookAd, so showInterstitial
                        // sees only the latest attempt.
                        mInterstitialFacebookAd = loadFacebookInterstitialAd(k);
                    } else {
                        if (!facebook_failed_ads.equals("")) {
                            if (facebook_failed_ads.equals(FACEBOOK_AD)) {
                                mInterstitialFacebookAd = loadFacebookInterstitialAd(0);
                            } else if (facebook_failed_ads.equals(APPLOVIN_AD)) {


                            } else if (facebook_failed_ads.equals(TAPPAX_AD)) {

                            } else if (facebook_failed_ads.equals(GOOGLE_AD)) {
                                // Falling back to AdMob fills mInterstitialAd, which
                                // showInterstitial checks before the Facebook field.
                                mInterstitialAd = loadAdmobInterstial(0);


                            }
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                }
            });


            // A load exception is only logged; the ad is still stored in the field and returned
            // below.
            try {
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                interstitialAd.loadAd();
            } catch (Exception e) {
                Log.e("TAG", "Failed To Load Interstial Ads" + e.getMessage());
            }
            mInterstitialFacebookAd = interstitialAd;
            return interstitialAd;
        } else {
            return null;
        }
    }

    /**
     * Requests a Facebook native ad for nativeAdContainer. typeShow 0 routes to the 100-high
     * native banner and any other value to the 300-high native ad. Exceptions during setup are
     * caught and ignored, leaving the container as it was.
     */
    public void showNativeFacebookAds(final LinearLayout nativeAdContainer, final int trycount, int typeShow) {
        if (Utility.isOnline(context) && ad_enable) {
            Log.d(TAG, "showNativeFacebookAds: Call");
            try {
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = Utility.md5(android_id).toUpperCase();
                String ad;
                Random r = new Random();
                int i1 = r.nextInt(High - Low) + Low;
                if (i1 == 0) {
                    // Native slots follow the same pattern as the banner slots: three preference
                    // keys sharing the facebook_native_id default.
                    ad = prefUtils.getString(R.string.pref_facebook_native_ad3, R.string.facebook_native_id);
                } else if (i1 == 1) {
                    ad = prefUtils.getString(R.string.pref_facebook_native_ad1, R.string.facebook_native_id);
                } else if (i1 == 2) {
                    ad = prefUtils.getString(R.string.pref_facebook_native_ad2, R.string.facebook_native_id);
                } else {
                    ad = prefUtils.getString(R.string.pref_facebook_native_ad3, R.string.facebook_native_id);

                }
                int facebook_ad_max_try = prefUtils.getInteger(R.string.pref_facebook_max_try, MAXTRY);
                String facebook_failed_ads = prefUtils.getString(R.string.pref_facebook_next_ad, "");
                Log.e(TAG, "showNativeFacebookAds: Failed AD==>" + facebook_failed_ads);

                // The unit, limit, fallback name and try count are handed on, so the listener
                // methods need no preferences of their own.
                if (typeShow == 0) {
                    showListnerTypeBanner(ad, nativeAdContainer, facebook_ad_max_try, facebook_failed_ads, trycount);

                } else {
                    showListnerType300(ad, nativeAdContainer, facebook_ad_max_try, facebook_failed_ads, trycount);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads a Facebook NativeAd and, once it has loaded, renders it into the container with the
     * library's 300-high template.
     */
    public void showListnerType300(String ad, final LinearLayout nativeAdContainer, final int facebook_ad_max_try, final String facebook_failed_ads, final int trycount) {
        final NativeAd nativeAd = new NativeAd(context, ad);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: ===>" + adError.getErrorMessage() + "Error Code==>" + adError.getErrorCode());
                // The container is hidden on every error and shown again only in onAdLoaded.
                nativeAdContainer.setVisibility(View.GONE);
                int k = trycount + 1;
                if (k < facebook_ad_max_try) {
                    // Retries go back through showNativeFacebookAds, so each attempt draws a new
                    // unit id and rereads the preferences.
                    showNativeFacebookAds(nativeAdContainer, k, 1);
                } else {
                    if (!facebook_failed_ads.equals("")) {
                        if (facebook_failed_ads.equals(FACEBOOK_AD)) {
                            showNativeFacebookAds(nativeAdContainer, 0, 1);
                        } else if (facebook_failed_ads.equals(APPLOVIN_AD)) {


                        } else if (facebook_failed_ads.equals(TAPPAX_AD)) {

                        } else if (facebook_failed_ads.equals(GOOGLE_AD)) {
                            // The google_ad fallback loads an AdMob LARGE_BANNER with typeShow300
                            // set to 1. If that also runs out and falls back to Facebook, it
                            // returns to this 300-high layout with a try count of 0.
                            loadLargeBannerAds(nativeAdContainer, 0, 1);


                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering waits until load succeeds. The container is cleared first so that only
                // this ad remains in it.
                View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.addView(adView);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // The listener is attached before loading, so its callbacks apply to this request.
        nativeAd.loadAd();
    }

    /**
     * Banner-height counterpart of showListnerType300, using NativeBannerAd and the 100-high
     * template.
     */
    public void showListnerTypeBanner(String ad, final LinearLayout nativeAdContainer, final int facebook_ad_max_try, final String facebook_failed_ads, final int trycount) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, ad);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: ===>" + adError.getErrorMessage() + "Error Code==>" + adError.getErrorCode());
                nativeAdContainer.setVisibility(View.GONE);
                int k = trycount + 1;
                if (k < facebook_ad_max_try) {
                    // Retries and the facebook_ad fallback pass typeShow 1, so after the first
                    // failure the later attempts go through showListnerType300 rather than this
                    // banner layout.
                    showNativeFacebookAds(nativeAdContainer, k, 1);
                } else {
                    if (!facebook_failed_ads.equals("")) {
                        if (facebook_failed_ads.equals(FACEBOOK_AD)) {
                            showNativeFacebookAds(nativeAdContainer, 0, 1);
                        } else if (facebook_failed_ads.equals(APPLOVIN_AD)) {


                        } else if (facebook_failed_ads.equals(TAPPAX_AD)) {

                        } else if (facebook_failed_ads.equals(GOOGLE_AD)) {
                            loadLargeBannerAds(nativeAdContainer, 0, 1);


                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders with the library's 100-high native banner template after a successful
                // load, replacing whatever the container held.
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.addView(adView);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }


    /**
     * Shows the loading dialog, loads the AdMob rewarded video and shows it as soon as it loads.
     * rewardAmt is the amount credited to the wallet history when the reward callback fires. The
     * returned object is the shared rewarded-video instance MobileAds keeps for the context.
     */
    public RewardedVideoAd loadRewardVideoAds(final Context context, final int trycount, final int rewardAmt) {
        showLoadingDialog();
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Loading starts before the listener below is set. Setting the listener replaces any
        // listener an earlier call left on the shared instance.
        loadRewardedVideoAd(rewardedVideoAd);
        String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("TAG", "onRewardedVideoAdLoaded: ");
                // Closes the loading dialog, then shows the video at once without asking the user
                // again.
                hideLoadingDialog();
                rewardedVideoAd.show();

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("TAG", "onRewardedVideoAdOpened: ");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.e("TAG", "onRewardedVideoStarted: ");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("TAG", "onRewardedVideoAdClosed: ");

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e("TAG", "onRewarded! currency: " + rewardItem.getType() + "  amount: " + rewardItem.getAmount());
                // The amount is formatted with two decimals; for example, 5 becomes 5.00 in a
                // locale that uses a dot, and showRewardSuccess displays it as ₹5.00.
                double d = rewardAmt;
                String amount = new DecimalFormat("0.00").format(d);
                showRewardSuccess(amount);
                ArrayList<EarnMoneyModel> list;
                // The history is a JSON array of EarnMoneyModel. When nothing is stored yet a new
                // list is started; each reward appends one entry and rewrites the whole array.
                if (prefUtils.getString(R.string.pref_wallet_history) != null) {
                    list = new Gson().fromJson(prefUtils.getString(R.string.pref_wallet_history), typeToken);

                } else {
                    list = new ArrayList<>();
                }
                // Each entry records the current date, a fixed title and description, a true flag
                // and the formatted amount.
                list.add(new EarnMoneyModel(Utility.getCurrentDate(), "Daily Earn", "View Daily Reward Video", true, amount));
                Gson gson = new Gson();
                String json = gson.toJson(list);
                prefUtils.putString(R.string.pref_wallet_history, json).apply();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("TAG", "onRewardedVideoAdLeftApplication: ");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("TAG", "onRewardedVideoAdFailedToLoad: " + i);
                hideLoadingDialog();
                int k = trycount + 1;
                // The limit here is a fixed 4, not the preference. Starting from 0, attempts 0 to
                // 3 run, and the fourth failure gives k = 4, which shows the fail dialog. Each
                // retry calls showLoadingDialog again, so the progress dialog reappears for every
                // attempt.
                if (k < 4) {
                    loadRewardVideoAds(context, k, rewardAmt);
                } else {
                    showRewardFail();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        return rewardedVideoAd;
    }

    /**
     * Requests the video for the unit stored under pref_google_video_ad, defaulting to the
     * video_ad_id resource. Exceptions are only logged.
     */
    private void loadRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
        String ad = prefUtils.getString(R.string.pref_google_video_ad, R.string.video_ad_id);

        try {
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = Utility.md5(android_id).toUpperCase();
            rewardedVideoAd.loadAd(ad, new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.e("TAG", "Failed To Load Rewrsd Video Ads" + e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable dialog with the credited amount and a rupee sign. When
     * google_ad_enable is true, its default, it also loads a medium AdMob native template into the
     * dialog's container.
     */
    public void showRewardSuccess(String rewardAmt) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_sucess_earn);
        LinearLayout nativeAdContainer = dialog.findViewById(R.id.linear_ads_container);
        if (prefUtils.getBoolean(R.string.google_ad_enable, true)) {
            showAdmobNativeWithTemplate(nativeAdContainer, 0, 1);

        }
        TextView txtViewEarn = dialog.findViewById(R.id.txt_view_earn);
        txtViewEarn.setText("₹" + rewardAmt);

        TextView txtClose = dialog.findViewById(R.id.txt_negative_dialog);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // After dismissing, shows whichever interstitial has already loaded, if any.
                // Nothing new is requested here.
                showInterstitial();

            }
        });
        dialog.show();
    }

    /**
     * Same pattern as showRewardSuccess but without an amount. It is shown only when the context
     * is an Activity that is not finishing, so a failure that arrives after the screen closes adds
     * no dialog.
     */
    public void showRewardFail() {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_fail_earn);
        LinearLayout nativeAdContainer = dialog.findViewById(R.id.linear_ads_container);
        if (prefUtils.getBoolean(R.string.google_ad_enable, true)) {
            showAdmobNativeWithTemplate(nativeAdContainer, 0, 1);

        }

        TextView txtClose = dialog.findViewById(R.id.txt_negative_dialog);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        if ((context instanceof Activity) && !((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * Shows data as an HTML page in a non-cancelable dialog. Closing it stores true under the
     * decimal string of id; for example, id 42 gives the key "42".
     */
    public void showWebViewDialog(String data, final long id) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_webview);
        WebView wb = dialog.findViewById(R.id.webview);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.loadData(data, "text/html", "UTF-8");
        TextView txtClose = dialog.findViewById(R.id.txt_negative_dialog);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefUtils.putBoolean(String.valueOf(id), true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each call builds a fresh cancelable progress dialog with a shaking gift image and overwrites
     * rewardDialog with it.
     */
    public void showLoadingDialog() {
        rewardDialog = new Dialog(context, R.style.MyDialog);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(true);
        rewardDialog.setContentView(R.layout.dialog_earn_progress);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        animation.setRepeatCount(5);
        ImageView imgGift = rewardDialog.findViewById(R.id.img_lucky_gift);
        imgGift.startAnimation(animation);
        rewardDialog.show();
    }

    /**
     * Does nothing when no loading dialog has been created yet or it is already closed, so both
     * the load and failure callbacks can call it.
     */
    public void hideLoadingDialog() {
        if ((rewardDialog != null) && rewardDialog.isShowing()) {
            rewardDialog.dismiss();

        }
    }

    /**
     * Shows the loaded AdMob interstitial if there is one, otherwise the loaded Facebook one, and
     * returns the ad shown. Returns null when neither has finished loading. Nothing is reloaded
     * after showing.
     */
    public Object showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return this.mInterstitialAd;
        } else {
            Log.e(TAG, "showInterstitial: Admob Failed");
            if (mInterstitialFacebookAd != null && mInterstitialFacebookAd.isAdLoaded()) {
                mInterstitialFacebookAd.show();
                return this.mInterstitialFacebookAd;

            } else {
                Log.e(TAG, "showInterstitial: Facebook False");
                return null;
            }
        }
    }


    /**
     * Loads an AdMob unified native ad from a random native unit and inflates its own layout:
     * typeShow 1 uses admob_native_ad and any other value uses admob_native_small_ad. Video assets
     * start muted.
     */
    public void showAdmobNative(final LinearLayout linearLayout, final int trycount, final int typeShow) {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        String ad;
        Random r = new Random();
        int i1 = r.nextInt(High - Low) + Low;
        // Here indexes 0, 1 and 2 map to slots 1, 2 and 3. In the banner pickers, index 0 maps to
        // the third slot instead.
        if (i1 == 0) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_1, R.string.native_unit_1);
        } else if (i1 == 1) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_2, R.string.native_unit_2);

        } else if (i1 == 2) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_3, R.string.native_unit_3);
        } else {
            ad = prefUtils.getString(R.string.pref_google_native_ad_1, R.string.native_unit_1);

        }

        final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
        final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");

        AdLoader.Builder builder = new AdLoader.Builder(context, ad);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                UnifiedNativeAdView adView = null;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (typeShow == 1) {
                    adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_ad, null);

                } else {
                    adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_small_ad, null);

                }

                if (adView != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                    // isInstallApp is false, so the media view is registered. The view is attached
                    // to the container only after it has been filled.
                    populateNativeAdView(ad, adView, false);
                    linearLayout.removeAllViews();
                    linearLayout.addView(adView);
                } else {
                    Log.e(TAG, "onUnifiedNativeAdLoaded: ======> ad view is null");
                }
            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry, then fall back to the configured next network.
                int k = trycount + 1;
                // With the default limit of 2, this gives two native attempts before the fallback.
                if (k < google_ad_max_try) {
                    showAdmobNative(linearLayout, k, typeShow);
                } else {
                    Log.e(TAG, "loadSmartBannerAds: Failed Call Else with K==>" + k);
                    if (!google_failed_ads.equals("")) {
                        if (google_failed_ads.equals(FACEBOOK_AD)) {
                            if (typeShow == 0)
                                showNativeFacebookAds(linearLayout, 0, 0);
                            else
                                showNativeFacebookAds(linearLayout, 0, 1);
                        } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                        } else
                        if (google_failed_ads.equals(TAPPAX_AD)) {

                        } else if (google_failed_ads.equals(GOOGLE_AD)) {
                            // The google_ad fallback switches to an AdMob MEDIUM_RECTANGLE banner
                            // rather than another native ad.
                            loadMREBannerAds(linearLayout, 0, typeShow);


                        }
                    }
                }
            }

        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Works like showAdmobNative but renders through the native templates library. typeShow 1
     * picks the medium template and any other value the small one, each styled with random palette
     * colours. The reward dialogs call it with typeShow 1.
     */
    public void showAdmobNativeWithTemplate(final LinearLayout nativeAdContainer, final int trycount, final int typeShow) {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        String ad;
        Random r = new Random();
        int i1 = r.nextInt(High - Low) + Low;
        if (i1 == 0) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_1, R.string.native_unit_1);
        } else if (i1 == 1) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_2, R.string.native_unit_2);

        } else if (i1 == 2) {
            ad = prefUtils.getString(R.string.pref_google_native_ad_3, R.string.native_unit_3);
        } else {
            ad = prefUtils.getString(R.string.pref_google_native_ad_1, R.string.native_unit_1);

        }
        final int google_ad_max_try = prefUtils.getInteger(R.string.pref_google_max_try, MAXTRY);
        final String google_failed_ads = prefUtils.getString(R.string.pref_google_next_ad, "");
        AdLoader.Builder builder = new AdLoader.Builder(context, ad);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // The index covers the whole palette. The shared High is left for the unit-id
                // picks.
                Random r = new Random();
                int i1 = r.nextInt(rainbow200.length - Low) + Low;
                ColorDrawable colorDrawable = new ColorDrawable(rainbow200[i1]);
                // The two palettes are indexed separately, so the text colour and the button
                // colour need not come from the same position.
                int i_500 = r.nextInt(rainbow500.length - Low) + Low;
                Log.e(TAG, "onUnifiedNativeAdLoaded: Random Inter" + i_500 + "\n int color" + rainbow500[i_500]);
                ColorDrawable backcolor = new ColorDrawable(rainbow500[i_500]);
                // Primary text takes the drawn 500 colour and the call-to-action button the drawn
                // 200 colour.
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withPrimaryTextTypefaceColor(rainbow500[i_500]).withCallToActionBackgroundColor(colorDrawable).build();
                TemplateView template;
                if (typeShow == 1) {
                    template = new TemplateView(context, R.layout.gnt_medium_template_view);
                } else {
                    template = new TemplateView(context, R.layout.gnt_small_template_view);

                }
                template.setStyles(styles);
                template.setNativeAd(ad);
                // The container's visibility is not changed here, so the template appears only if
                // the container is already visible.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(template);
            }
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry, then fall back to the configured next network.
                int k = trycount + 1;
                if (k < google_ad_max_try) {
                    showAdmobNativeWithTemplate(nativeAdContainer, k, typeShow);
                } else {
                    Log.e(TAG, "loadSmartBannerAds: Failed Call Else with K==>" + k);
                    if (!google_failed_ads.equals("")) {
                        if (google_failed_ads.equals(FACEBOOK_AD)) {
                            if (typeShow == 0)
                                showNativeFacebookAds(nativeAdContainer, 0, 0);
                            else
                                showNativeFacebookAds(nativeAdContainer, 0, 1);
                        } else if (google_failed_ads.equals(APPLOVIN_AD)) {


                        } else if (google_failed_ads.equals(TAPPAX_AD)) {

                        } else if (google_failed_ads.equals(GOOGLE_AD)) {
                            loadMREBannerAds(nativeAdContainer, 0, typeShow);


                        }
                    }
                }
            }

        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Copies the ad's assets into the inflated layout and registers each asset view with adView so
     * the SDK can track clicks and impressions. Optional assets that are null are set to INVISIBLE
     * rather than GONE, so they keep their space in the layout.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView, boolean isInstallApp) {
        if (adView != null) {
            ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
            // The headline view must be registered with adView as well as filled, or the SDK does
            // not treat it as an ad asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
            Button cta = adView.findViewById(R.id.ad_call_to_action);
            cta.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(cta);
            cta.setTextColor(context.getResources().getColor(R.color.white));

            // The random colour index covers the whole rainbow200 palette, from 0 to length - 1.
            Random r = new Random();
            // A new random button color each time.
            int i1 = r.nextInt(rainbow200.length - Low) + Low;
            cta.setBackgroundColor(rainbow200[i1]);

            com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.findViewById(R.id.ad_icon).setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.findViewById(R.id.ad_icon)).setImageDrawable(icon.getDrawable());
                adView.findViewById(R.id.ad_icon).setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.findViewById(R.id.ad_price).setVisibility(View.INVISIBLE);
            } else {
                adView.findViewById(R.id.ad_price).setVisibility(View.VISIBLE);
                ((TextView) adView.findViewById(R.id.ad_price)).setText(nativeAd.getPrice());
            }


            if (nativeAd.getStore() == null) {
                adView.findViewById(R.id.ad_store).setVisibility(View.INVISIBLE);
            } else {
                adView.findViewById(R.id.ad_store).setVisibility(View.VISIBLE);
                ((TextView) adView.findViewById(R.id.ad_store)).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.findViewById(R.id.ad_stars).setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.findViewById(R.id.ad_stars))
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.findViewById(R.id.ad_stars).setVisibility(View.VISIBLE);
            }


            if (nativeAd.getAdvertiser() == null) {
                adView.findViewById(R.id.ad_advertiser).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(nativeAd.getAdvertiser());
                adView.findViewById(R.id.ad_advertiser).setVisibility(View.VISIBLE);
            }

            // isInstallApp true skips registering the media view; the only caller in this class
            // passes false.
            if (!isInstallApp) {

                adView.setMediaView(adView.findViewById(R.id.ad_media));
            }


            // Obtain the media controller for the ad
            VideoController mediaController = nativeAd.getVideoController();


            // Callbacks are attached only to ads that carry video, and the end callback does
            // nothing beyond calling super.
            if (mediaController.hasVideoContent()) {
                mediaController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }

            // setNativeAd comes last, after every asset view is registered, so the SDK binds the
            // ad to the complete view.
            adView.setNativeAd(nativeAd);
        }
    }
}
