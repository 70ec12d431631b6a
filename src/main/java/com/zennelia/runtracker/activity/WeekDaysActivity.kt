/*
 * Shows the selected training plan's overall progress and its list of weeks. On creation it fills
 * the completed-days count, progress bar, percentage and level image, then binds the plan's weeks
 * from DataHelper to a RecyclerView through WeekDaysParentADP, and finally loads a banner ad. Both
 * setup steps read the plan id from preferences on their own, each falling back to plan 1 when
 * none is stored.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennelia.runtracker.R
import com.zennelia.runtracker.adapter.WeekDaysParentADP
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WeekDaysActivity : AppCompatActivity() {
    private lateinit var dbHelper: DataHelper
    var weekDaysParentADP: WeekDaysParentADP? = null
    var arrayWeekNumbersTopData: ArrayList<WeeklyData> = ArrayList()

    /**
     * The context returned by LocaleHelper.setLocale becomes the base context, so resources this
     * activity loads later come through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_week_days)
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        // Passing false selects light status bar icons, which stay readable on the theme-colored
        // bar set just above.
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = false

        // dbHelper must be set before the two setup calls below, since both query it.
        dbHelper = DataHelper(this)
        setProgressOfDoneDays()
        setWeekDaysAdp()
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        val llAdView = findViewById<RelativeLayout>(R.id.llAdView)
        CommonConstantAds.loadGoogleBannerAd(this, llAdView)

    }

    /* Progress of done days */
    private fun setProgressOfDoneDays() {
        val selectedPlanId: Int =
            Utils.getPref(this, "preference_selected_plan_id", 1)
        val totalCompletedDays = dbHelper.getTotalCompletedDays(selectedPlanId)
        findViewById<AppCompatTextView>(R.id.txtTotalDoneDay).text = totalCompletedDays.toString()
        // Every week counts as seven days, so a plan with 4 weeks gives a maximum of 28.
        val totalAvailableValue =
            dbHelper.getAllWeeksFromTable(selectedPlanId).size * 7
        findViewById<ProgressBar>(R.id.progressTotalDoneDays)!!.progress = totalCompletedDays
        findViewById<ProgressBar>(R.id.progressTotalDoneDays)!!.max = totalAvailableValue
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale; with 5 of 28
        // days done, 500/28 = 17.857... prints as "17.86 %", and a whole result like 50.0 prints
        // as "50 %".
        val df = DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH))
        val completedPercentage =
            df.format(totalCompletedDays * 100.toFloat() / totalAvailableValue) + " %"
        findViewById<AppCompatTextView>(R.id.txtTotalDoneDaysPercentage).text = completedPercentage
        findViewById<AppCompatImageView>(R.id.imgLevel).setImageDrawable(Utils.getPlanLevelImage(this))
    }

    /* Set Week Days adapter */
    private fun setWeekDaysAdp() {
        val selectedPlanId: Int = Utils.getPref(this, "preference_selected_plan_id", 1)
        arrayWeekNumbersTopData = ArrayList()
        arrayWeekNumbersTopData = dbHelper.getAllWeeksFromTable(selectedPlanId)
        weekDaysParentADP = WeekDaysParentADP(this, arrayWeekNumbersTopData)
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size.
        findViewById<RecyclerView>(R.id.rvWeekDays).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvWeekDays).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvWeekDays).adapter = weekDaysParentADP
    }
}
