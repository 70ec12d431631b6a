/*
 * Robolectric tests of RunInDetailActivity, using ScreensTestKit helpers to open screens, tap
 * views and read the activity that a tap started. openDay loads the bundled data and opens the
 * detail for one week and day of plan 1 with that day's WeeklyData. runDay reads back the
 * WeeklyData the started run screen carries. The tests cover a free day, a pro day without a
 * purchase, and a pro day after SplashActivity has found an owned subscription through the static
 * BillingClient.TEST_OWNED_PURCHASES list.
 */
package com.zennelia.runtracker;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zennelia.runtracker.activity.PremiumActivity;
import com.zennelia.runtracker.activity.RunInDetailActivity;
import com.zennelia.runtracker.activity.RunTrackingCountActivity;
import com.zennelia.runtracker.activity.SettingActivity;
import com.zennelia.runtracker.activity.SplashActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.pojo.WeeklyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

/** Job 6: the day detail starts a free day's run and gates a pro day behind the watch-video dialog. */
@RunWith(RobolectricTestRunner.class)
public class DayDetailTest {

    private static RunInDetailActivity openDay(int week, int day) {
        DataHelper db = new DataHelper(app());
        db.checkDBExist(false);
        // Granted before the screen is created, so it opens with location permission already held.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // day is 1-based and the list is 0-based, so day 2 is index 1.
        WeeklyData data = db.getWeekWiseData(week, 1).get(day - 1);
        return open(RunInDetailActivity.class,
                new Intent(app(), RunInDetailActivity.class).putExtra("week_data", data));
    }

    private static WeeklyData runDay(RunInDetailActivity detail) {
        // The cast expects the run screen's intent to carry the WeeklyData under "week_data", as
        // openDay passes it in.
        return (WeeklyData) started(detail, RunTrackingCountActivity.class)
                .getSerializableExtra("week_data");
    }

    @Test
    public void freeDayPlayStartsTheRunAndSettingsOpen() {
        RunInDetailActivity detail = openDay(1, 2);
        assertEquals(app().getString(R.string.week) + " 1 - " + app().getString(R.string.day) + " 2",
                text(detail.getWindow().getDecorView(), R.id.txt_weekDayName));
        tap(detail.findViewById(R.id.img_PlayStop));
        // Ids run on through the plan, seven per week, (week - 1) * 7 + day: week 1 day 2 is 2,
        // week 3 day 1 is 15, week 4 day 7 is 28.
        assertEquals(2, runDay(detail).getId());
        // A free day starts directly, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        tap(detail.findViewById(R.id.img_setting));
        started(detail, SettingActivity.class);
    }

    @Test
    public void proDayWithoutPurchaseOpensTheWatchVideoDialog() {
        RunInDetailActivity detail = openDay(3, 1);
        tap(detail.findViewById(R.id.img_PlayStop));
        // The pro day starts nothing; the dialog opens instead.
        assertNull(shadowOf(detail).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.imgClose));
        assertFalse(dialog.isShowing());

        tap(detail.findViewById(R.id.img_PlayStop));
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.llPremium));
        assertEquals("screenRunInDetail",
                started(detail, PremiumActivity.class).getStringExtra("is_from_premium"));
        assertFalse(dialog.isShowing());

        // The interstitial doesn't fill, so after the wait the run starts, once for a double tap.
        tap(detail.findViewById(R.id.img_PlayStop));
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.llWatchVideo));
        tap(dialog.findViewById(R.id.llWatchVideo));
        // Nothing has started right after the taps; the run waits on the main looper.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Moves the main looper's clock on by three seconds, enough to run through the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(15, runDay(detail).getId());
        // No second run is queued, so the double tap started a single run.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Every dialog shown during the test has been dismissed by the end.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void subscriptionFoundAtStartOpensProDays() throws Exception {
        // Added before SplashActivity is built, so its startup check finds an owned yearly
        // subscription.
        BillingClient.TEST_OWNED_PURCHASES.add(new Purchase(
                "{\"productIds\":[\"yearly_subscription\"],\"purchaseToken\":\"t\",\"acknowledged\":false}", ""));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            BillingClient.TEST_OWNED_PURCHASES.clear();
        }
        // SplashActivity stored the same flag that PremiumActivity sets after a purchase.
        assertTrue(prefs().getBoolean("pref_key_purchase_status", false));

        RunInDetailActivity detail = openDay(4, 7);
        tap(detail.findViewById(R.id.img_PlayStop));
        assertEquals(28, runDay(detail).getId());
        // With the flag set, the pro day starts without any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
