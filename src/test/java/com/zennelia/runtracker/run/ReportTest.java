/*
 * Opens the main screen, taps the bottom Report tab and finds the ReportFragment's view among the
 * fragment manager's fragments, then checks its totals and week list against history rows seeded
 * through DataHelper. texts walks the view tree depth first and collects every TextView's text, so
 * the test can look for labels without depending on the list's item layouts.
 */
package com.zennelia.runtracker.run;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.fragment.ReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.zennelia.runtracker.run.RunSupport.*;
import static org.junit.Assert.*;

/** Job 9: the Report tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Throws rather than returning null, so a missing tab fails here with a clear message instead
     * of a NullPointerException later.
     */
    private static View reportTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_Bottom_Report).performClick();
        idle(0);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no report tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Descends into every ViewGroup child; a RecyclerView holds only its laid-out rows as
     * children, so the list must be bound and laid out before this runs.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void listsTheRunsOfAWeekUnderItAndTheirTotals() {
        DataHelper db = db();
        // Two plan-1 rows in one week and one plan-2 row (id 29, last numeric argument 2).
        db.addHistory(1, "1", "1", 40.5, 7, "2024-03-04 08:00:00", "1.25", "00:10:30", 1, "");
        db.addHistory(2, "2", "1", 60.25, 7, "2024-03-06 08:00:00", "0.5", "00:20:15", 1, "");
        db.addHistory(29, "1", "1", 99.0, 15, "2024-03-05 08:00:00", "3.0", "00:23:00", 2, "");

        View report = reportTab();
        // Totals cover plan 1 only: 00:10:30 + 00:20:15 = 00:30:45, 1.25 + 0.5 = 1.75, 40.5 +
        // 60.25 = 100.75; the plan-2 row's 3.0 and 99.0 stay out.
        assertEquals("00:30:45", text(report, R.id.txtTotalDuration));
        assertEquals("1.75", text(report, R.id.txtTotalDistance));
        assertEquals("100.75", text(report, R.id.txtTotalKcal));
        assertEquals(View.GONE, report.findViewById(R.id.imgNoDataFound).getVisibility());
        RecyclerView list = report.findViewById(R.id.rvReportParent);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three items for the two plan-1 runs and their week; the texts below check a week label
        // counting "2 workouts" and each run's time and distance.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.contains("Mar 04 - Mar 10"));
        assertTrue(shown.toString(), shown.contains("2 workouts"));
        assertTrue(shown.toString(), shown.contains("00:20:15") && shown.contains("0.5"));
        assertTrue(shown.toString(), shown.contains("00:10:30") && shown.contains("1.25"));
    }

    @Test
    public void emptyHistoryShowsNoDataFound() {
        // With no rows at all the no-data image takes the list's place.
        View report = reportTab();
        assertEquals(View.VISIBLE, report.findViewById(R.id.imgNoDataFound).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.rvReportParent).getVisibility());
    }
}
