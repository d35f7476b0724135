/*
 * Robolectric tests of WithoutActivityAdsClass, whose two methods show an ad over the given screen
 * and may finish that screen rather than start another. AdmobFBShowIntertistialAds uses the shared
 * AdMob ad and FBFBShowIntertistialAds the shared Facebook one. The tests check when the screen
 * begins finishing, which events arrive in what order, and whether the shared Facebook ad is
 * replaced.
 */
package com.zalretra.iplliveapp.Ads;

import static com.zalretra.iplliveapp.Launcher.clickAndClose;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.facebook.ads.InterstitialAd;
import com.zalretra.iplliveapp.Launcher;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithoutActivityAdsClassTest {
    private final Launcher.Recorder recorder = new Launcher.Recorder();

    @Test
    public void admobAdClosesTheScreenWhenItCloses() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", true);

        new WithoutActivityAdsClass().AdmobFBShowIntertistialAds(screen, recorder);

        Dialog hud = ShadowDialog.getShownDialogs().get(0);
        assertTrue(hud.isShowing());
        // The screen keeps running while the ad is up and begins finishing only once the ad
        // closes.
        assertFalse(screen.isFinishing());
        clickAndClose(ShadowDialog.getLatestDialog());
        assertFalse(hud.isShowing());
        assertTrue(screen.isFinishing());
        // A load is reported both before the ad is shown and again after it closes.
        assertEquals(asList("loaded", "impression", "clicked", "dismissed", "loaded"), recorder.events);
    }

    @Test
    public void withoutALoadedAdmobAdTheScreenClosesAtOnce() {
        ScreenSplashScreen screen = Launcher.launch("", true);

        new WithoutActivityAdsClass().AdmobFBShowIntertistialAds(screen, recorder);

        // No ad loads with an empty id, so the AdMob path reports empty and finishes the screen
        // straight away.
        assertEquals(asList("empty"), recorder.events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void flagsOffShowNoAdReportAllEmptyAndOnlyAdmobClosesTheScreen() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", false);
        new WithoutActivityAdsClass().FBFBShowIntertistialAds(screen, recorder);
        // With its flag off the Facebook path leaves the screen open, while the AdMob path below
        // finishes it.
        assertFalse(screen.isFinishing());

        new WithoutActivityAdsClass().AdmobFBShowIntertistialAds(screen, recorder);
        // Across both calls only one dialog was shown, and it is closed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(asList("empty", "empty"), recorder.events);
    }

    @Test
    public void facebookAdClosesTheScreenWhenDismissedAndIsMadeAnew() {
        ScreenSplashScreen screen = Launcher.launch("placement-1", true);
        InterstitialAd shownAd = ScreenSplashScreen.FBinterstitialAd;

        new WithoutActivityAdsClass().FBFBShowIntertistialAds(screen, recorder);

        // The Facebook path shows no HUD here: the only dialog is the ad itself.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        clickAndClose(ShadowDialog.getLatestDialog());
        assertTrue(screen.isFinishing());
        assertEquals(asList("loaded", "impression", "clicked", "dismissed"), recorder.events);
        assertNotSame(shownAd, ScreenSplashScreen.FBinterstitialAd);
        assertTrue(ScreenSplashScreen.FBinterstitialAd.isAdLoaded());
    }

    @Test
    public void withoutALoadedFacebookAdTheScreenStaysAndTheAdIsMadeAnew() {
        ScreenSplashScreen screen = Launcher.launch("", true);
        InterstitialAd unloaded = ScreenSplashScreen.FBinterstitialAd;

        new WithoutActivityAdsClass().FBFBShowIntertistialAds(screen, recorder);

        assertEquals(asList("empty"), recorder.events);
        // Without a loaded ad the Facebook path reports empty, leaves the screen open and still
        // replaces the shared ad.
        assertFalse(screen.isFinishing());
        assertNotSame(unloaded, ScreenSplashScreen.FBinterstitialAd);
    }

    @Test
    public void withoutAnySharedAdOnlyAllEmptyIsReportedAndOnlyAdmobClosesTheScreen() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", true);
        // A null Facebook field stays null and the screen stays open; a null AdMob field still
        // leads to finishing.
        ScreenSplashScreen.FBinterstitialAd = null;
        new WithoutActivityAdsClass().FBFBShowIntertistialAds(screen, recorder);
        assertFalse(screen.isFinishing());
        assertNull(ScreenSplashScreen.FBinterstitialAd);

        ScreenSplashScreen.ADMOBInterstitialAd = null;
        new WithoutActivityAdsClass().AdmobFBShowIntertistialAds(screen, recorder);
        assertTrue(screen.isFinishing());
        assertEquals(asList("empty", "empty"), recorder.events);
    }
}
