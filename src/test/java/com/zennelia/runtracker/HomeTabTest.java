/*
 * Drives the home tab of the main screen against a freshly prepared plan database. The test seeds
 * today's steps, opens MainActivity, then checks how the week list, the day grid and the day-card
 * pager stay in step as weeks and days are tapped. It also checks which activities the card and
 * header buttons start. Finally it marks a whole week finished in the database and resumes the
 * screen, so the tab has to reload its state from DataHelper rather than keep what it first
 * showed.
 */
package com.zennelia.runtracker;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.activity.RunInDetailActivity;
import com.zennelia.runtracker.activity.StepTrackerActivity;
import com.zennelia.runtracker.activity.WeekDaysActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.WeeklyData;
import com.zennelia.runtracker.trackerservice.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.started;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static com.zennelia.runtracker.ScreensTestKit.text;
import static org.junit.Assert.assertEquals;

/** Job 4: the home tab's weeks, days, cards and steps, read from DataHelper for plan 1. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Searches the pager's current children by their "Day N" label rather than by index, because a
     * ViewPager's child order need not match adapter positions and only pages it has created are
     * children; a card that was never created fails here with an AssertionError.
     */
    private static View card(ViewPager cards, int dayName) {
        String day = app().getString(R.string.day) + " " + dayName;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.txtDayName).equals(day)) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card for " + day);
    }

    @Test
    public void showsPlanWeeksDaysAndCardsAndOpensTheirScreens() {
        DataHelper db = new DataHelper(app());
        // The database is prepared before MainActivity is built, so the home tab's first read
        // already sees the plan rows and the step row added next.
        db.checkDBExist(false);
        String today = Util.INSTANCE.getCurrentDate();
        // Seeds 1234 steps under today's date, so the header total read below comes from this row
        // alone.
        db.addUpdateDailySteps(1234, 50.0, 900.0, "12", today, today + " 08:00:00", false);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work that was posted during setup run before any view is read.
        ShadowLooper.idleMainLooper();
        MainActivity main = screen.get();
        View home = main.findViewById(R.id.viewPager);
        RecyclerView weeks = home.findViewById(R.id.rvWeeksNumber);
        GridView days = home.findViewById(R.id.gridWeekDay);
        ViewPager cards = home.findViewById(R.id.viewpagerDayCard);
        assertEquals("1234", text(home, R.id.txtTotalSteps));
        // Plan 1 has four weeks.
        assertEquals(4, weeks.getAdapter().getItemCount());
        // Week 1 holds the running day, so its days and cards show first.
        assertEquals(7, days.getAdapter().getCount());
        assertEquals(1, ((WeeklyData) days.getAdapter().getItem(0)).getWeekName());
        assertEquals(7, cards.getAdapter().getCount());

        // This view holder exists only because setup laid the list out; position 1 is the second
        // week.
        View weekTwo = weeks.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(app().getString(R.string.week) + " 2", text(weekTwo, R.id.txtWeekNumbersName));
        tap(weekTwo.findViewById(R.id.llWeekCover));
        assertEquals(2, ((WeeklyData) days.getAdapter().getItem(0)).getWeekName());
        assertEquals(7, cards.getAdapter().getCount());

        // The third cell of the grid, index 2, must move the card pager to position 2, which holds
        // day 3 of the chosen week.
        tap(days.getChildAt(2));
        assertEquals(2, cards.getCurrentItem());
        View card = card(cards, 3);
        assertEquals(app().getString(R.string.week) + " 2", text(card, R.id.txtWeekName));
        tap(card.findViewById(R.id.btnStart));
        WeeklyData day = (WeeklyData) started(main, RunInDetailActivity.class)
                .getSerializableExtra("week_data");
        assertEquals(2, day.getWeekName());
        assertEquals(3, day.getDayName());
        // Day ids run seven to a week, as the loop below also assumes, so week 2 day 3 is 7 + 3 =
        // 10.
        assertEquals(10, day.getId());

        // Each started call takes the next recorded intent off the queue, so the two header taps
        // are checked in the order they happened.
        tap(home.findViewById(R.id.llStepTracker));
        started(main, StepTrackerActivity.class);
        tap(home.findViewById(R.id.imgCalendar));
        started(main, WeekDaysActivity.class);

        // A week of finished runs shows on return: week 2 holds the running day now, and week 1's
        // days are done.
        for (int id = 1; id <= 7; id++) {
            // For ids 1 to 7 this marks week 1's days done and hands the running flag forward; the
            // last pass, id 8, makes week 2 day 1 the running day.
            db.updateCompleteDay(1, id, id, 1, 1);
            db.updateNextRunningDay(1, id + 1, 1);
        }
        // Pause and resume make the tab read the changed rows again; the views fetched earlier
        // stay valid because it is the same activity instance.
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        WeeklyData first = (WeeklyData) days.getAdapter().getItem(0);
        assertEquals(2, first.getWeekName());
        assertEquals(1, first.isRunning());
        // Switching back to week 1 shows its last day, index 6, as complete, and a finished day's
        // card offers to repeat the run instead of starting it.
        tap(weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llWeekCover));
        assertEquals(1, ((WeeklyData) days.getAdapter().getItem(6)).isDayComplete());
        assertEquals(app().getString(R.string.repeat_again), text(card(cards, 1), R.id.btnStart));
    }
}
