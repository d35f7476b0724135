/*
 * Checks that the manifest's launch intent names ScreenSplashScreen, and that creating that screen
 * with a non-empty id leaves both shared ads loaded even with the show flags off, so loading does
 * not depend on those flags.
 */
package com.zalretra.iplliveapp.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalretra.iplliveapp.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSplashScreenTest {

    @Test
    public void launcherScreenMakesAndLoadsBothSharedAds() {
        ScreenSplashScreen screen = Launcher.launch("unit-1", false);

        assertEquals(ScreenSplashScreen.class.getName(), screen.getPackageManager()
                .getLaunchIntentForPackage("com.zalretra.iplliveapp").getComponent().getClassName());
        assertTrue(ScreenSplashScreen.ADMOBInterstitialAd.isLoaded());
        assertTrue(ScreenSplashScreen.FBinterstitialAd.isAdLoaded());
    }
}
