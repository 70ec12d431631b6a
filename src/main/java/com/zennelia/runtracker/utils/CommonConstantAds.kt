/*
 * Loads and shows AdMob banner and interstitial ads, unless the user has purchased or ads are
 * switched off. countMainSubAdFunction is the interstitial entry point. It shows a non-cancellable
 * dialog, starts an asynchronous load and waits 3 seconds. It then dismisses the dialog and shows
 * whatever ad is ready, forwarding each AdsCallback outcome to fireScreen. mInterstitialAd and
 * progress are singleton state shared by all callers; the ad is cleared after it is dismissed or
 * fails to show, so each loaded ad is shown once.
 */
package com.zennelia.runtracker.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.zennelia.runtracker.interfaces.AdsCallback
import com.zennelia.runtracker.interfaces.FireADS
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object CommonConstantAds {


    /**
     * Set only by the load callback, and cleared on load failure, dismissal or failure to show.
     * Non-null means an ad is ready for its single show.
     */
    var mInterstitialAd : InterstitialAd ?= null

    /**
     * Assigned by showProgressDialog; countMainSubAdFunction checks isInitialized before reading
     * it.
     */
    lateinit var progress : ProgressDialog

    /**
     * The container becomes visible only when the banner loads, and is set to GONE on failure. Any
     * exception is caught and only printed.
     */
    fun loadGoogleBannerAd(context: Context, llAdview: RelativeLayout) {
        try {
            Log.e("TAG", "loadBannerAdBackend::::::: " + Utils.isPurchased(context))
            if (!Utils.isPurchased(context) && Constant.AD_ENABLE_DISABLE == Constant.ENABLE) {
                val adView = AdView(context).apply {
                    adSize = AdSize.BANNER
                    adUnitId = Constant.GOOGLE_BANNER_AD
                }
                llAdview.addView(adView)

                val adRequest: AdRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adView.visibility = View.VISIBLE
                        llAdview.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        llAdview.visibility = View.GONE
                        Log.e("TAG", "onAdFailedToLoad:Failed :::  $loadAdError")
                        super.onAdFailedToLoad(loadAdError)
                    }

                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder()
            .build()
    }

    /**
     * The load completes later on its own. If it finishes after the 3-second wait, the ad stays in
     * mInterstitialAd and a later call shows it immediately.
     */
    private fun googleBeforeLoadAd(context: Context) {
        try {
            InterstitialAd.load(
                context,
                Constant.GOOGLE_INTERSTITIAL_ID,
                getAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAd = interstitialAd
                        Log.e("TAG","onAdLoaded::::FULL ")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        mInterstitialAd = null
                        Log.e("TAG","onAdFailedToLoad:::::FULL $loadAdError")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun showInterstitialAdsGoogle(activity: Context?, adsCallback: AdsCallback) {
        try {
            if (mInterstitialAd != null) {
                // The callback is attached before show so dismissal and show failures both clear
                // the ad and move on to the next screen.
                mInterstitialAd!!.fullScreenContentCallback =object: FullScreenContentCallback(){
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAd = null
                        adsCallback.startNextScreen()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAd = null
                        adsCallback.startNextScreen()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }
                }
                mInterstitialAd!!.show(activity as Activity)
            } else {
                // No ad is ready, for example because the load has not finished or has failed, so
                // the next screen opens without an ad.
                adsCallback.startNextScreen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProgressDialog(context: Context) {
        // Each call replaces the previous dialog reference, so dismissDialog closes only the
        // newest one.
        progress = ProgressDialog(context)
        progress.setCancelable(false)
        progress.setMessage("Please Wait")
        progress.show()
    }

    private fun dismissDialog(){
        progress.dismiss()
    }



    fun countMainSubAdFunction(context: Context, isMain: Boolean, fireADS: FireADS) {
        if (Constant.AD_ENABLE_DISABLE == Constant.ENABLE && !Utils.isPurchased(context)) {
            // A second call while the first one's dialog shows (a quick double tap) is dropped: it
            // would replace the dialog that the first call dismisses and open the next screen twice.
            if (::progress.isInitialized && progress.isShowing) return
            showProgressDialog(context)
            googleBeforeLoadAd(context)
            // The fixed 3000 ms wait gives the load started just above time to finish before
            // anything is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    dismissDialog()
                } catch (e: IllegalArgumentException) {
                    // The screen was destroyed during the wait (closed, or recreated on rotation)
                    // and its windows with it: nothing more is shown or opened from it.
                    return@postDelayed
                }
                // The context must be an Activity, because the interstitial is shown over it.
                showInterstitialAdsGoogle(
                    context as Activity, object : AdsCallback {
                        override fun adLoadingFailed() {
                            fireADS.fireScreen()
                        }

                        override fun adClose() {
                            fireADS.fireScreen()
                        }

                        override fun startNextScreen() {
                            fireADS.fireScreen()
                        }

                    })
            },3000)
        } else {
            // When ads are off or purchased, the next screen opens at once with no dialog and no
            // load.
            fireADS.fireScreen()
        }
    }
}
