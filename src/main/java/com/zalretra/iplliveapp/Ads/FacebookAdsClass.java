/*
 * Starts a target activity and shows the shared Audience Network interstitial in
 * ScreenSplashScreen.FBinterstitialAd over it, with a spinner HUD while the ad is pending. Each
 * public method shows the HUD and launches the activity. If the shared ad is loaded, the method
 * installs a listener and shows the ad; otherwise it reports onAllEmpty. After a dismissal, and
 * also when no ad was loaded, the shared ad is destroyed and replaced with a new InterstitialAd
 * for the placement id stored under "FBInter", and loadAd() is started so that a later call may
 * find one ready. The replacement object has no listener set here until the next successful check
 * installs one.
 */
package com.zalretra.iplliveapp.Ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalretra.iplliveapp.Pref.Preference;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

public class FacebookAdsClass {
    /**
     * Holds the HUD from the latest call. The listener callbacks read this field, so with two
     * calls on one instance, the first call's callbacks dismiss the second call's HUD.
     */
    private KProgressHUD hud;

    public void ShowIntertistialAds(final Activity activity, Class className, final OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // Navigation is requested before the try, so it happens whether or not an ad is shown.
        activity.startActivity(new Intent(activity, className));

        try {
            // If the shared ad is null, isAdLoaded() throws a NullPointerException and the catch
            // reports onAllEmpty.
            if (ScreenSplashScreen.FBinterstitialAd.isAdLoaded()) {
                ScreenSplashScreen.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The Audience Network error is passed on as its int code, the same slot
                        // the AdMob helper fills.
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        if (hud!=null){
                            hud.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // This fires for loads on the shared object while this listener is
                        // attached. A rebuilt ad does not carry this listener, so it reports
                        // nothing here.
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        onAdsListner.onLoggingImpression();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Display is also reported as onAdsLoaded, so the caller gets that
                        // callback both for a completed load and for an ad appearing.
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        onAdsListner.onAdsDismissed();
                        if (hud!=null){
                            hud.dismiss();
                        }
                        // The used ad is destroyed before the field is pointed at a fresh object.
                        // The fresh object is built with activity as its context.
                        if (ScreenSplashScreen.FBinterstitialAd!=null){
                            ScreenSplashScreen.FBinterstitialAd.destroy();
                        }
                        // The placement id is read from preferences on each rebuild, so a new
                        // "FBInter" value takes effect from the next ad onward.
                        String placementId = Preference.getString(activity,"FBInter");
                        ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity,placementId);
                        ScreenSplashScreen.FBinterstitialAd.loadAd();
                    }
                });

                // Display depends on the stored "isFacebookShow" flag. When it is false the
                // listener is installed, show() is skipped and the wait ends with onAllEmpty.
                if (Preference.getBoolean(activity,"isFacebookShow")){
                    ScreenSplashScreen.FBinterstitialAd.show();
                }else {
                    onAdsListner.onAllEmpty();
                    if (hud!=null){
                        hud.dismiss();
                    }
                }
            }else {
                // With no ad ready, the caller is told first. The shared ad is then discarded and
                // rebuilt, and loading starts for a later call.
                onAdsListner.onAllEmpty();
                if (hud!=null){
                    hud.dismiss();
                }
                if (ScreenSplashScreen.FBinterstitialAd!=null){
                    ScreenSplashScreen.FBinterstitialAd.destroy();
                }
                ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity,Preference.getString(activity,"FBInter"));
                ScreenSplashScreen.FBinterstitialAd.loadAd();
            }
        }catch (Exception e){
            onAdsListner.onAllEmpty();
            if (hud!=null){
                hud.dismiss();
            }
        }
    }

    /**
     * Same flow as ShowIntertistialAds, but the caller supplies the Intent. Unlike that method,
     * show() runs for any loaded ad without reading isFacebookShow.
     */
    public void ShowIntertistialWithIntentAds(final Activity activity, Intent intent, final OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        activity.startActivity(intent);
        try {
            if (ScreenSplashScreen.FBinterstitialAd.isAdLoaded()) {
                ScreenSplashScreen.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        if (hud!=null){
                            hud.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        onAdsListner.onLoggingImpression();

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }


                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (hud!=null){
                            hud.dismiss();
                        }
                        onAdsListner.onAdsDismissed();
                        if (ScreenSplashScreen.FBinterstitialAd!=null){
                            ScreenSplashScreen.FBinterstitialAd.destroy();
                        }
                        String placementId = Preference.getString(activity,"FBInter");
                        ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity,placementId);
                        ScreenSplashScreen.FBinterstitialAd.loadAd();
                    }
                });

                // The listener was installed just above, so display, click, impression and
                // dismissal events for this ad reach the caller.
                ScreenSplashScreen.FBinterstitialAd.show();
            }else {
                onAdsListner.onAllEmpty();
                if (hud!=null){
                    hud.dismiss();
                }
                if (ScreenSplashScreen.FBinterstitialAd!=null){
                    ScreenSplashScreen.FBinterstitialAd.destroy();
                }
                ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity,Preference.getString(activity,"FBInter"));
                ScreenSplashScreen.FBinterstitialAd.loadAd();
            }

        } catch (Exception e) {
            // On this path the HUD is dismissed before onAllEmpty, the reverse of the order in
            // ShowIntertistialAds.
            if (hud!=null){
                hud.dismiss();
            }
            onAdsListner.onAllEmpty();
        }
    }

    /**
     * This nested interface is distinct from the same-shaped one in AdmobAdsClass, so an
     * implementation of one is not accepted by the other class.
     */
    public interface OnIntertistialAdsListner {
        void onAdsLoaded();

        void onAllEmpty();

        void onAdsFailedToLoad(int errorCode);

        void onAdsDismissed();

        void onAdClicked();

        void onLoggingImpression();
    }


}
