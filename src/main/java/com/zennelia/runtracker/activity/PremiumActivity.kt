/*
 * Sells two subscriptions through the Play Billing client. onCreate fills the pager, picks one of
 * two offer layouts from the launching intent, opens the billing connection and only then wires
 * the buttons. Each subscription button queries that product's details and, when a query succeeds
 * with an offer, launches the purchase flow on the main thread. billingClient is shared state:
 * initInAppPurchase creates it, launchSubscription uses it and onDestroy closes it. Results of
 * every flow come back through purchaseUpdateListener, which stores the flag and closes the screen
 * when an active monthly or yearly subscription is among them.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zennelia.runtracker.R
import com.zennelia.runtracker.adapter.ViewPagerPremiumAdapter
import com.zennelia.runtracker.databinding.ActivityPremiumBinding
import com.zennelia.runtracker.utils.Constant
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils

/**
 * Offers the monthly and yearly subscriptions. Only a purchase reported back by the billing client
 * sets "pref_key_purchase_status".
 */
class PremiumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumBinding
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPagePremium.adapter = ViewPagerPremiumAdapter(
            this,
            intArrayOf(R.drawable.bg_walk_track, R.drawable.bg_jog_track)
        )
        // setupWithViewPager builds one tab per page of the pager's adapter, so the adapter is set
        // on the line before.
        binding.tabLayout.setupWithViewPager(binding.viewPagePremium)

        // Opened from a pro day's watch-video dialog, the offers beside watching a video are shown;
        // opened from the profile, the plain offers are.
        val isFromRunInDetail =
            intent.getStringExtra(Constant.IS_FROM_PREMIUM) == Constant.screenRunInDetail
        // The two layouts are always set to opposite visibilities, so exactly one is shown. A
        // missing extra compares unequal, which gives the plain offers.
        binding.llWithWatchVideo.visibility = if (isFromRunInDetail) View.VISIBLE else View.GONE
        binding.llWithOutWatchVideo.visibility = if (isFromRunInDetail) View.GONE else View.VISIBLE

        // The connection is made in the background while the buttons are live at once, so a tap
        // can arrive before setup has finished.
        initInAppPurchase()

        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.llMonthlySub.setOnClickListener {
            launchSubscription(Constant.SKU_MONTH)
        }
        binding.llYearlySub.setOnClickListener {
            launchSubscription(Constant.SKU_YEAR)
        }
        // The layout shown beside the video offer sells the same yearly product as llYearlySub.
        binding.llYearlySubWithVideo.setOnClickListener {
            launchSubscription(Constant.SKU_YEAR)
        }
    }

    private fun initInAppPurchase() {
        // Every result of a flow this client launches arrives at purchaseUpdateListener. That
        // property is set when the activity is constructed, so it already exists when onCreate
        // runs.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
        // Neither callback changes any state; the outcome is only logged.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.e("TAG", "onBillingServiceDisconnected::::: ")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.e("TAG", "onBillingSetupFinished:::: " + billingResult.debugMessage)
            }
        })
    }

    /**
     * Asks for the product's details, then starts the purchase with its first offer. A client
     * that is not connected answers with an error code, and nothing is launched.
     */
    private fun launchSubscription(productId: String) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        // With billingClient null the query is skipped and the tap does nothing. firstOrNull
        // covers an empty list, and the first offer of the first product is the one bought.
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val productDetails = productDetailsList.firstOrNull()
            val offerToken = productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            // Both conditions are needed. A failed query, or a product without subscription offers
            // (null token), launches nothing.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && offerToken != null) {
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    )
                    .build()
                // The details may arrive off the main thread; the flow is started from it.
                runOnUiThread {
                    billingClient?.launchBillingFlow(this, flowParams)
                }
            }
        }
    }

    /**
     * A purchase counts only in state PURCHASED and holding one of the two products. For example,
     * a pending yearly purchase returns false, and so does a purchased product with any other id.
     */
    private fun isActiveSubscription(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            (purchase.products.contains(Constant.SKU_MONTH) ||
                purchase.products.contains(Constant.SKU_YEAR))

    /**
     * A cancelled flow or a non-OK code leaves the preference unchanged and the screen open. A
     * null purchase list makes the any check null, which is not true, so it also does nothing.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases?.any { isActiveSubscription(it) } == true
            ) {
                // This is the only place in this screen that touches the flag, and it only ever
                // sets it to true.
                Utils.setPref(this, "pref_key_purchase_status", true)
                finish()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is null only if the activity is destroyed before initInAppPurchase has
        // run; then nothing is ended.
        billingClient?.endConnection()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by the one LocaleHelper returns before any view inflates,
        // so this screen's resources resolve through it.
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
