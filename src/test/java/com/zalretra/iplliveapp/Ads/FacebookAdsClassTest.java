/*
 * Robolectric tests of FacebookAdsClass's two show methods, run against the Facebook ad that the
 * launcher screen keeps in a static field. Besides the dialogs shown, the events in order and the
 * screen started, they check that after a show, or a call with no loaded ad, the field holds a new
 * ad instance. A null field is left null.
 */
package com.zalretra.iplliveapp.Ads;

import static com.zalretra.iplliveapp.Launcher.clickAndClose;
import static com.zalretra.iplliveapp.Launcher.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;
import com.zalretra.iplliveapp.Launcher;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsClassTest {
    private final Launcher.Recorder recorder = new Launcher.Recorder();

    @Test
    public void opensTheScreenShowsTheAdAndMakesItAnew() {
        ScreenSplashScreen screen = Launcher.launch("placement-1", true);
        // Kept so that after the close the test can tell the field was given a new ad.
        InterstitialAd shownAd = ScreenSplashScreen.FBinterstitialAd;

        new FacebookAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog hud = shown.get(0);
        assertEquals(2, shown.size());
        assertTrue(hud.isShowing());
        clickAndClose(shown.get(1));
        assertFalse(hud.isShowing());
        // Unlike the AdMob flow, the load is reported first, and the replacement ad's load adds no
        // event even though the new ad is loaded.
        assertEquals(asList("loaded", "impression", "clicked", "dismissed"), recorder.events);
        assertNotSame(shownAd, ScreenSplashScreen.FBinterstitialAd);
        // The shown ad is spent, and the field now holds a different instance that has loaded.
        assertFalse(shownAd.isAdLoaded());
        assertTrue(ScreenSplashScreen.FBinterstitialAd.isAdLoaded());
    }

    @Test
    public void intentCallShowsTheAdWithoutTheFlag() {
        ScreenSplashScreen screen = Launcher.launch("placement-1", false);
        InterstitialAd shownAd = ScreenSplashScreen.FBinterstitialAd;

        new FacebookAdsClass().ShowIntertistialWithIntentAds(screen, new Intent(screen, ScreenSplashScreen.class), recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        clickAndClose(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(asList("loaded", "impression", "clicked", "dismissed"), recorder.events);
        assertNotSame(shownAd, ScreenSplashScreen.FBinterstitialAd);
        assertTrue(ScreenSplashScreen.FBinterstitialAd.isAdLoaded());
    }

    @Test
    public void flagOffShowsNoAdReportsAllEmptyAndStillOpensTheScreen() {
        ScreenSplashScreen screen = Launcher.launch("placement-1", false);

        new FacebookAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        // Only the HUD was shown, it is already closed, and no ad dialog followed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asList("empty"), recorder.events);
    }

    @Test
    public void withoutALoadedAdTheSharedAdIsMadeAnewFromTheSetting() {
        ScreenSplashScreen screen = Launcher.launch("", true);
        // Launching with an empty id leaves an unloaded ad. The setting is changed to placement-2
        // afterwards to show that the new ad is built from the current setting, since only with
        // that id can it load, as the last assert checks.
        InterstitialAd unloaded = ScreenSplashScreen.FBinterstitialAd;
        Launcher.prefs().edit().putString("FBInter", "placement-2").commit();

        new FacebookAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(asList("empty"), recorder.events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(unloaded, ScreenSplashScreen.FBinterstitialAd);
        assertTrue(ScreenSplashScreen.FBinterstitialAd.isAdLoaded());
    }

    @Test
    public void withoutAnySharedAdOnlyAllEmptyIsReported() {
        ScreenSplashScreen screen = Launcher.launch("placement-1", true);
        // With no ad in the field the class reports empty and creates none, so the field stays
        // null.
        ScreenSplashScreen.FBinterstitialAd = null;

        new FacebookAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(asList("empty"), recorder.events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ScreenSplashScreen.FBinterstitialAd);
    }
}
