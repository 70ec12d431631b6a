/*
 * Checks the app's start path under Robolectric. Building SplashActivity creates the plan database
 * and asks billing for owned purchases through BillingClient's static test list. The answer is
 * written to the paid flag in preferences, and after a delay the splash opens either the
 * introduction or the main screen. Each test idles the main looper so the billing callback and the
 * delayed start run in order.
 */
package com.zennelia.runtracker;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zennelia.runtracker.activity.IntroductionActivity;
import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.activity.SplashActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1, the start: SplashActivity copies the plan database, asks billing, opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric gives each test a fresh application, with its own database directory and
     * preferences, so the first test can assert that the database file is absent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearPurchases() {
        // TEST_OWNED_PURCHASES is static, so a purchase added by one test would otherwise show up
        // in the billing answer of every later test.
        BillingClient.TEST_OWNED_PURCHASES.clear();
    }

    /** Launches the splash as StartApp does and lets the billing answer arrive. */
    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the queued main-thread work lets the billing answer reach the splash before the
        // caller reads the paid flag.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstRunCopiesPlansAndOpensIntroductionAfterDelay() {
        assertFalse(app.getDatabasePath(DataHelper.DATABASE_NAME).exists());
        // Set to true beforehand, so the false read below proves the splash wrote it when billing
        // reported no owned purchase.
        Utils.INSTANCE.setPref(app, "pref_key_purchase_status", true); // a lapsed subscription
        SplashActivity splash = startSplash();

        assertTrue(app.getDatabasePath(DataHelper.DATABASE_NAME).exists());
        // Four rows back from getAllWeeksFromTable(1, false) show the copy holds data, not only an
        // empty file.
        assertEquals(4, new DataHelper(app).getAllWeeksFromTable(1, false).size());
        assertFalse(Utils.INSTANCE.getPref(app, "pref_key_purchase_status", true));

        // Nothing has started at 1400 ms, and the next 100 ms reaches 1500 ms, so the delayed
        // start falls between those two bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunKeepsProgressAndOpensMain() {
        DataHelper dataHelper = new DataHelper(app);
        // The database must exist before updateCompleteDay can write the progress that the splash
        // run below has to keep.
        assertTrue(dataHelper.checkDBExist(false));
        dataHelper.updateCompleteDay(1, 1, 1, 1, 1);
        // With isFirstTime false, the splash picks MainActivity instead of the introduction.
        Utils.INSTANCE.setPref(app, "isFirstTime", false);

        SplashActivity splash = startSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The one completed day survives the splash, so a later run does not replace the existing
        // database.
        assertEquals(1, dataHelper.getTotalCompletedDays(1));
    }

    /** Only a purchased monthly or yearly subscription counts as paid. */
    @Test
    public void ownedSubscriptionCountsAsPaidButPendingDoesNot() throws Exception {
        // An unacknowledged yearly purchase with no purchaseState field still sets the paid flag
        // to true.
        BillingClient.TEST_OWNED_PURCHASES.add(new Purchase(
                "{\"productIds\":[\"yearly_subscription\"],\"purchaseToken\":\"y\",\"acknowledged\":false}", ""));
        startSplash();
        assertTrue(Utils.INSTANCE.getPref(app, "pref_key_purchase_status", false));

        BillingClient.TEST_OWNED_PURCHASES.clear();
        // A monthly purchase with purchaseState 4 must not count. Reading with a default of true
        // proves that false was actually written.
        BillingClient.TEST_OWNED_PURCHASES.add(new Purchase(
                "{\"productIds\":[\"monthly_subscription\"],\"purchaseState\":4}", ""));
        startSplash();
        assertFalse(Utils.INSTANCE.getPref(app, "pref_key_purchase_status", true));
    }
}
