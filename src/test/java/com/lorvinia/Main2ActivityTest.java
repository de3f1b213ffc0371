/*
 * Opens each lesson from the home screen by its button and checks the lesson screen. The checks
 * cover the two-column word list, the title, the view-mode buttons, clip playback, the three ways
 * back home, and interstitials shown on return. Every test starts from Screens.home, so the splash
 * countdown runs and fills the static AppState first. noFill clears the Facebook stub's static
 * fill flag after each test so that later tests load nothing.
 */
package com.lorvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import thai.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Index n-1 holds the home-screen button for lesson n.
     */
    private static final int[] BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
            R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
    /** Each section's first and last index in the word arrays, as the job gives them. */
    private static final int[][] RANGES = {{19, 78}, {79, 104}, {6, 18}, {105, 108}, {117, 128},
            {109, 116}};

    @After
    public void noFill() {
        AudienceNetworkAds.fill = false;
    }

    /**
     * n must be 1 to 6; any other value throws ArrayIndexOutOfBoundsException on BUTTONS.
     */
    static Main2Activity openLesson(MainActivity home, int n) {
        home.findViewById(BUTTONS[n - 1]).performClick();
        return Screens.next(home, Main2Activity.class);
    }

    /** Row's left and right column texts. */
    static String[] row(Main2Activity lesson, int position) {
        ListView list = lesson.findViewById(R.id.list66);
        // Asks the adapter for the row directly, with no recycled view, so rows that the ListView
        // never laid out can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return new String[] {((TextView) row.findViewById(R.id.text111)).getText().toString(),
                ((TextView) row.findViewById(R.id.text222)).getText().toString()};
    }

    private static String[] array(int id) {
        // Reads from the application's resources, so a test's qualifiers, such as fr, select the
        // localised array.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    @Test
    public void eachLessonButtonShowsItsSectionSideBySide() throws Exception {
        MainActivity home = Screens.home();
        String[] thai = array(R.array.list2);
        String[] english = array(R.array.EnglishWordsOriginal);
        for (int n = 1; n <= 6; n++) {
            Main2Activity lesson = openLesson(home, n);
            int first = RANGES[n - 1][0];
            int last = RANGES[n - 1][1];
            // selectedIndex is one-based and matches n, while the title and RANGES use n-1.
            assertEquals(n, (int) SplashActivity.AppState.selectedIndex);
            assertEquals(english[n - 1], lesson.getTitle().toString());
            ListAdapter rows = ((ListView) lesson.findViewById(R.id.list66)).getAdapter();
            // The count is the inclusive span, so lesson 1 gives 78 - 19 + 1 = 60 rows.
            assertEquals(last - first + 1, rows.getCount());
            // Row 0 pairs the words at the range's first index, and the last row pairs those at
            // its last index, joined with | for a single comparison.
            assertEquals(thai[first] + "|" + english[first], String.join("|", row(lesson, 0)));
            assertEquals(thai[last] + "|" + english[last],
                    String.join("|", row(lesson, rows.getCount() - 1)));
        }
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherDeviceLanguageShowsTheLocalisedEnglishColumn() throws Exception {
        Main2Activity lesson = openLesson(Screens.home(), 3);
        // Lesson 3 starts at index 6, and under the fr qualifier its English column shows the
        // French word.
        assertEquals("Bonjour", row(lesson, 0)[1]);
        // In this locale the title comes from EnglishWords rather than EnglishWordsOriginal, so
        // the title follows the device language too.
        assertEquals(array(R.array.EnglishWords)[2], lesson.getTitle().toString());
    }

    @Test
    public void languageCodeOfListedAndUnlistedNames() {
        SplashActivity.AppState.languageName = "French";
        assertEquals("fr", Main2Activity.getLanguageCode());
        SplashActivity.AppState.languageName = "Thai";
        // A name missing from the mapping gives null, as Thai does here.
        assertNull(Main2Activity.getLanguageCode());
    }

    @Test
    public void viewButtonsShowEnglishOnlyTranslationOnlyOrBoth() throws Exception {
        Main2Activity lesson = openLesson(Screens.home(), 4);
        String thai = array(R.array.list2)[105];
        String english = array(R.array.EnglishWordsOriginal)[105];
        // Lesson 4 starts at index 105. Each row is rebuilt after the click, so it shows the
        // current mode: button1111 blanks the Thai column, button1222 blanks the English one, and
        // button1333 restores both.
        lesson.findViewById(R.id.button1111).performClick();
        assertEquals("|" + english, String.join("|", row(lesson, 0)));
        lesson.findViewById(R.id.button1222).performClick();
        assertEquals(thai + "|", String.join("|", row(lesson, 0)));
        lesson.findViewById(R.id.button1333).performClick();
        assertEquals(thai + "|" + english, String.join("|", row(lesson, 0)));
    }

    @Test
    public void playButtonPlaysTheRowsClipAndAnOutOfRangePositionReplaysIt() throws Exception {
        // Registers a 500 ms clip for every source, so the shadow player has something to load and
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Main2Activity lesson = openLesson(Screens.home(), 2);
        ListView list = lesson.findViewById(R.id.list66);
        // Lesson 2's range starts at 79, so row 3 plays index 82, named a83.
        View row = list.getAdapter().getView(3, null, list);
        row.findViewById(R.id.imageButton67).performClick();
        String clip = "android.resource://thai.courses.offline/raw/a83";
        assertEquals(clip, shadowOf(Main2Activity.mediaPlayer).getSourceUri().toString());
        assertTrue(Main2Activity.mediaPlayer.isPlaying());

        ((WordListAdapter) list.getAdapter()).playClip(130);
        assertEquals(clip, shadowOf(Main2Activity.mediaPlayer).getSourceUri().toString());
        assertTrue(Main2Activity.mediaPlayer.isPlaying());
    }

    @Test
    public void homeBackAndExitReleaseThePlayerAndReturnHome() throws Exception {
        MainActivity home = Screens.home();
        Main2Activity lesson = openLesson(home, 1);
        // The imageButton222 button, the exit item and back each set mediaPlayer to null and start
        // MainActivity. Screens.next checks that start and yields the home screen used for the
        // next round.
        lesson.findViewById(R.id.imageButton222).performClick();
        assertNull(Main2Activity.mediaPlayer);
        home = Screens.next(lesson, MainActivity.class);

        lesson = openLesson(home, 1);
        shadowOf(lesson).clickMenuItem(R.id.action_exit);
        assertNull(Main2Activity.mediaPlayer);
        home = Screens.next(lesson, MainActivity.class);

        lesson = openLesson(home, 1);
        lesson.onBackPressed();
        assertNull(Main2Activity.mediaPlayer);
        Screens.next(lesson, MainActivity.class);
    }

    @Test
    public void onTheThirdFifthAndSeventhArrivalALoadedInterstitialIsShownFirst() throws Exception {
        // With fill on, every lesson's interstitial loads. launchCount reads 2 on the first lesson
        // opened and rises by one on each later one.
        AudienceNetworkAds.fill = true;
        MainActivity home = Screens.home();
        for (int arrival = 2; arrival <= 7; arrival++) {
            assertEquals(arrival, (int) SplashActivity.AppState.launchCount);
            Main2Activity lesson = openLesson(home, 1);
            assertTrue(lesson.fbInterstitial.isAdLoaded());
            lesson.onBackPressed();
            // On odd arrivals (3, 5 and 7) back shows the ad, and the stub clears its loaded flag
            // when it shows. On even arrivals the ad stays loaded.
            assertEquals("arrival " + arrival, arrival % 2 == 1, !lesson.fbInterstitial.isAdLoaded());
            home = Screens.next(lesson, MainActivity.class);
        }
    }
}
