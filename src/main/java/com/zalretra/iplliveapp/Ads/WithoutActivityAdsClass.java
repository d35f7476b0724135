/*
 * Shows a shared interstitial on the current activity and then finishes that activity instead of
 * starting a new one. AdmobFBShowIntertistialAds uses the AdMob ad in
 * ScreenSplashScreen.ADMOBInterstitialAd with a spinner HUD, and calls activity.finish() on each
 * outcome it handles. FBFBShowIntertistialAds uses ScreenSplashScreen.FBinterstitialAd without a
 * HUD and finishes the activity only after a shown ad is dismissed. After a dismissal, or when no
 * ad was loaded, it rebuilds the shared ad from the "FBInter" placement id. Listeners set here
 * stay on the static ad objects, so later loads on those objects report through them.
 */
package com.zalretra.iplliveapp.Ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalretra.iplliveapp.Pref.Preference;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

public class WithoutActivityAdsClass {
    /**
     * Used only by AdmobFBShowIntertistialAds, which overwrites it on each call.
     */
    private KProgressHUD hud;

    /**
     * No activity is started here. The activity passed in is the one that gets finished.
     */
    public void AdmobFBShowIntertistialAds(final Activity activity, final OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
         try {

       // A load failure, a close, the flag off, no loaded ad, or an exception each end with
       // activity.finish().
       // So the activity is closed once the ad is done or unavailable.
       if (ScreenSplashScreen.ADMOBInterstitialAd.isLoaded()){
           ScreenSplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                   onAdsListner.onAdsLoaded();
               }

               @Override
               public void onAdFailedToLoad(int errorCode) {
                   // Reached for any load failure on the shared object while this listener is
                   // attached, including the reload started in onAdClosed.
                   onAdsListner.onAdsFailedToLoad(errorCode);
                   if (hud!=null){
                       hud.dismiss();
                   }
                  activity.finish();
               }

               @Override
               public void onAdOpened() {
                    // Opening the ad is reported as onAdsLoaded, matching how the Facebook display
                    // callback below is reported.
                    onAdsListner.onAdsLoaded();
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
                   onAdsListner.onAdsDismissed();
                   if (hud!=null){
                       hud.dismiss();
                   }
                   //Load the next interstitial into the shared object
                   ScreenSplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                   // finish() runs after loadAd() has been requested, so the reload is already
                   // underway when the screen closes.
                   activity.finish();
               }
           });
           // Display depends on "isAdmobShow". When it is false, show() is skipped, the listener
           // remains installed and the wait ends as with no loaded ad.
           if (Preference.getBoolean(activity,"isAdmobShow")){
               ScreenSplashScreen.ADMOBInterstitialAd.show();
           }else {
               onAdsListner.onAllEmpty();
               if (hud!=null){
                   hud.dismiss();
               }
               activity.finish();
           }

       }else{
           onAdsListner.onAllEmpty();
           if (hud!=null){
               hud.dismiss();
           }
           activity.finish();
       }

         } catch (Exception e) {
             onAdsListner.onAllEmpty();
             if (hud!=null){
                 hud.dismiss();
             }
             activity.finish();
         }
    }

    /**
     * This method has no HUD. Only onInterstitialDismissed calls activity.finish(). The flag-off,
     * not-loaded and exception paths only report onAllEmpty.
     */
    public void FBFBShowIntertistialAds(final Activity activity, final OnIntertistialAdsListner onAdsListner) {

         try {
        if (ScreenSplashScreen.FBinterstitialAd.isAdLoaded()){

            ScreenSplashScreen.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // An ad error is reported as onAdsDismissed rather than onAdsFailedToLoad, and
                    // it does not finish the activity.
                    onAdsListner.onAdsDismissed();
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
                    onAdsListner.onAdsDismissed();
                    // The activity is finished before the ad is rebuilt, so the rebuilt ad takes the
                    // application as its context, with the "FBInter" placement id.
                    activity.finish();
                     if (ScreenSplashScreen.FBinterstitialAd!=null){
                         ScreenSplashScreen.FBinterstitialAd.destroy();
                     }
                    String placementId = Preference.getString(activity,"FBInter");
                    ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(),placementId);
                    ScreenSplashScreen.FBinterstitialAd.loadAd();
                }
            });

            if (Preference.getBoolean(activity,"isFacebookShow")){
                ScreenSplashScreen.FBinterstitialAd.show();
            }else {
                onAdsListner.onAllEmpty();
            }

        }else {
            // With no ad ready, the shared ad is rebuilt with activity itself as its context,
            // unlike the application context used after a dismissal, and loading starts for a
            // later call.
            onAdsListner.onAllEmpty();
            if (ScreenSplashScreen.FBinterstitialAd!=null){
                ScreenSplashScreen.FBinterstitialAd.destroy();
            }
            ScreenSplashScreen.FBinterstitialAd = new InterstitialAd(activity,Preference.getString(activity,"FBInter"));
            ScreenSplashScreen.FBinterstitialAd.loadAd();
        }
         } catch (Exception e) {
             // This also covers a null shared ad, where isAdLoaded() throws a
             // NullPointerException.
             onAdsListner.onAllEmpty();
         }
    }


    /**
     * This is a third, separate nested interface; callers of the two methods in this class
     * implement this one rather than the AdmobAdsClass or FacebookAdsClass versions.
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
