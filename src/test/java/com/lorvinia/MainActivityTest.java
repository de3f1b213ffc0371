/*
 * Checks the toolbar actions and banners of the home and lesson screens. These cover the store
 * links for rating and other apps, the web fallback, the switch driven by AppState.storeName,
 * sharing, the Facebook-then-AdMob banner fallback and exit. A further check makes sure a screen
 * restored without the splash hands off to it. opened clicks a menu item and returns the data URI
 * of the activity that the click started.
 */
package com.lorvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import thai.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's own package, which appears in every store and share link.
     */
    private static final String APP = "thai.courses.offline";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        AudienceNetworkAds.fill = false;
    }

    private String opened(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        // Throws NullPointerException if the click started nothing, so a missing start fails the
        // test.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void restoredStraightIntoHomeOrALessonTheAppStartsOverFromTheSplash()
            throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class,
                Main2Activity.class)) {
            // a new process, in which the splash has set nothing
            for (Field field : SplashActivity.AppState.class.getDeclaredFields()) {
                // field.set with a null target works only for static, accessible, non-primitive
                // fields, so every AppState field must be one. A private or primitive field would
                // throw here.
                field.set(null, null);
            }
            // Creating with a non-null Bundle makes the activity see restored state, as after its
            // process was killed.
            Activity restored = Robolectric.buildActivity(screen).create(new Bundle()).get();
            Screens.next(restored, SplashActivity.class);
            // Each screen must start the splash and finish itself rather than show its own
            // content.
            assertTrue(restored.isFinishing());
        }
    }

    @Test
    public void rateAndOtherAppsOpenTheGoogleStoreAndTheLessonRateToo() throws Exception {
        MainActivity home = Screens.home();
        assertEquals("market://details?id=" + APP, opened(home, R.id.action_rate));
        assertEquals("market://details?id=org.example.courses.third",
                opened(home, R.id.action_download_third));
        home.findViewById(R.id.imageButton1).performClick();
        Main2Activity lesson = Screens.next(home, Main2Activity.class);
        assertEquals("market://details?id=" + APP, opened(lesson, R.id.action_rate));
    }

    @Test
    public void withNoStoreAppTheWebPageOpens() throws Exception {
        MainActivity home = Screens.home();
        String page = "http://play.google.com/store/apps/details?id=" + APP;
        // Registers a browser only for the web URL. checkActivities(true) then makes startActivity
        // throw for unresolved intents, so the market URI fails and the code must fall back to the
        // http page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(app).checkActivities(true);
        assertEquals(page, opened(home, R.id.action_rate));
    }

    @Test
    public void samsungStoreTargetsAndHidesTheThirdAndFourthDownloads() throws Exception {
        MainActivity home = Screens.home();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_download_third).isVisible());
        SplashActivity.AppState.storeName = "samsung";
        // A new storeName takes effect only when the menu is rebuilt. invalidateOptionsMenu posts
        // that rebuild, so the main looper is idled before the menu is read again.
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_download_first).isVisible());
        assertFalse(menu.findItem(R.id.action_download_third).isVisible());
        assertFalse(menu.findItem(R.id.action_download_fourth).isVisible());
        // Under the samsung store, both rating and the other-app downloads use samsungapps
        // ProductDetail URIs instead of market URIs.
        assertEquals("samsungapps://ProductDetail/" + APP, opened(home, R.id.action_rate));
        assertEquals("samsungapps://ProductDetail/org.example.courses.first",
                opened(home, R.id.action_download_first));
    }

    @Test
    public void shareFromHomeAndLessonOffersThePlayLink() throws Exception {
        MainActivity home = Screens.home();
        shadowOf(home).clickMenuItem(R.id.action_share_appli);
        assertShared(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.imageButton2).performClick();
        Main2Activity lesson = Screens.next(home, Main2Activity.class);
        shadowOf(lesson).clickMenuItem(R.id.action_share_appli);
        assertShared(shadowOf(lesson).getNextStartedActivity());
    }

    private static void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Share(Learn Thai)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + APP,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void failedFacebookBannerShowsTheAdMobBannerLoadedThreeSecondsLater() throws Exception {
        // Both static requests are cleared so that their later creation can be observed.
        MainActivity.adRequest = null;
        Main2Activity.bannerRequest = null;
        MainActivity home = Screens.home();
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.row7)).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_view111).getVisibility());
        home.findViewById(R.id.imageButton1).performClick();
        Main2Activity lesson = Screens.next(home, Main2Activity.class);
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ad_view333).getVisibility());
        // Both AdMob views are visible at once, but their requests are built only after 3000 ms of
        // main-looper time.
        assertNull(MainActivity.adRequest);
        assertNull(Main2Activity.bannerRequest);
        Screens.wait(3000);
        assertNotNull(MainActivity.adRequest);
        assertNotNull(Main2Activity.bannerRequest);
    }

    @Test
    public void filledFacebookBannerKeepsTheAdMobBannerHidden() throws Exception {
        AudienceNetworkAds.fill = true;
        MainActivity home = Screens.home();
        // With the Facebook banner filled, the AdMob view under it stays GONE.
        assertEquals(View.GONE, home.findViewById(R.id.ad_view111).getVisibility());
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        MainActivity home = Screens.home();
        shadowOf(home).clickMenuItem(R.id.action_exit);
        assertTrue(home.isFinishing());
    }
}
