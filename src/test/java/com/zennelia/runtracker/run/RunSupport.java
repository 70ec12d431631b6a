/*
 * Static helpers shared by the run, completed-run and report tests, all on Robolectric's
 * application and its paused main looper. idle advances that looper's clock, and the helpers that
 * act on a screen idle afterwards so posted work has run before assertions. launchRun keeps every
 * run screen it builds in a static list, so destroyRuns can tear down any still alive once a test
 * ends.
 */
package com.zennelia.runtracker.run;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.RunInDetailActivity;
import com.zennelia.runtracker.activity.RunTrackingCountActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.HistoryDetailData;
import com.zennelia.runtracker.pojo.HistoryWeekDataClass;
import com.zennelia.runtracker.pojo.WeeklyData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the run, completed-run and report tests. */
final class RunSupport {
    private RunSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static DataHelper db() {
        return new DataHelper(app());
    }

    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static LocationManager locations(Activity activity) {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix through the screen's own LocationManager, as the device would deliver it. */
    static void fix(Activity activity, double latitude, double longitude) {
        // A GPS-provider location carrying both a wall-clock time and an elapsed-realtime stamp,
        // as a device fix does.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(3f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the listeners registered with this manager; the 200 ms
        // idle then runs the work they post to the main looper.
        shadowOf(locations(activity)).simulateLocation(location);
        idle(200);
    }

    /**
     * Static, so it outlives a single test; it holds every launched run screen until destroyRuns
     * clears it.
     */
    private static final List<ActivityController<RunTrackingCountActivity>> runs = new ArrayList<>();

    /** The day's detail screen, its play button, and the run screen it opens (countdown running). */
    static ActivityController<RunTrackingCountActivity> launchRun(WeeklyData day) {
        RunInDetailActivity detail = Robolectric.buildActivity(RunInDetailActivity.class,
                new Intent(app(), RunInDetailActivity.class).putExtra("week_data", day)).setup().get();
        detail.findViewById(R.id.img_PlayStop).performClick();
        // The play button starts the run screen by intent; that same intent is replayed so the run
        // screen gets exactly the extras a real launch gives.
        Intent run = shadowOf(detail).getNextStartedActivity();
        runs.add(Robolectric.buildActivity(RunTrackingCountActivity.class, run).setup());
        return runs.get(runs.size() - 1);
    }

    /** Destroys the run screens still alive, so their elapsed-clock threads stop. */
    static void destroyRuns() {
        for (ActivityController<RunTrackingCountActivity> run : runs) {
            // Screens a test has already destroyed, such as by quitting, are skipped.
            if (!run.get().isDestroyed()) {
                run.pause().stop().destroy();
            }
        }
        runs.clear();
    }

    /** launchRun, then the 3-2-1 countdown. */
    static RunTrackingCountActivity startRun(WeeklyData day) {
        RunTrackingCountActivity run = launchRun(day).get();
        // 3.5 s of looper time covers the 3-2-1 countdown with a margin, so the first segment is
        // running on return.
        idle(3500);
        return run;
    }

    static List<HistoryDetailData> history(int planId) {
        List<HistoryDetailData> rows = new ArrayList<>();
        // Flattens the plan's week groups into one list of rows.
        for (HistoryWeekDataClass week : db().getWeekDayOfHistory(planId)) {
            rows.addAll(week.getArrHistoryDetail());
        }
        return rows;
    }

    /** "mm:ss" or "h:mm:ss" (after any label prefix) in seconds. */
    static int seconds(String label) {
        int total = 0;
        // Example: "Time left 1:04:00" keeps "1:04:00" after the last space, then ((1·60)+4)·60+0
        // = 3840; with no space lastIndexOf gives -1 and the whole string is parsed.
        for (String part : label.substring(label.lastIndexOf(' ') + 1).split(":")) {
            total = total * 60 + Integer.parseInt(part);
        }
        return total;
    }
}
