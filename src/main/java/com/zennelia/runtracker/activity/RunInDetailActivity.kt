/*
 * Shows one training day passed in as a serialized WeeklyData and lets the user start its tracking
 * session, open settings or go back. onCreate asks for location access, reads the "week_data"
 * extra into weeklyData, fills the day title and walk and run times through setData, and loads a
 * banner ad. The play button forwards the same weeklyData under the same "week_data" key to
 * RunTrackingCountActivity. It does so directly, or, for a pro day the user has not bought, only
 * after the ad callback in openWatchDialog fires. attachBaseContext wraps the context with
 * LocaleHelper so resources resolve in the chosen language.
 */
package com.zennelia.runtracker.activity

import android.Manifest.permission
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zennelia.runtracker.R
import com.zennelia.runtracker.interfaces.FireADS
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils

class RunInDetailActivity : AppCompatActivity() {
    private var TAG = "TAG"
    /**
     * Starts as an empty instance so the click handlers always have a value to read, even when the
     * activity is opened without extras.
     */
    var weeklyData: WeeklyData = WeeklyData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_run_in_detail)

        // request location permission
        if ((ContextCompat.checkSelfPermission(
                applicationContext,
                permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // Reached only when neither fine nor coarse location is granted, so holding either one
            // skips the prompt; 101 is the request code handed back with the permission result.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    permission.ACCESS_FINE_LOCATION,
                    permission.ACCESS_COARSE_LOCATION
                ),
                101
            )
        }


        // Callers that pass any extras must include a WeeklyData under "week_data", because the
        // cast below is to a non-null WeeklyData.
        if (intent.extras != null) {
            weeklyData = intent.getSerializableExtra("week_data") as WeeklyData
            setData()
            Log.e(TAG, "onCreate:::weeklyData==>> ${weeklyData.dayName}")
        }

        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.img_PlayStop).setOnClickListener {
            // Example: isPro 1 with no purchase opens the dialog; isPro 0, or a purchased user,
            // goes straight to tracking.
            if (weeklyData.isPro == 1 && !Utils.isPurchased(this)){
                openWatchDialog()
            }else{
                startActivity(Intent(applicationContext,RunTrackingCountActivity::class.java).apply {
                    putExtra("week_data", weeklyData)
                })
            }
        }

        findViewById<AppCompatImageView>(R.id.img_setting).setOnClickListener {
            startActivity(Intent(applicationContext,SettingActivity::class.java))
        }

        //CALL FOR AD
        CommonConstantAds.loadGoogleBannerAd(this,findViewById<RelativeLayout>(R.id.ll_AdView))
    }

    /**
     * Builds the title as the localized week label, weekName, a dash, the localized day label and
     * dayName, so weekName "2" and dayName "3" read as week 2 - day 3 in the current language.
     */
    private fun setData() {
        findViewById<AppCompatTextView>(R.id.txt_weekDayName).text =
            resources.getString(R.string.week)+" "+weeklyData.weekName +" - "+ resources.getString(R.string.day)+" "+weeklyData.dayName

        findViewById<AppCompatTextView>(R.id.txt_walkTimeDetail).text =
            Utils.convertFloatToTime(weeklyData.walkTime)

        findViewById<AppCompatTextView>(R.id.txt_runTimeDetail).text =
            Utils.convertFloatToTime(weeklyData.runTime)
    }

    /**
     * Full-screen, transparent-backed dialog offering three exits: premium purchase, an ad route
     * to tracking, or close.
     */
    private fun openWatchDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_watch_video)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val llWatchVideo = dialog.findViewById<LinearLayout>(R.id.llWatchVideo)
        val llGotoPremium = dialog.findViewById<LinearLayout>(R.id.llPremium)
        val imgCross = dialog.findViewById<ImageView>(R.id.imgClose)

        llGotoPremium.setOnClickListener {
            val intent = Intent(applicationContext, PremiumActivity::class.java)
            // Tags the launch so PremiumActivity receives "screenRunInDetail" as its source
            // screen.
            intent.putExtra("is_from_premium","screenRunInDetail")
            startActivity(intent)
            dialog.dismiss()
        }

        imgCross.setOnClickListener {
            dialog.dismiss()
        }

        llWatchVideo.setOnClickListener {
            // Tracking starts and the dialog closes only inside fireScreen, so the dialog stays
            // open until CommonConstantAds invokes that callback.
            CommonConstantAds.countMainSubAdFunction(this,true,object : FireADS{
                override fun fireScreen() {
                    startActivity(Intent(applicationContext,RunTrackingCountActivity::class.java).apply {
                        putExtra("week_data", weeklyData)
                    })
                    dialog.dismiss()
                }
            })
        }

        dialog.show()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

}
