/*
 * Runs the launch screen, which refreshes the stored subscription flag while a 1.5-second delayed
 * jump moves on to the intro on first launch or to the main screen afterwards. initInAppPurchase
 * builds the billing client with purchaseUpdateListener and connects. When setup finishes,
 * checkSubscriptionList queries subscriptions, acknowledges purchased ones that are not yet
 * acknowledged, and writes "pref_key_purchase_status". The update listener can leave for the main
 * screen early and re-runs the same check. The delayed navigation and the early exit share
 * handler, whose pending posts onDestroy removes, so finishing early cannot start a second screen.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.zennelia.runtracker.R
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils

class SplashActivity : AppCompatActivity() {
    /**
     * Null until initInAppPurchase builds it; if building throws it stays null and
     * checkSubscriptionList does nothing.
     */
    private var billingClient: BillingClient? = null
    // Holds the delayed start of the next screen, which onDestroy drops when the splash is left.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        window.statusBarColor = ContextCompat.getColor(this,R.color.theme)

        initInAppPurchase()

        // check database exist or not
        DataHelper(this).checkDBExist()
        // Defaults to true, so a stored value of false is what sends the user to MainActivity.
        val isFirstTime = Utils.getPref(this, "isFirstTime", true)
        if (isFirstTime) {
            // Both branches wait 1500 ms and call finish, so Back from the next screen does not
            // return to the splash.
            handler.postDelayed({
                startActivity(Intent(applicationContext, IntroductionActivity::class.java))
                finish()
            }, 1500)
        } else {
            handler.postDelayed({
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            }, 1500)
        }
    }

    private fun initInAppPurchase() {
        try {
            // Reads purchaseUpdateListener, which is a property initializer and so is already set
            // by the constructor before onCreate runs.
            billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.e("TAG", "onBillingServiceDisconnected::::: ")
                }

                // The status check runs whatever code setup returns; a query that does not answer
                // OK leaves the stored flag as it was.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e("TAG", "onBillingSetupFinished:::: " + billingResult.debugMessage)
                    checkSubscriptionList()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkSubscriptionList() {
        if (billingClient != null) {
            try {
                val params: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                // Recomputes the flag from scratch on every OK answer: one PURCHASED
                // "yearly_subscription" gives true, while an empty list gives false and overwrites
                // an earlier true.
                billingClient?.queryPurchasesAsync(
                    params
                ) { purchasesResult, purchaseList ->
                    if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("", "purchaseDataList::$purchaseList")
                        var isPurchased = false
                        if (!purchaseList.isEmpty()) {
                            for (i in purchaseList.indices) {
                                val purchase = purchaseList[i]
                                if (isActiveSubscription(purchase)) {
                                    isPurchased = true
                                }
                                // Acknowledgement does not depend on product id; every purchased,
                                // unacknowledged subscription is acknowledged, and the result is
                                // only logged.
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (!purchase.isAcknowledged) {
                                        val acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                        billingClient?.acknowledgePurchase(
                                            acknowledgePurchaseParams.build()
                                        ) { billingResult ->
                                            Log.e(
                                                "BillingResult ======>",
                                                billingResult.debugMessage
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Log.e("TAG", "checkSubscriptionList:Splash Screen==>>  $isPurchased")
                        Utils.setPref(this, "pref_key_purchase_status", isPurchased);
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Pending purchases do not count: a PENDING "monthly_subscription" returns false, and so does
     * a purchased product with any other id.
     */
    private fun isActiveSubscription(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            (purchase.products.contains("monthly_subscription") ||
                purchase.products.contains("yearly_subscription"))

    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            try {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // purchases may be null; comparing the any() result with true turns null into
                    // false.
                    if (purchases?.any { isActiveSubscription(it) } == true) {
                        Utils.setPref(this, "pref_key_purchase_status", true);
                        startActivity(Intent(this,MainActivity::class.java));
                        finish();
                    }
                } else if (billingResult.responseCode == 7) {
                    startActivity(Intent(this,MainActivity::class.java));
                    finish();
                }
                // Runs after every branch, including after finish, so the stored flag always comes
                // from a fresh query.
                checkSubscriptionList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including the delayed screen
        // start.
        handler.removeCallbacksAndMessages(null)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }
}
