/*
 * Robolectric test of the bundled plan data. It creates a DataHelper on the test application and
 * calls checkDBExist(false) before any query. Then, for plans 1 to 3, it expects four weeks and a
 * week 1 of seven days numbered 1 to 7, of which only the first is flagged as running.
 */
package com.zennelia.runtracker;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.WeeklyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 5 (code gaps): the bundled plan database loads through DataHelper. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Every plan (1, 2, 3 as the onboarding saves them) starts on its own first day, running. */
    @Test
    public void bundledPlansGiveFourWeeksOfSevenDaysStartingWithRunningDay() {
        DataHelper dataHelper = new DataHelper(app);
        dataHelper.checkDBExist(false);

        for (int plan = 1; plan <= 3; plan++) {
            assertEquals(4, dataHelper.getAllWeeksFromTable(plan, false).size());
            List<WeeklyData> days = dataHelper.getWeekWiseData(1, plan); // (weekName, planId)
            assertEquals(7, days.size());
            for (int i = 0; i < 7; i++) {
                assertEquals(i + 1, days.get(i).getDayName());
                assertEquals(1, days.get(i).getWeekName());
                // The message names the plan and day, so a failure points at the row. isRunning is
                // compared as the int 1 for the first day and 0 for the rest.
                assertEquals("plan " + plan + " day " + (i + 1), i == 0 ? 1 : 0, days.get(i).isRunning());
            }
        }
    }
}
