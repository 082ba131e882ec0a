/*
 * Robolectric fixture shared by the ad tests. Each test starts from a fresh activity and fresh
 * preferences. Subclasses change that state through setOnline and put, then call idle to deliver
 * the answers that ad loads posted to the main Looper.
 */
package com.fenlavia.adsload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A device that is online, with an ANDROID_ID and ads switched on, and an activity holding one
 * ad container.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestBase {
    /**
     * Not in the digits_digits form that the Audience Network stub fills, so a load given this id
     * fails.
     */
    static final String MALFORMED = "not-a-unit";
    Activity activity;
    LinearLayout container;
    SharedPreferences prefs;

    @Before
    public void setUpDevice() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
        activity.setContentView(container);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        setOnline(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Uses commit rather than apply, so the switch is written before the test body runs.
        prefs.edit().putBoolean("ad_app_enable", true).commit();
    }

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utility.isOnline return false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Stores each of keys with value. */
    void put(String value, String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            // A null value removes the key, which tests use to clear stored units.
            editor.putString(key, value);
        }
        editor.commit();
    }

    static void idle() {
        // Runs the tasks queued on the main Looper, where the stubs post their load answers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
