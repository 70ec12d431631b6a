/*
 * Plays days of the built-in plans through the run screen, launched from a day's detail screen by
 * RunSupport, with location granted before each test and every run screen torn down after it.
 * Simulated fixes and looper time drive the screen: fixes add distance and route points, idle runs
 * the countdown, the segment timers and the end of a day, and the tests click Next, Previous,
 * Pause, Resume and Quit. Results are read from views, the text-to-speech shadow, the intent that
 * opens the completed screen, the history rows and the week's day flags in DataHelper.
 */
package com.zennelia.runtracker.run;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.CompletedRunActivity;
import com.zennelia.runtracker.activity.RunTrackingCountActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.HistoryDetailData;
import com.zennelia.runtracker.pojo.WeeklyData;
import com.zennelia.runtracker.utils.MyApplication;
import com.zennelia.runtracker.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zennelia.runtracker.run.RunSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the run screen, from a day's play button to the completed screen. */
@RunWith(RobolectricTestRunner.class)
public class RunTrackingTest {
    /**
     * Made in setUp and shared by a test's steps.
     */
    private DataHelper db;

    @Before
    public void setUp() {
        grantLocation();
        db = db();
    }

    @After
    public void tearDown() {
        // Runs every test, so screens a test did not quit are also destroyed before the next test
        // starts.
        destroyRuns();
    }

    @Test
    public void aDayRunToItsEndRecordsDistanceAndHistoryAndUnlocksTheNextDay() {
        // getWeekWiseData(week, plan) here gives plan 1's first week; its first day is played.
        WeeklyData day = db.getWeekWiseData(1, 1).get(0);
        RunTrackingCountActivity run = startRun(day);
        assertEquals(View.GONE, run.findViewById(R.id.llCountDownTimer).getVisibility());
        assertEquals("Walk", text(run, R.id.txtRunName));
        assertEquals("1/7", text(run, R.id.txtTotalRun));
        // The first segment's announcement, read from the shared text-to-speech shadow; its
        // spacing must match exactly.
        assertEquals("Walk for  2  minutes",
                shadowOf(MyApplication.Companion.getTextToSpeech()).getLastSpokenText());

        // Three fixes, each 0.005° of latitude further north, span about 1.11 km in all, which the
        // screen shows as 0.69.
        fix(run, 51.500, -0.1);
        fix(run, 51.505, -0.1);
        fix(run, 51.510, -0.1);
        assertEquals("0.69", text(run, R.id.txtDistanceOfRun));
        // The map is caught in a one-element array because the lambda can only write into an
        // effectively final holder; idle(0) lets the callback run, and the last polyline must hold
        // all three fixes.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) run.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map[0] = ready);
        idle(0);
        assertEquals(3, map[0].polylines.get(map[0].polylines.size() - 1).getPoints().size());

        // Eleven minutes of looper time outlast the day's segments, so the screen has finished
        // itself and started the completed screen.
        idle(11 * 60_000);
        Intent done = shadowOf(run).getNextStartedActivity();
        assertEquals(CompletedRunActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(run.isFinishing());
        List<HistoryDetailData> rows = history(1);
        assertEquals(1, rows.size());
        HistoryDetailData row = rows.get(0);
        // The extras the completed screen reads must match the saved row: id, distance, a hh:mm:ss
        // duration and calories.
        assertEquals(row.getHId(), done.getIntExtra("historyDataId", 0));
        assertEquals(day.getId(), row.getHDayId());
        assertEquals("0.69", row.getHTotalDistance());
        assertEquals("0.69", done.getStringExtra("totalDistanceForRunAndWalk"));
        assertTrue(row.getHTotalDuration().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(row.getHTotalDuration(), done.getStringExtra("totalTimeForRunAndWalk"));
        assertEquals(row.getHBurnKcal(), Double.parseDouble(done.getStringExtra("totalCaloriesForRunAndWalk")), 0);
        // Splitting on "latitude" gives one piece more than there are occurrences, so three points
        // make four pieces.
        assertEquals(3, done.getStringExtra("latLongData").split("latitude").length - 1);

        // Ending a day marks it complete and not running, and the next day of the week becomes the
        // running one.
        List<WeeklyData> week = db.getWeekWiseData(1, 1);
        assertEquals(1, week.get(0).isDayComplete());
        assertEquals(0, week.get(0).isRunning());
        assertEquals(1, week.get(1).isRunning());
    }

    /** Plan 2's rows have ids 29..56: its days too unlock the next one. */
    @Test
    public void nextSkipsThroughAPlanTwoDayWhoseEndUnlocksItsNextDay() {
        // With plan 2 selected, the finished day's row is found under plan 2, as history(2) checks
        // below.
        Utils.INSTANCE.setPref(app(), "preference_selected_plan_id", 2);
        WeeklyData day = db.getWeekWiseData(1, 2).get(0);
        RunTrackingCountActivity run = startRun(day);
        assertEquals("1/15", text(run, R.id.txtTotalRun));
        run.findViewById(R.id.imgNextRunWalk).performClick();
        idle(0);
        assertEquals("2/15", text(run, R.id.txtTotalRun));
        assertEquals("Run", text(run, R.id.txtRunName));
        // Fourteen more clicks: thirteen step from 2/15 to 15/15 and the last passes the end,
        // which ends the day without waiting for any timer.
        for (int i = 2; i <= 15; i++) {
            run.findViewById(R.id.imgNextRunWalk).performClick();
            idle(0);
        }
        assertTrue(run.isFinishing());
        assertEquals(1, history(2).size());
        List<WeeklyData> week = db.getWeekWiseData(1, 2);
        assertEquals(1, week.get(0).isDayComplete());
        assertEquals(1, week.get(1).isRunning());
    }

    @Test
    public void pauseStopsTheSegmentAndTimeLeftAndResumeContinuesThem() {
        RunTrackingCountActivity run = startRun(db.getWeekWiseData(1, 1).get(0));
        // Ten seconds into the first segment, so both clocks have moved off their start values.
        idle(10_000);
        run.findViewById(R.id.imgPauseCount).performClick();
        assertEquals(View.VISIBLE, run.findViewById(R.id.llResumeEndView).getVisibility());
        int segment = seconds(text(run, R.id.txtTotalTimeRunning));
        int left = seconds(text(run, R.id.txtTimeLeft));
        // Thirty paused seconds must change neither clock.
        idle(30_000);
        assertEquals(segment, seconds(text(run, R.id.txtTotalTimeRunning)));
        assertEquals(left, seconds(text(run, R.id.txtTimeLeft)));

        run.findViewById(R.id.llResume).performClick();
        assertEquals(View.GONE, run.findViewById(R.id.llResumeEndView).getVisibility());
        idle(10_000);
        // One second of tolerance allows for where the resumed timers' tick boundary falls.
        assertEquals(segment - 10, seconds(text(run, R.id.txtTotalTimeRunning)), 1);
        assertEquals(left - 10, seconds(text(run, R.id.txtTimeLeft)), 1);
    }

    /** Plan 3 week 2: a 64-minute day of 4-minute walks and 2-minute runs. */
    @Test
    public void previousReturnsToTheLastSegmentAndItsTimeOnAnHourLongDay() {
        RunTrackingCountActivity run = startRun(db.getWeekWiseData(2, 3).get(0));
        assertEquals("1/21", text(run, R.id.txtTotalRun));
        assertEquals(64 * 60, seconds(text(run, R.id.txtTimeLeft)), 1);
        // Previous on the first segment leaves it there.
        run.findViewById(R.id.imgPreviousRunWalk).performClick();
        idle(0);
        assertEquals("1/21", text(run, R.id.txtTotalRun));

        run.findViewById(R.id.imgNextRunWalk).performClick();
        idle(0);
        assertEquals("Run", text(run, R.id.txtRunName));
        // Past the first 4-minute walk, time left drops from 64 to 60 minutes.
        assertEquals(60 * 60, seconds(text(run, R.id.txtTimeLeft)), 1);
        run.findViewById(R.id.imgPreviousRunWalk).performClick();
        idle(0);
        assertEquals("1/21", text(run, R.id.txtTotalRun));
        assertEquals("Walk", text(run, R.id.txtRunName));
        // Previous restores the walk with its full 4 minutes and adds them back to time left.
        assertEquals("04:00", text(run, R.id.txtTotalTimeRunning));
        assertEquals(64 * 60, seconds(text(run, R.id.txtTimeLeft)), 2);
    }

    /** Quitting, during the countdown or mid-run, closes the screen and records nothing. */
    @Test
    public void quitWritesNothing() {
        WeeklyData day = db.getWeekWiseData(1, 1).get(0);
        // The first quit comes while the countdown is still running; the second comes 60 s into
        // another launch, well past the 3.5 s countdown.
        ActivityController<RunTrackingCountActivity> duringCountdown = launchRun(day);
        quit(duringCountdown);
        ActivityController<RunTrackingCountActivity> midRun = launchRun(day);
        idle(60_000);
        quit(midRun);

        // Fifteen minutes is longer than the day took in the first test, so a screen still running
        // would by now have ended the day and written a row.
        idle(15 * 60_000);
        assertNull(shadowOf(duringCountdown.get()).getNextStartedActivity());
        assertNull(shadowOf(midRun.get()).getNextStartedActivity());
        assertTrue(history(1).isEmpty());
        assertEquals(0, db.getWeekWiseData(1, 1).get(0).isDayComplete());
        assertEquals(0, db.getWeekWiseData(1, 1).get(1).isRunning());
    }

    /**
     * Back shows the quit panel instead of closing the screen; its confirm button finishes the
     * screen, and after destroy no location listener may be left.
     */
    private static void quit(ActivityController<RunTrackingCountActivity> controller) {
        RunTrackingCountActivity run = controller.get();
        run.onBackPressed();
        assertEquals(View.VISIBLE, run.findViewById(R.id.llQuite).getVisibility());
        run.findViewById(R.id.txtQuite).performClick();
        assertTrue(run.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations(run)).getLocationUpdateListeners().isEmpty());
    }

    /** The elapsed clock, driven by its one-second timer, carries at 60. */
    @Test
    public void elapsedClockCarriesSecondsIntoMinutesAndMinutesIntoHours() throws InterruptedException {
        RunTrackingCountActivity run = startRun(db.getWeekWiseData(1, 1).get(0));
        // Setting the fields directly puts the clock just before a carry: the next tick must turn
        // 59 seconds into a minute, and 59:59 into an hour.
        run.setSeconds(59);
        assertEquals("00:01:00", nextTick(run));
        assertEquals("00:01:00", text(run, R.id.txtDurationOfRun));
        run.setMinutes(59);
        run.setSeconds(59);
        assertEquals("01:00:00", nextTick(run));
    }

    /** Waits for the timer's next tick (real time, under 1 s) and returns the clock it shows. */
    private static String nextTick(RunTrackingCountActivity run) throws InterruptedException {
        String before = text(run, R.id.txtTotalMainTime);
        // Polls every 20 ms for at most 3 s of real time, because the tick comes from a timer and
        // not from the looper clock; idle(0) runs the view update the tick posts.
        for (int waited = 0; waited < 3000 && before.equals(text(run, R.id.txtTotalMainTime)); waited += 20) {
            Thread.sleep(20);
            idle(0);
        }
        return text(run, R.id.txtTotalMainTime);
    }

    /** Location granted through the permission answer: GPS, the route and the current-location button work. */
    @Test
    public void grantingLocationAtTheRequestStartsGps() {
        // Without permission the screen asks for it and starts no tracker, and the
        // current-location click must be handled while there is none.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        RunTrackingCountActivity run = startRun(db.getWeekWiseData(1, 1).get(0));
        assertNotNull(shadowOf(run).getLastRequestedPermission());
        assertNull(run.getGpsTracker());
        run.findViewById(R.id.imgCurrentLocationMap).performClick();

        grantLocation();
        run.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        // After the answer the fix reaches the new tracker; the second fix, 0.005° further north,
        // adds about 0.56 km, shown as 0.35.
        fix(run, 51.5, -0.1);
        assertEquals(51.5, run.getGpsTracker().getLatitude(), 0);
        run.findViewById(R.id.imgCurrentLocationMap).performClick();
        fix(run, 51.505, -0.1);
        assertEquals("0.35", text(run, R.id.txtDistanceOfRun));
    }

    /** Each fix in a segment adds one entry, its share of the distance: they add up to the total. */
    @Test
    public void segmentDistancesAddUpToTheRunDistance() {
        RunTrackingCountActivity run = startRun(db.getWeekWiseData(1, 1).get(0));
        // Moves to the second segment, a run, before any fix arrives.
        run.findViewById(R.id.imgNextRunWalk).performClick();
        idle(0);
        assertEquals("Run", text(run, R.id.txtRunName));
        // Four fixes make three 0.005° steps, about 1.67 km, shown as 1.04.
        for (double latitude : new double[]{51.500, 51.505, 51.510, 51.515}) {
            fix(run, latitude, -0.1);
        }
        assertEquals("1.04", text(run, R.id.txtDistanceOfRun));
        // Six more Next clicks pass segments 3 to 7 and end the day, which starts the completed
        // screen.
        for (int i = 1; i < 7; i++) {
            run.findViewById(R.id.imgNextRunWalk).performClick();
            idle(0);
        }
        String[] entries = shadowOf(run).getNextStartedActivity()
                .getStringExtra("totalDistanceForRunArray").replaceAll("[\\[\\]\"]", "").split(",");
        assertEquals(3, entries.length);
        double sum = 0;
        for (String entry : entries) sum += Double.parseDouble(entry);
        assertEquals(1.04, sum, 1e-9);
    }

    /** A day whose walk and run block counts differ keeps each kind's count: 5 walks of 2, 6 runs of 1. */
    @Test
    public void unevenBlockCountsKeepTheirWalkAndRunTimes() {
        WeeklyData day = new WeeklyData();
        day.setWalkTime(10);
        day.setRunTime(6);
        int walk = 0, run = 0;
        // Sums each block's time by its name; however the day is split into blocks, walk blocks
        // must total 10 and run blocks 6.
        for (RunTrackingCountActivity.Companion.TotalRun block : Utils.INSTANCE.getTotalRunInArray(day)) {
            if (block.getName().equals("Walk")) walk += block.getTime(); else run += block.getTime();
        }
        assertEquals(10, walk);
        assertEquals(6, run);
    }

    @Test
    public void withLocationOffTheRunOffersTheLocationSettings() {
        ActivityController<RunTrackingCountActivity> controller = launchRun(db.getWeekWiseData(1, 1).get(0));
        RunTrackingCountActivity run = controller.get();
        // Both providers are off before the countdown ends, so when it ends the screen must show
        // its dialog.
        shadowOf(locations(run)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations(run)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        idle(3500);
        // The dialog is androidx's AlertDialog, while the button constant comes from the framework
        // class; its positive button must open the location-source settings.
        androidx.appcompat.app.AlertDialog alert =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(run).getNextStartedActivity().getAction());
    }
}
