/*
 * Launcher activity that, each time it is created, puts a new AdMob interstitial and a new
 * Facebook interstitial in two public static fields and starts loading both at once. Each ad id
 * comes from a setting read through Preference. Code elsewhere reads these fields, so they hold
 * null until this screen has been created once, and each later creation replaces both ads.
 */
package com.zalretra.iplliveapp.Screen;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.facebook.ads.InterstitialAd;
import com.zalretra.iplliveapp.Pref.Preference;

/**
 * The launcher screen. It makes and loads the two interstitials that the Ads classes share.
 */
public class ScreenSplashScreen extends Activity {
    public static com.google.android.gms.ads.InterstitialAd ADMOBInterstitialAd;
    public static InterstitialAd FBinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ADMOBInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        ADMOBInterstitialAd.setAdUnitId(Preference.getString(this, "AdmobInter"));
        ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

        FBinterstitialAd = new InterstitialAd(this, Preference.getString(this, "FBInter"));
        FBinterstitialAd.loadAd();
    }
}
