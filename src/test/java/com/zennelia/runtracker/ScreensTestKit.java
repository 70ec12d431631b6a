/*
 * Provides the shared steps of the Robolectric screen tests. A screen is opened through full
 * setup, a view is tapped, a label is read, and the intent a screen started is popped and checked.
 * Every step that can post work idles the main looper afterwards, so assertions run against
 * settled views.
 */
package com.zennelia.runtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small steps shared by the screen tests: open a screen, tap a view, read what it started. */
final class ScreensTestKit {
    private ScreensTestKit() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() moves the activity through create, start and resume and makes it visible; idling
        // afterwards runs what it posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void tap(View view) {
        // Fails here with an assertion rather than a NullPointerException when the id is absent
        // from the layout being searched.
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        // The id must name a TextView or one of its subclasses; any other view type fails the
        // cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity started from the given one, checked to be of the expected class. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        // Pops the oldest start not yet read from the activity's queue, so repeated calls return
        // successive starts in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
