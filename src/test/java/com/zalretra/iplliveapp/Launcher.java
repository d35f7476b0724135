package com.zalretra.iplliveapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.zalretra.iplliveapp.Ads.AdmobAdsClass;
import com.zalretra.iplliveapp.Ads.FacebookAdsClass;
import com.zalretra.iplliveapp.Ads.WithoutActivityAdsClass;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its manifest's launcher, with the settings that other parts of the app write,
 * and acts on the screens and dialogs it shows.
 */
public class Launcher {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Both ad ids are {@code adId}; both "show" flags are {@code show}. */
    public static ScreenSplashScreen launch(String adId, boolean show) {
        prefs().edit().putString("AdmobInter", adId).putString("FBInter", adId)
                .putBoolean("isAdmobShow", show).putBoolean("isFacebookShow", show).commit();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ScreenSplashScreen.class, start).setup().get();
    }

    /** The class of the screen that {@code screen} started last. */
    public static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the ad in the dialog, then closes the dialog. */
    public static void clickAndClose(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records, in order, what an Ads class reports to its listener. */
    public static class Recorder implements AdmobAdsClass.OnIntertistialAdsListner,
            FacebookAdsClass.OnIntertistialAdsListner, WithoutActivityAdsClass.OnIntertistialAdsListner {
        public final List<String> events = new ArrayList<>();

        public void onAdsLoaded() { events.add("loaded"); }

        public void onAllEmpty() { events.add("empty"); }

        public void onAdsFailedToLoad(int errorCode) { events.add("failed"); }

        public void onAdsDismissed() { events.add("dismissed"); }

        public void onAdClicked() { events.add("clicked"); }

        public void onLoggingImpression() { events.add("impression"); }
    }
}
