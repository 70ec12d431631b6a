/*
 * Checks the plan overview after the database records week 1 day 1 of plan 1 as finished and day 2
 * as running. The summary shows one done day out of 28. The week list shows the per-week count,
 * and tapping a day starts RunInDetailActivity with that day's row.
 */
package com.zennelia.runtracker;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelia.runtracker.activity.RunInDetailActivity;
import com.zennelia.runtracker.activity.WeekDaysActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.WeeklyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.open;
import static com.zennelia.runtracker.ScreensTestKit.started;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static com.zennelia.runtracker.ScreensTestKit.text;
import static org.junit.Assert.assertEquals;

/** Job 5: the plan overview after the first day of plan 1 is completed. */
@RunWith(RobolectricTestRunner.class)
public class PlanOverviewTest {

    @Test
    public void showsDoneDaysPercentageAndWeeksAndOpensADay() {
        DataHelper db = new DataHelper(app());
        // Prepares the database before any screen reads it; the two updates after it give the same
        // state as a finished first run.
        db.checkDBExist(false);
        // What a finished run of week 1, day 1 (id 1) does to the plan.
        db.updateCompleteDay(1, 1, 1, 1, 1);
        db.updateNextRunningDay(1, 2, 1);

        WeekDaysActivity overview = open(WeekDaysActivity.class, new Intent(app(), WeekDaysActivity.class));
        assertEquals("1", text(overview.getWindow().getDecorView(), R.id.txtTotalDoneDay));
        // With four weeks of seven days the total is 28, so one done day is 1 / 28 × 100 = 3.5714,
        // shown to two decimals with a space before the percent sign.
        assertEquals("3.57 %", text(overview.getWindow().getDecorView(), R.id.txtTotalDoneDaysPercentage));
        ProgressBar progress = overview.findViewById(R.id.progressTotalDoneDays);
        assertEquals(1, progress.getProgress());
        assertEquals(28, progress.getMax());

        RecyclerView weeks = overview.findViewById(R.id.rvWeekDays);
        assertEquals(4, weeks.getAdapter().getItemCount());
        View weekOne = weeks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(app().getString(R.string.week) + " 1", text(weekOne, R.id.txtParentWeekName));
        assertEquals("1", text(weekOne, R.id.txtParentDoneDays));
        assertEquals("/7", text(weekOne, R.id.txtParentTotalDays));
        RecyclerView weekOneDays = weekOne.findViewById(R.id.rvChildWeekDays);
        // Week 1's first day is done, and its day-only label is expected to be hidden.
        assertEquals(View.GONE, weekOneDays.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txtChildDayOnly).getVisibility());

        // The second child is day id 2, which the update above made the running, unfinished day;
        // its row is passed whole as the serializable extra.
        tap(weekOneDays.findViewHolderForAdapterPosition(1).itemView);
        WeeklyData day = (WeeklyData) started(overview, RunInDetailActivity.class)
                .getSerializableExtra("week_data");
        assertEquals(2, day.getId());
        assertEquals(1, day.isRunning());
        assertEquals(0, day.isDayComplete());
    }
}
