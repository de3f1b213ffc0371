/*
 * Checks the splash screen: its labels and countdown, the hand-off to home, an interstitial from
 * Facebook or else AdMob shown before home, no start after the splash is destroyed, and
 * StoreUtils.showAdThenStart with nothing loaded. noFill resets both stubs' static fill flags so
 * that no test's ads leak into later ones.
 */
package com.lorvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.k;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import thai.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void noFill() {
        AudienceNetworkAds.fill = false;
        com.google.android.gms.ads.InterstitialAd.fill = false;
    }

    @Test
    public void launchShowsVersionLessonAndCountdownThenHome() throws Exception {
        SplashActivity splash = (SplashActivity) Screens.launch();
        assertEquals("Version : (1.0)", text(splash, R.id.VersionApplication));
        assertEquals("Lesson : (2)", text(splash, R.id.LessonNumber));
        assertEquals("( 1 / 7 )", text(splash, R.id.textViewSplash));
        Screens.wait(1000);
        assertEquals("( 3 / 7 )", text(splash, R.id.textViewSplash));
        // No screen starts during the first second, and home follows within the next three.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.wait(3000);
        Screens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void filledFacebookInterstitialIsShownAndItsDismissalOpensHome() throws Exception {
        AudienceNetworkAds.fill = true;
        SplashActivity splash = (SplashActivity) Screens.launch();
        Screens.wait(4000);
        Screens.next(splash, MainActivity.class);
        // The stub shows and dismisses the interstitial in a single call, so the dismissal log
        // under k's simple name shows that the listener ran.
        assertTrue(ShadowLog.getLogsForTag(k.class.getSimpleName()).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad dismissed.")));
    }

    @Test
    public void withFacebookEmptyFilledAdMobInterstitialIsShownAndItsDismissalOpensHome()
            throws Exception {
        // Facebook stays unfilled, so the splash falls back to AdMob. isLoaded turning false shows
        // that show ran, since the stub clears the flag only there.
        com.google.android.gms.ads.InterstitialAd.fill = true;
        SplashActivity splash = (SplashActivity) Screens.launch();
        assertTrue(splash.admobInterstitial.isLoaded());
        Screens.wait(4000);
        assertFalse("not shown", splash.admobInterstitial.isLoaded());
        Screens.next(splash, MainActivity.class);
    }

    @Test
    public void leavingDuringTheCountdownOpensNoScreenLater() {
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.wait(1000);
        // Destroying after 1000 ms must cancel the pending countdown, so no start is queued even
        // after 4000 more ms.
        splash.pause().stop().destroy();
        Screens.wait(4000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withNoAdLoadedAndNoAdMobInterstitialHomeStillOpens() throws Exception {
        SplashActivity splash = (SplashActivity) Screens.launch();
        // Passes null for the AdMob interstitial and a Facebook one that never loaded. Home must
        // still start, and the splash must finish.
        StoreUtils.showAdThenStart(null, new InterstitialAd(splash, "placement"), splash,
                SplashActivity.AppState.mainIntent);
        Screens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
