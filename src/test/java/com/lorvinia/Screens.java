/*
 * Every helper builds activities with Robolectric's setup, which runs them up to resumed. next
 * follows the intent that the previous screen queued, so tests chain launch, wait and next the way
 * a user moves from screen to screen, with the main looper's clock advanced only through wait.
 */
package com.lorvinia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a device would: the launcher intent, the clock, and each started screen. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that the manifest declares for the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity; the assert then fails with a message
        // instead of a NullPointerException below.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread's clock run on. */
    static void wait(int millis) {
        // Runs every main-looper task whose due time falls inside the window, so countdowns and
        // delayed posts fire in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the screen that from asked for last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees only
        // later starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home screen that the splash leads to once its countdown is over. */
    static MainActivity home() throws ClassNotFoundException {
        Activity splash = launch();
        // The splash has started nothing by 1000 ms and has started home by 4000 ms.
        wait(4000);
        return next(splash, MainActivity.class);
    }
}
