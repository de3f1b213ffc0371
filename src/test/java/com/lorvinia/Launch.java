/*
 * Walks the whole visible view tree of the home screen depth first. It prints the text of each
 * nonempty TextView and the resource entry name of each ImageButton, each indented by two spaces,
 * so a run shows what the first real screen displays.
 */
package com.lorvinia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the app at its launcher activity with Robolectric as the host,
 * lets the splash count down, and prints what the screen it reaches shows.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity home = Screens.home();
        System.out.println("Screen: " + home.getClass().getSimpleName() + " - " + home.getTitle());
        // The decor view is the window's root, so the walk covers the toolbar and the content
        // alike.
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is hidden or gone is skipped together with its whole subtree, because the
        // recursion below is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews, so a labelled button prints its label here.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            // getResourceEntryName throws Resources.NotFoundException for a button that has no id.
            System.out.println("  [" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
