/*
 * Exercises the Me tab of MainActivity, reached the way the app gets there: SplashActivity with
 * onboarding marked done, then the activity it starts after its delay, then the bottom-bar Me
 * button. openMeTab, prefs and text are public static so the activity tests reuse this path. The
 * tests cover the language sheet's search and restart, the steps switch with its sensor and
 * permission checks, the progress reset, and the rows that open other screens. Helpers idle
 * background loopers and force a tall layout, so filter results and every list row can be
 * inspected.
 */
package com.zennelia.runtracker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.EditProfileActivity;
import com.zennelia.runtracker.activity.IntroductionActivity;
import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.activity.PremiumActivity;
import com.zennelia.runtracker.activity.ReminderActivity;
import com.zennelia.runtracker.activity.SplashActivity;
import com.zennelia.runtracker.activity.VoiceTtsActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.WeeklyData;
import com.zennelia.runtracker.trackerservice.SensorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The Me tab (MeFragment in MainActivity), started from the splash as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    public static SharedPreferences prefs() {
        // Every helper and test reads and writes this one default preferences store of the test
        // application.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Splash (onboarding done) → MainActivity → bottom bar Me; returns the tab's view. */
    public static View openMeTab(MainActivity[] out) {
        // commit() is synchronous, so the splash built next already sees isFirstTime as false and
        // heads to MainActivity.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = startedAfterSplash(splash);
        // The intent the splash started is replayed, so MainActivity is built from exactly what
        // the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.ll_Bottom_Me).performClick();
        ShadowLooper.idleMainLooper();
        // Page 2 of the ViewPager must be current after the Me button, or the click reached the
        // wrong tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        out[0] = main;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The pager creates the fragment, so it is found by type among those the fragment
            // manager holds.
            if (f instanceof MeFragment) return f.requireView();
        }
        throw new AssertionError("MeFragment not shown");
    }

    static Intent startedAfterSplash(Activity splash) {
        // 1500 ms covers the splash's delayed start, which StartTest pins between 1400 and 1500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the list filter's background thread, then its result on the main thread. */
    private static void idleFilter() {
        // Android's Filter does its filtering on a non-main looper and publishes the result on the
        // main one. So every other looper is idled first, then the main looper.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out tall enough to bind every row; returns "name" or "name*" (done mark). */
    private static List<String> rows(RecyclerView rv) {
        // An exact 1000 by 5000 measure and layout leaves room to bind all 22 rows at once, so
        // getChildCount covers the whole list and not only the rows that fit a screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(text(row, R.id.txtLanguageTitle)
                    + (row.findViewById(R.id.imgDone).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    private static Locale locale(Activity a) {
        // The first locale in the configuration is the one the activity's resources were built
        // with.
        return a.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void languageSheetSearchesSavesAndRestartsInTheChosenLanguage() {
        // Hindi is stored before the tab opens, so both the row text and the activity locale start
        // from it.
        prefs().edit().putString("preference_selected_language", "Hindi").commit();
        MainActivity[] main = new MainActivity[1];
        View me = openMeTab(main);
        assertEquals("Hindi", text(me, R.id.txtLanguage));
        assertEquals("hi", locale(main[0]).getLanguage());

        me.findViewById(R.id.llLanguage).performClick();
        ShadowLooper.idleMainLooper();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView rv = sheet.findViewById(R.id.rvLanguage);
        List<String> all = rows(rv);
        // There are 22 languages in total, with English first and the stored Hindi second, marked
        // done.
        assertEquals(22, all.size());
        assertEquals("English", all.get(0));
        assertEquals("Hindi*", all.get(1));

        EditText search = sheet.findViewById(R.id.edtFindLang);
        // The leading and trailing spaces and the upper case still match the three names
        // containing "ja", including Punjabi, where the match is inside the word.
        search.setText(" JA ");
        idleFilter();
        assertEquals(Arrays.asList("Japanese", "Javanese", "Punjabi"), rows(rv));
        search.setText("");
        // The empty query is checked without idleFilter, so clearing the search has to restore the
        // full list without waiting on the filter thread.
        assertEquals(all, rows(rv));
        search.setText("ja");
        idleFilter();
        // Position 1 of the "ja" result is Javanese, the row clicked next.
        assertEquals("Javanese", rows(rv).get(1));

        rv.getChildAt(1).performClick();
        assertEquals("Javanese", prefs().getString("preference_selected_language", ""));
        Intent restart = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Only these two flag bits are masked, so other flags on the restart intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(main[0].isFinishing());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Both the restarted splash and the MainActivity it starts use jv, so the saved choice
        // sets the locale across the restart.
        assertEquals("jv", locale(splash).getLanguage());
        Activity again = Robolectric.buildActivity(MainActivity.class, startedAfterSplash(splash))
                .setup().get();
        assertEquals("jv", locale(again).getLanguage());
    }

    @Test
    public void stepsSwitchStartsAndStopsTheStepCounterService() {
        // A step counter sensor and a granted ACTIVITY_RECOGNITION permission let the first click
        // turn the switch on without any dialog.
        shadowOf(app.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        MainActivity[] main = new MainActivity[1];
        SwitchCompat steps = openMeTab(main).findViewById(R.id.switchSteps);
        assertFalse(steps.isChecked());

        steps.performClick();
        assertTrue(prefs().getBoolean("preference_steps_switch_on_off", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SensorListener.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real service instance, which must post a
        // foreground notification once its start command runs.
        SensorListener service = Robolectric.buildService(SensorListener.class, started)
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        steps.performClick();
        // A second click turns the switch off, clears the preference and stops the same service.
        assertFalse(prefs().getBoolean("preference_steps_switch_on_off", true));
        assertEquals(SensorListener.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void stepsSwitchFallsBackOffWithoutSensorOrPermission() {
        MainActivity[] main = new MainActivity[1];
        SwitchCompat steps = openMeTab(main).findViewById(R.id.switchSteps);

        // No step counter: the dialog explains it and the switch stays off.
        steps.performClick();
        // With no step counter, the click shows the explanation dialog instead of starting the
        // service or asking for permission.
        AlertDialog noSensor = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(noSensor.isShowing());
        assertEquals(app.getString(R.string.no_sensor_explain),
                shadowOf(noSensor).getMessage().toString());
        noSensor.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(noSensor.isShowing());
        assertFalse(steps.isChecked());
        assertFalse(prefs().getBoolean("preference_steps_switch_on_off", true));
        assertNull(shadowOf(app).getNextStartedService());
        // The permission is never requested while the sensor is missing.
        assertNull(shadowOf(main[0]).getLastRequestedPermission());

        // With the sensor but the activity-recognition permission denied: switched back off.
        shadowOf(app.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // Now the sensor exists but the permission was not granted, so the service starts before
        // the permission answer arrives.
        steps.performClick();
        assertNotNull(shadowOf(app).getNextStartedService());
        ShadowActivity.PermissionsRequest request = shadowOf(main[0]).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACTIVITY_RECOGNITION),
                Arrays.asList(request.requestedPermissions));
        // Robolectric does not answer permission requests, so the denial is delivered to the
        // activity by hand.
        main[0].onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertFalse(steps.isChecked());
        assertFalse(prefs().getBoolean("preference_steps_switch_on_off", true));
        // The denial stops the service that was just started and switches the row back off.
        assertNotNull(shadowOf(app).getNextStoppedService());
        // The last request is still the same object, so the denial did not trigger a second
        // permission request.
        assertTrue(request == shadowOf(main[0]).getLastRequestedPermission());
    }

    @Test
    public void resetProgressRecopiesTheBundledDatabase() {
        DataHelper db = new DataHelper(app);
        // Marks the first row of getWeekWiseData(1, 1) complete and adds a history row for it, so
        // the reset has progress and history to clear.
        WeeklyData day = db.getWeekWiseData(1, 1).get(0);
        db.updateCompleteDay(1, day.getId(), day.getDayName(), day.getWeekName(), 1);
        db.addHistory(day.getId(), "1", "1", 55.0, 1, "2024-05-06 10:00:00", "1.2", "00:20:00", 1, "");
        MainActivity[] main = new MainActivity[1];
        View me = openMeTab(main);
        // The tab counts the one completed day before the reset.
        assertEquals("1", text(me, R.id.txtTotalDoneDay));
        assertEquals(1, db.getWeekDayOfHistory(1).size());

        me.findViewById(R.id.llResetProgress).performClick();
        androidx.appcompat.app.AlertDialog confirm =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the reset, and idling lets its work and restart run.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, db.getTotalCompletedDays(1));
        assertTrue(db.getWeekDayOfHistory(1).isEmpty());
        // isRunning is back to 1 on the first row and the history is empty, as in a freshly copied
        // database.
        assertEquals(1, db.getWeekWiseData(1, 1).get(0).isRunning());
        // After the reset, MainActivity is started again and the current instance finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main[0].isFinishing());
    }

    @Test
    public void rowsOpenTheirScreensAndTheLevelRowOnlyThePlanPage() {
        MainActivity[] main = new MainActivity[1];
        View me = openMeTab(main);
        // rowIds and screens are parallel arrays: each row's id sits at the same index as the
        // screen it must start.
        int[] rowIds = {R.id.llEditProfile, R.id.llPremium, R.id.llProfileReminder,
                R.id.llVoiceOption, R.id.llLevel};
        Class<?>[] screens = {EditProfileActivity.class, PremiumActivity.class,
                ReminderActivity.class, VoiceTtsActivity.class, IntroductionActivity.class};
        // opened keeps the last intent, the Level row's, for the introduction checks after the
        // loop.
        Intent opened = null;
        for (int i = 0; i < rowIds.length; i++) {
            me.findViewById(rowIds[i]).performClick();
            opened = shadowOf(main[0]).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }

        IntroductionActivity intro =
                Robolectric.buildActivity(IntroductionActivity.class, opened).setup().get();
        // Opened from the Level row, the introduction has a single page, hides its tabs and labels
        // its button Done.
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, intro.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(intro.getString(R.string.done), text(intro.getWindow().getDecorView(), R.id.txtNextStep));
        intro.findViewById(R.id.txtNextStep).performClick();
        assertTrue(intro.isFinishing());
        // Done only finishes the introduction and starts no other activity.
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
