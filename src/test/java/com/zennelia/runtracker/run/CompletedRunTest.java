/*
 * Drives the completed-run screen through Robolectric with the extras the run screen sends: a
 * two-point route, a 30-minute time, a distance and calories. build makes the activity without
 * creating it, and open adds setup plus an idle so posted work has run. Location is granted before
 * each test, and two tests revoke it to cover the permission answer. Fixes go through the screen's
 * own LocationManager with RunSupport.fix, and results are read back from views, the cache
 * directory and the plan-1 history rows.
 */
package com.zennelia.runtracker.run;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.CompletedRunActivity;
import com.zennelia.runtracker.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static com.zennelia.runtracker.run.RunSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the completed-run screen as the run screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class CompletedRunTest {
    /**
     * Route passed as latLongData: two points on one longitude, 0.005° of latitude apart.
     */
    private static final String ROUTE =
            "[{\"latitude\":51.5,\"longitude\":-0.1},{\"latitude\":51.505,\"longitude\":-0.1}]";

    @Before
    public void setUp() {
        grantLocation();
    }

    /** The screen as the run screen opens it, not yet created. */
    private static ActivityController<CompletedRunActivity> build(int historyId, String distance) {
        Intent intent = new Intent(app(), CompletedRunActivity.class)
                .putExtra("historyDataId", historyId)
                .putExtra("latLongData", ROUTE)
                .putExtra("totalTimeForRunAndWalk", "00:30:00")
                .putExtra("totalDistanceForRunAndWalk", distance)
                .putExtra("totalCaloriesForRunAndWalk", "40.5");
        return Robolectric.buildActivity(CompletedRunActivity.class, intent);
    }

    /**
     * setup takes the activity through create, start and resume; idle(0) then runs what those
     * steps posted to the main looper before a test reads views.
     */
    private static ActivityController<CompletedRunActivity> open(int historyId, String distance) {
        ActivityController<CompletedRunActivity> controller = build(historyId, distance).setup();
        idle(0);
        return controller;
    }

    @Test
    public void showsTheRunSavesTheMapSnapshotToItsHistoryRowAndFillsTheFeedback() {
        // The history row must exist before the screen opens, because its id travels as
        // historyDataId and the snapshot path is written back to that row; the plan argument 1
        // matches history(1) below.
        int id = db().addHistory(1, "1", "1", 40.5, 7, Utils.INSTANCE.getCurrentTime(),
                "2.5", "00:30:00", 1, "");
        ActivityController<CompletedRunActivity> controller = open(id, "2.5");
        CompletedRunActivity done = controller.get();
        assertEquals("2.5", text(done, R.id.txxTotalMainTopMile));
        assertEquals("00:30:00", text(done, R.id.txtTotalMainDuration));
        assertEquals("40.5", text(done, R.id.txtTotalMainKcal));
        // Pace is time over distance: 30 minutes over 2.5 gives 12, shown as "00:12".
        assertEquals("00:12", text(done, R.id.txtTotalPace));

        // A fix after opening, then 2 s of looper time, lets the map snapshot be taken and
        // written; exactly one non-empty file must appear under cache/images, and its path must be
        // stored on the history row.
        fix(done, 51.51, -0.1);
        idle(2000);
        File images = new File(done.getCacheDir(), "images");
        File[] snapshots = images.listFiles();
        assertEquals(1, snapshots.length);
        assertTrue(snapshots[0].length() > 0);
        assertEquals(snapshots[0].getAbsolutePath(), history(1).get(0).getHImagePath());

        View smiley = done.findViewById(R.id.smile_rating);
        // An ACTION_UP at x = width - 1 on the rating view picks its last face, which fills the
        // feedback box with feedback_5; the send button then starts an activity whose subject
        // carries that same text.
        smiley.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, smiley.getWidth() - 1, 1, 0));
        assertEquals(done.getString(R.string.feedback_5), text(done, R.id.edtFeedbackText));
        done.findViewById(R.id.txtSendFeedback).performClick();
        assertEquals(done.getString(R.string.feedback_5),
                shadowOf(done).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

        // Closed, the screen stops its location updates: later fixes save no snapshot.
        done.findViewById(R.id.imgClose).performClick();
        assertTrue(done.isFinishing());
        // Destroying through the controller runs the teardown callbacks; afterwards no location
        // listener may remain, and two more fixes with 3 s of idle must leave the snapshot count
        // at one.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations(done)).getLocationUpdateListeners().isEmpty());
        fix(done, 51.52, -0.1);
        fix(done, 51.53, -0.1);
        idle(3000);
        assertEquals(1, images.listFiles().length);
    }

    /** Location granted at the screen's request before its map is ready: GPS and the route start. */
    @Test
    public void grantingLocationAtTheRequestStartsGpsAndTheRoute() {
        // Both location permissions revoked first, so the screen starts with no GPS tracker, as
        // the next assertion checks.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CompletedRunActivity done = build(0, "2.5").setup().get();
        assertNull(done.getGpsTracker());

        grantLocation();
        // The shadow grant comes first so the permission state already matches the answer when the
        // callback runs; request code 101 is passed as it stands.
        done.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        idle(0);
        fix(done, 51.51, -0.1);
        assertEquals(51.51, done.getGpsTracker().getLatitude(), 0);
        // A total above zero shows the fix was added to a distance, not only stored on the
        // tracker.
        assertTrue(done.getTotalDistance() > 0);
    }

    /** A fix that comes before the map is ready still counts. */
    @Test
    public void aFixBeforeTheMapIsReadyIsKept() {
        // create only: the activity is neither started nor resumed, so its map cannot be ready
        // yet; the fix is handed straight to every registered listener instead of going through
        // the simulated provider.
        CompletedRunActivity done = build(0, "2.5").create().get();
        Location early = new Location(LocationManager.GPS_PROVIDER);
        early.setLatitude(51.51);
        early.setLongitude(-0.1);
        for (LocationListener listener : shadowOf(locations(done)).getLocationUpdateListeners()) {
            listener.onLocationChanged(early);
        }
        assertTrue(done.getTotalDistance() > 0);
    }

    @Test
    public void zeroDistanceShowsTheZeroPace() {
        // With distance "0" the pace cannot be time over distance; the screen must show distance
        // "0" and the _00_00 string as pace.
        CompletedRunActivity done = open(0, "0").get();
        assertEquals("0", text(done, R.id.txtTotalMainDistance));
        assertEquals(done.getString(R.string._00_00), text(done, R.id.txtTotalPace));
    }
}
