package com.zennelia.runtracker.run;

import android.content.Intent;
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
    private static final String ROUTE =
            "[{\"latitude\":51.5,\"longitude\":-0.1},{\"latitude\":51.505,\"longitude\":-0.1}]";

    @Before
    public void setUp() {
        grantLocation();
    }

    private static ActivityController<CompletedRunActivity> open(int historyId, String distance) {
        Intent intent = new Intent(app(), CompletedRunActivity.class)
                .putExtra("historyDataId", historyId)
                .putExtra("latLongData", ROUTE)
                .putExtra("totalTimeForRunAndWalk", "00:30:00")
                .putExtra("totalDistanceForRunAndWalk", distance)
                .putExtra("totalCaloriesForRunAndWalk", "40.5");
        ActivityController<CompletedRunActivity> controller =
                Robolectric.buildActivity(CompletedRunActivity.class, intent).setup();
        idle(0);
        return controller;
    }

    @Test
    public void showsTheRunSavesTheMapSnapshotToItsHistoryRowAndFillsTheFeedback() {
        int id = db().addHistory(1, "1", "1", 40.5, 7, Utils.INSTANCE.getCurrentTime(),
                "2.5", "00:30:00", 1, "");
        ActivityController<CompletedRunActivity> controller = open(id, "2.5");
        CompletedRunActivity done = controller.get();
        assertEquals("2.5", text(done, R.id.txxTotalMainTopMile));
        assertEquals("00:30:00", text(done, R.id.txtTotalMainDuration));
        assertEquals("40.5", text(done, R.id.txtTotalMainKcal));
        assertEquals("00:12", text(done, R.id.txtTotalPace));

        fix(done, 51.51, -0.1);
        idle(2000);
        File images = new File(done.getCacheDir(), "images");
        File[] snapshots = images.listFiles();
        assertEquals(1, snapshots.length);
        assertTrue(snapshots[0].length() > 0);
        assertEquals(snapshots[0].getAbsolutePath(), history(1).get(0).getHImagePath());

        View smiley = done.findViewById(R.id.smile_rating);
        smiley.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, smiley.getWidth() - 1, 1, 0));
        assertEquals(done.getString(R.string.feedback_5), text(done, R.id.edtFeedbackText));
        done.findViewById(R.id.txtSendFeedback).performClick();
        assertEquals(done.getString(R.string.feedback_5),
                shadowOf(done).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

        // Closed, the screen stops its location updates: later fixes save no snapshot.
        done.findViewById(R.id.imgClose).performClick();
        assertTrue(done.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations(done)).getLocationUpdateListeners().isEmpty());
        fix(done, 51.52, -0.1);
        fix(done, 51.53, -0.1);
        idle(3000);
        assertEquals(1, images.listFiles().length);
    }

    @Test
    public void zeroDistanceShowsTheZeroPace() {
        CompletedRunActivity done = open(0, "0").get();
        assertEquals("0", text(done, R.id.txtTotalMainDistance));
        assertEquals(done.getString(R.string._00_00), text(done, R.id.txtTotalPace));
    }
}
