/*
 * Checks that tapping the monthly option on the premium screen launches a subscription purchase
 * flow, and that the app stays unpaid and open afterwards. A Robolectric shadow on BillingClient
 * records the offer token of each launched flow and then calls the real method, so the library
 * still answers as it would.
 */
package com.zennelia.runtracker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.tabs.TabLayout;
import com.zennelia.runtracker.activity.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.open;
import static com.zennelia.runtracker.ScreensTestKit.prefs;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Job 15: the premium screen launches the subscription flow, which the billing stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumTest.LaunchRecorder.class, instrumentedPackages = "com.android.billingclient.api")
public class PremiumTest {

    /** Notes the offer token of every purchase flow launched, then lets the stand-in answer. */
    @Implements(BillingClient.class)
    public static class LaunchRecorder {
        /**
         * Static and shared by every launch, so the test clears it before it starts.
         */
        static final List<String> OFFERS = new ArrayList<>();
        @RealObject
        private BillingClient client;

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            List<?> products = ReflectionHelpers.getField(params, "productDetailsParamsList");
            OFFERS.add(ReflectionHelpers.getField(products.get(0), "offerToken"));
            // Calls the real launchBillingFlow through the @Direct reflector, which bypasses this
            // shadow and so avoids calling itself again.
            return reflector(Client.class, client).launchBillingFlow(activity, params);
        }

        /**
         * Declares the BillingClient method for the reflector, which reaches the real
         * implementation.
         */
        @ForType(BillingClient.class)
        interface Client {
            @Direct
            BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
        }
    }

    @Test
    public void monthlyTapLaunchesTheSubscriptionFlowAndLeavesTheAppUnpaid() {
        // The recorder list is static, so it is cleared first to drop offers from any earlier test
        // in the same class loader.
        LaunchRecorder.OFFERS.clear();
        PremiumActivity premium = open(PremiumActivity.class,
                new Intent(app(), PremiumActivity.class).putExtra("is_from_premium", "screenProfile"));
        assertEquals(2, ((ViewPager) premium.findViewById(R.id.view_page_premium)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) premium.findViewById(R.id.tab_layout)).getTabCount());
        // With the screen opened from the profile, the watch-video row is expected to be hidden.
        assertEquals(View.GONE, premium.findViewById(R.id.ll_WithWatchVideo).getVisibility());

        tap(premium.findViewById(R.id.ll_MonthlySub));
        // Exactly one flow was launched, and it used the monthly offer token.
        assertEquals(List.of("offer:monthly_subscription"), LaunchRecorder.OFFERS);
        assertFalse(prefs().getBoolean("pref_key_purchase_status", false));
        assertFalse(premium.isFinishing());

        tap(premium.findViewById(R.id.img_close));
        assertTrue(premium.isFinishing());
    }
}
