/*
 * Runs the real app start under Robolectric as a demonstration. The splash screen is launched, its
 * delay is let pass, and whatever screen it started is built from that same intent. The screen's
 * visible texts are then printed to standard output; nothing is asserted.
 */
package com.zennelia.runtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennelia.runtracker.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as an example (not part of the test run: see README): launches the launcher activity
 * SplashActivity with MyApplication under Robolectric, lets the 1.5 s splash delay pass and prints
 * the screen that opened, with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class of the opened screen comes from the intent's component name, so the example
        // follows whichever screen the splash chose.
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Opened: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Returning early on a hidden view also skips all of its children, so text inside a GONE
        // or INVISIBLE group is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so icon-only and blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
