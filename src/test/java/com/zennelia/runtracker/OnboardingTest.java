/*
 * Walks the first-run path from the splash screen through onboarding to the main screen, using the
 * default shared preferences as the record of every choice. splashThen runs the splash delay and
 * returns the intent it started, and next advances the onboarding pager and lets its delayed work
 * finish. The tests check gender, weight and plan choices as they are stored, and that the unit
 * settings already in preferences decide which unit each picker opens on. They also check that
 * onboarding opened from the profile shows only the plan page, starts nothing and leaves the
 * first-run flag alone.
 */
package com.zennelia.runtracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.zennelia.runtracker.activity.IntroductionActivity;
import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.activity.SplashActivity;
import com.zennelia.runtracker.db.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.open;
import static com.zennelia.runtracker.ScreensTestKit.prefs;
import static com.zennelia.runtracker.ScreensTestKit.started;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static com.zennelia.runtracker.ScreensTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the splash start and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static Intent splashThen(Class<? extends Activity> expected) {
        // Built fresh on each call, so the second call in the first test sees the preferences
        // written by the onboarding run.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by the 1.5 s splash delay so its posted navigation
        // runs; the splash must have finished itself by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return started(splash, expected);
    }

    private static void next(Activity intro) {
        tap(intro.findViewById(R.id.txtNextStep));
        // Idles a further second of looper time so that work delayed by the tap, such as the page
        // change, has run before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstRunPicksGenderWeightAndLevelThenOpensMainAndLaterStartsThere() {
        Intent toIntro = splashThen(IntroductionActivity.class);
        // The splash copied the plan database and the billing stand-in answered unpaid.
        assertTrue(app().getDatabasePath(DataHelper.DATABASE_NAME).exists());
        // The purchase key must exist and be false; the default true passed here would make an
        // unset key fail the next assertion.
        assertTrue(prefs().contains("pref_key_purchase_status"));
        assertFalse(prefs().getBoolean("pref_key_purchase_status", true));

        IntroductionActivity intro = open(IntroductionActivity.class, toIntro);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        TabLayout tabs = intro.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Gender", tabs.getTabAt(0).getText().toString());
        assertEquals("Profile", tabs.getTabAt(1).getText().toString());
        assertEquals("Training", tabs.getTabAt(2).getText().toString());
        tap(pager.findViewById(R.id.imgMen));
        assertEquals(app().getString(R.string.male), prefs().getString("preference_selected_gender", ""));

        next(intro);
        assertEquals(1, pager.getCurrentItem());
        tap(pager.findViewById(R.id.llIntroWeight));
        // The weight sheet is the most recent dialog shown; the two pickers give the whole part
        // and the tenth, so 82 and 5 are stored as 82.5 kg.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.numberKgLbFirst)).setValue(82);
        ((NumberPicker) sheet.findViewById(R.id.numberKgLbSecond)).setValue(5);
        tap(sheet.findViewById(R.id.txtWeightOkay));
        assertFalse(sheet.isShowing());
        assertEquals(82.5f, prefs().getFloat("preference_selected_weight_kg_value", 0f), 0f);
        assertEquals("82.5 " + app().getString(R.string._kg),
                text(pager, R.id.txtIntroWeight));

        next(intro);
        assertEquals(2, pager.getCurrentItem());
        TextView nextStep = intro.findViewById(R.id.txtNextStep);
        assertEquals(app().getString(R.string.done), nextStep.getText().toString());
        tap(pager.findViewById(R.id.llAdvance));
        // The Advance choice is stored as plan id 3; the default 0 makes a missing value fail.
        assertEquals(3, prefs().getInt("preference_selected_plan_id", 0));

        // Done on the last page writes isFirstTime as false, finishes onboarding and starts
        // MainActivity.
        tap(nextStep);
        assertFalse(prefs().getBoolean("isFirstTime", true));
        assertTrue(intro.isFinishing());
        started(intro, MainActivity.class);
        assertEquals(3, prefs().getInt("preference_selected_plan_id", 0));

        // Once onboarding is done, the splash opens the main screen.
        splashThen(MainActivity.class);
    }

    /** The weight and height sheets open on the stored units. */
    @Test
    public void profileSheetsShowTheStoredUnits() {
        // commit() writes synchronously, so the preferences hold the units before the activity is
        // created.
        prefs().edit().putString("preference_selected_weight_kg_lb", app().getString(R.string._lbs))
                .putString("preference_selected_weight_cm_ft", app().getString(R.string._ft_inch)).commit();
        IntroductionActivity intro = open(IntroductionActivity.class, new Intent(app(), IntroductionActivity.class));
        ViewPager pager = intro.findViewById(R.id.view_pager);
        next(intro);
        tap(pager.findViewById(R.id.llIntroWeight));
        // Each picker opens on index 2 because of the stored unit.
        assertEquals(2, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberKgLbText)).getValue());
        tap(pager.findViewById(R.id.llIntroHeight));
        assertEquals(2, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberFtInchCmText)).getValue());
    }

    @Test
    public void fromProfileOnlyThePlanPageShowsAndDoneClosesIt() {
        Intent fromProfile = new Intent(app(), IntroductionActivity.class)
                .putExtra("intro_is_from", "screenProfile");
        IntroductionActivity intro = open(IntroductionActivity.class, fromProfile);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // Opened from the profile, the pager holds a single page and the tab strip is hidden, so
        // the only button already reads Done.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, intro.findViewById(R.id.tabLayout).getVisibility());
        TextView done = intro.findViewById(R.id.txtNextStep);
        assertEquals(app().getString(R.string.done), done.getText().toString());

        tap(pager.findViewById(R.id.llIntermediate));
        assertEquals(2, prefs().getInt("preference_selected_plan_id", 0));
        tap(done);
        assertTrue(intro.isFinishing());
        // Nothing is started, and isFirstTime is still unset or true, so the first-run path is
        // untouched.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(prefs().getBoolean("isFirstTime", true));
    }
}
