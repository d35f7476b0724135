/*
 * Robolectric tests of AdmobAdsClass's two show methods, run against the AdMob ad that the
 * launcher screen keeps in its static field. Launcher.launch sets both ad ids and both show flags
 * before the screen is created. Each test then reads the dialogs Robolectric recorded, where the
 * first is the progress HUD and a later one is the ad, and checks which screen was started and
 * which events the Recorder saw, in order.
 */
package com.zalretra.iplliveapp.Ads;

import static com.zalretra.iplliveapp.Launcher.clickAndClose;
import static com.zalretra.iplliveapp.Launcher.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.zalretra.iplliveapp.Launcher;
import com.zalretra.iplliveapp.Screen.ScreenSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsClassTest {
    private final Launcher.Recorder recorder = new Launcher.Recorder();

    @Test
    public void opensTheScreenAndShowsTheAdBehindTheHud() {
        // A non-empty id with the flags on, so the screen's ad has already loaded when the class
        // is called.
        ScreenSplashScreen screen = Launcher.launch("unit-1", true);

        new AdmobAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog hud = shown.get(0);
        // Two dialogs, the HUD shown first and then the ad: the HUD stays up while the ad is open
        // and closes with it.
        assertEquals(2, shown.size());
        assertTrue(hud.isShowing());
        clickAndClose(shown.get(1));
        assertFalse(hud.isShowing());
        // The AdMob flow reports a load after the dismissal, and the shared ad is loaded again, as
        // the next line checks.
        assertEquals(asList("impression", "clicked", "dismissed", "loaded"), recorder.events);
        assertTrue(ScreenSplashScreen.ADMOBInterstitialAd.isLoaded());
    }

    @Test
    public void intentCallShowsTheAdWithoutTheFlag() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", false);

        new AdmobAdsClass().ShowIntertistialWithIntentAds(screen, new Intent(screen, ScreenSplashScreen.class), recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        clickAndClose(ShadowDialog.getLatestDialog());
        // Index 0 is the HUD; closing the ad also closes it.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(asList("impression", "clicked", "dismissed", "loaded"), recorder.events);
    }

    @Test
    public void flagOffShowsNoAdReportsAllEmptyAndStillOpensTheScreen() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", false);

        new AdmobAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(ScreenSplashScreen.class.getName(), started(screen));
        // With the flag off only the HUD was shown, and it is already closed, yet the target
        // screen was still started.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asList("empty"), recorder.events);
    }

    @Test
    public void withoutALoadedAdOrAnySharedAdOnlyAllEmptyIsReported() {
        // An empty id leaves the shared ad unloaded; the field is then set to null, and each of
        // the two calls reports only empty without throwing.
        ScreenSplashScreen screen = Launcher.launch("", true);
        new AdmobAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);
        ScreenSplashScreen.ADMOBInterstitialAd = null;
        new AdmobAdsClass().ShowIntertistialAds(screen, ScreenSplashScreen.class, recorder);

        assertEquals(asList("empty", "empty"), recorder.events);
        for (Dialog hud : ShadowDialog.getShownDialogs()) {
            assertFalse(hud.isShowing());
        }
    }
}
