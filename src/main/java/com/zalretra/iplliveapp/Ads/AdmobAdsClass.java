/*
 * Starts a target activity and then shows the shared AdMob interstitial held in
 * ScreenSplashScreen.ADMOBInterstitialAd over it, with a spinner HUD while the ad is pending. Both
 * public methods create the HUD and launch the activity before any ad logic, so navigation happens
 * on every path. They then either install a listener and show the ad, or report onAllEmpty. The
 * listener stays on the shared ad object, and on close it asks that same object to load the next
 * ad, so the reload's success or failure also reaches this caller's listener.
 */
package com.zalretra.iplliveapp.Ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalretra.iplliveapp.Pref.Preference;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

public class AdmobAdsClass {
    /**
     * Holds the HUD from the latest call. The callbacks read this field rather than a local copy,
     * so if one instance runs two calls, callbacks from the first call dismiss the second call's
     * HUD.
     */
    private KProgressHUD hud;

    /**
     * The class is launched with an explicit Intent from activity before the ad check, so the ad,
     * if any, is shown after the navigation has been requested.
     */
    public void ShowIntertistialAds(final Activity activity, Class className, final OnIntertistialAdsListner onAdsListner) {
        // The HUD is cancellable, so back can close the spinner, but no cancel listener ties that
        // to any callback.
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        activity.startActivity(new Intent(activity, className));
         // If the shared ad is null, isLoaded() throws a NullPointerException, and the catch
         // reports onAllEmpty and dismisses the HUD.
         try {
        if (ScreenSplashScreen.ADMOBInterstitialAd.isLoaded()) {
            // Setting the listener replaces whatever listener an earlier call left on the shared
            // object.
            ScreenSplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad being shown has already loaded, so this fires when the reload started
                    // in onAdClosed completes.
                    onAdsListner.onAdsLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    onAdsListner.onAdsFailedToLoad(errorCode);
                    if (hud!=null){
                        hud.dismiss();
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClicked() {
                    onAdsListner.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    onAdsListner.onLoggingImpression();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    if (hud!=null){
                        hud.dismiss();
                    }
                    onAdsListner.onAdsDismissed();
                    // This reloads into the same shared object so that a later call can find
                    // isLoaded() true; the listener above stays attached for that load.
                    ScreenSplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });

            // Display depends on the stored "isAdmobShow" flag. When it is false the listener is
            // still installed, show() is skipped and the wait ends with onAllEmpty.
            if (Preference.getBoolean(activity,"isAdmobShow")){
                ScreenSplashScreen.ADMOBInterstitialAd.show();
            }else {
                onAdsListner.onAllEmpty();
                if (hud!=null){
                    hud.dismiss();
                }
            }

        }else {
            onAdsListner.onAllEmpty();
            if (hud!=null){
                hud.dismiss();
            }
        }

         } catch (Exception e) {
             onAdsListner.onAllEmpty();
             if (hud!=null){
                 hud.dismiss();
             }
         }
    }

    /**
     * Same flow as ShowIntertistialAds, but the caller supplies the Intent. Unlike that method,
     * show() runs whenever an ad is loaded, without reading isAdmobShow.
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
            if (ScreenSplashScreen.ADMOBInterstitialAd.isLoaded()) {
                ScreenSplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onAdsListner.onAdsFailedToLoad(errorCode);
                        if (hud!=null){
                            hud.dismiss();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        if (hud!=null){
                            hud.dismiss();
                        }
                        onAdsListner.onAdsDismissed();
                        ScreenSplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

                ScreenSplashScreen.ADMOBInterstitialAd.show();
            }else {
                onAdsListner.onAllEmpty();
                if (hud!=null){
                    hud.dismiss();
                }
            }

        } catch (Exception e) {
            if (hud!=null){
                hud.dismiss();
            }
            onAdsListner.onAllEmpty();
        }
    }

    /**
     * Callbacks for one display attempt. onAllEmpty means no ad was shown because none was loaded,
     * display was switched off, or an exception occurred. onAdsDismissed follows the close of a
     * shown ad.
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
