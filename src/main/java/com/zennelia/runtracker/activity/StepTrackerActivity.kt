/*
 * Shows a step-counter screen with three parts: a bar chart of the current week's stored daily
 * steps, today's count measured against a goal on a circular progress bar, and a bottom sheet for
 * picking that goal. onCreate loads the week's dates from Util, then reads the chart rows and
 * today's row through DataHelper. While the screen is resumed and the steps preference is on, the
 * hardware step counter feeds onSensorChanged. That callback turns the cumulative reading into
 * today's count through todayOffset, writes it to DataHelper and refreshes the labels. The labels
 * read the goal from the preference "preference_set_goal_step", and the bottom sheet writes it.
 */
package com.zennelia.runtracker.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennelia.runtracker.R
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.pojo.StepsData
import com.zennelia.runtracker.trackerservice.AllWeekData
import com.zennelia.runtracker.trackerservice.Database
import com.zennelia.runtracker.trackerservice.Util
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_step_tracker.*
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * The activity is its own SensorEventListener, so the same instance is registered in onResume and
 * removed in onPause. The fields below are shared between those lifecycle methods and the sensor
 * callback.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class StepTrackerActivity : AppCompatActivity(), SensorEventListener {

    /**
     * Holds the days of the displayed week as built by Util.getWeekDates. It is set by
     * initWeekData and must be set before setChartData indexes into it.
     */
    lateinit var weekDataArray: ArrayList<AllWeekData>
    lateinit var dbHelper: DataHelper
    /**
     * Holds the last result of dbHelper.getStepsData(true, ""), replaced on each refresh. It is
     * null until the first refresh in onCreate.
     */
    var allStepsData: ArrayList<StepsData>? = null
    /**
     * onCreate replaces this with the week number from Util, so the initial 4 only holds until
     * then.
     */
    private var currentWeek = 4
    /**
     * Added to the raw counter reading to give today's steps. Int.MIN_VALUE is the value
     * onSensorChanged checks for to start a new day from the next reading.
     */
    private var todayOffset = 0
    private var goal = 0
    private var total_start = 0
    private var total_days = 0

    /**
     * Holds the latest cumulative counter value, rounded. In onResume it is moved back by the
     * steps counted since the stored pause count.
     */
    private var since_boot = 0

    /**
     * Fallback for the "goal" preference read in onResume. The labels use a different preference,
     * which has its own default of 500.
     */
    val DEFAULT_GOAL = 10000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        setContentView(R.layout.activity_step_tracker)
        window.statusBarColor = ContextCompat.getColor(context, R.color.theme)
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous and tagged with code 101, so the rest of onCreate runs
            // before the user answers.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                101
            )
        }
        dbHelper = DataHelper(context)

        val rootView = window.decorView.rootView

        // The week number picks which week's dates initWeekData loads and setChartData draws, so
        // these two calls must stay in this order.
        currentWeek = Util.getCurrentWeekNumberFromDate()
        initWeekData(currentWeek)

        setChartData()

        imgBack.setOnClickListener { finish() }

        llStepsGoal.setOnClickListener {
            openBottomSheet(rootView, getString(R.string.steps_goal))
        }

        CommonConstantAds.loadGoogleBannerAd(context, llAdView)

        // Fills the goal labels and today's total from the database before any sensor reading
        // arrives.
        getCurrentDateSteps()

    }

    //it prepare the no of weeks data as required
    fun initWeekData(currentWeek : Int) {
        weekDataArray = ArrayList()
        weekDataArray = Util.getWeekDates(currentWeek)
        Log.e("TAG", "getWeekDates:==>>Weeks==> " + Gson().toJson(weekDataArray))
    }

    private fun setChartData() {
        // Everything runs inside one try. Any failure, such as an empty weekDataArray or a strDay
        // that is not a number, is only printed, and the chart stays as configured up to that
        // point.
        try {
            chart?.description?.isEnabled = false
            chart?.setMaxVisibleValueCount(60)
            chart?.setPinchZoom(false)

            chart?.setDrawBarShadow(false)
            chart?.setDrawGridBackground(false)
            val xAxis = chart?.xAxis
            xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis?.setDrawGridLines(false)
            chart?.axisLeft?.setDrawGridLines(false)

            // add a nice and smooth animation
            chart?.animateY(500 + 1000)
            chart?.legend?.isEnabled = false


            // Both ends are cut to the date part, from the first day's midnight to the last day's
            // last second, so the query covers whole days. strDateFormat must have the date before
            // the first space.
            val startDate = weekDataArray[0].strDateFormat.split(" ")[0] + " 00:00:00"
            val endDate =
                weekDataArray[weekDataArray.size - 1].strDateFormat.split(" ")[0] + " 23:59:59"

            // One query returns the rows of the whole week. Each row is later matched to a day
            // when its date field equals that day's fullDate.
            val weekData = dbHelper.getWeekly7DaysData(this, startDate, endDate)

            val arr: MutableList<StepsData> = ArrayList()
            val weeks_days = weekDataArray.size

            // A day with no stored row gets a fresh StepsData, so it still takes a slot in arr and
            // its default steps value becomes the bar height.
            for (i in 0 until weeks_days) {
                val dataOfCurrDate =
                    weekData.filter { it.date.equals(weekDataArray[i].fullDate) }.toMutableList()

                if (dataOfCurrDate.isEmpty()) {
                    var weekNewObj = StepsData()
                    arr.add(weekNewObj)

                } else {
                    arr.addAll(dataOfCurrDate)
                }
            }

            val values = java.util.ArrayList<BarEntry>()


            // The x value is strDay parsed as a float, so strDay must hold a number. The y value
            // is the steps in the matching slot of arr. Example: strDay "14" with 3200 steps gives
            // a bar at x 14 with height 3200.
            for (i in weekDataArray.indices) {


                Log.e("TAG", "setChartData:::X Value==>>  " + weekDataArray[i].strDay.toFloat())
                val dayValue =
                    weekDataArray[i].strDay.toFloat()
                val stepsValue =
                    arr[i].steps.toFloat()
                values.add(BarEntry(dayValue, stepsValue))
            }

            val set1: BarDataSet


            // If the chart already has a first data set, that set is refilled in place and the
            // chart is told to recompute. Otherwise a new set is built in the theme color, without
            // value labels, and attached.
            if (chart?.data != null &&
                chart?.data!!.dataSetCount > 0
            ) {
                set1 = chart?.data!!.getDataSetByIndex(0) as BarDataSet
                set1.values = values
                chart?.data!!.notifyDataChanged()
                chart?.notifyDataSetChanged()
            } else {
                set1 = BarDataSet(values, "Data Set")
                set1.setColors(*intArrayOf(resources.getColor(R.color.theme)))
                set1.setDrawValues(false)
                val dataSets = java.util.ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                chart?.data = data
                chart?.setFitBars(true)

            }
            chart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        val context: Context = this
        // If the switch preference is off or was never set, onResume stops here. No sensor
        // listener is registered and the fields below keep their previous values.
        if (!Util.getPref(context, "preference_steps_switch_on_off", false)) {
            return
        }
        val database = Database.getInstance(context)!!
        // Holds the stored steps for today. See todayOffset for how this value combines with the
        // sensor reading.
        todayOffset = database.getSteps(Util.getToday())

        this.goal = Util.getPref(context, "goal", DEFAULT_GOAL)
        this.since_boot = database.currentSteps
        // pauseCount defaults to since_boot itself, so with no stored pause the difference is 0.
        // Example: currentSteps 5000 and a pauseCount of 4800 give 200, and since_boot drops to
        // 4800 below.
        val pauseDifference =
            this.since_boot - Util.getPref(context, "pauseCount", this.since_boot)
        val sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // Without a step counter, a dialog explains the problem. Its dismiss listener closes the
        // activity, whether the user taps OK or the dialog is cancelled.
        if (sensor == null) {
            AlertDialog.Builder(context).setTitle(R.string.no_sensor).setMessage(
                R.string.no_sensor_explain
            ).setOnDismissListener { finish() }.setNeutralButton(
                android.R.string.ok
            ) { dialogInterface, i -> dialogInterface.dismiss() }
                .create().show()
        } else {
            // SENSOR_DELAY_UI with a max report latency of 0 asks for events as they happen rather
            // than in batches.
            sm.registerListener(
                this, sensor, SensorManager.SENSOR_DELAY_UI, 0
            )
        }
        this.since_boot -= pauseDifference
        this.total_start = database.totalWithoutToday
        this.total_days = database.days
        // The Database instance is closed here, and onSensorChanged fetches it again with
        // getInstance when it needs it.
        database.close()
    }

    // The listener that onResume registers is removed here, so a screen in the background or
    // closed neither counts nor is kept alive by the sensor; onResume registers it again.
    override fun onPause() {
        super.onPause()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Here a missing preference counts as on, but a listener only exists if onResume found
            // the preference on. A reading of zero or above Int.MAX_VALUE is dropped before any
            // offset is set or any write happens.
            if (!Util.getPref(
                    this, "preference_steps_switch_on_off", true
                )
            ) {
                return
            } else if (event!!.values[0] > Int.MAX_VALUE.toFloat() || event.values[0] == 0.0f) {
                return
            }

            // When there is no offset for today, the offset becomes the negative of this reading,
            // so today starts at 0. Example: a reading of 12000 gives todayOffset -12000, and a
            // later reading of 12350 gives 350 steps today. The raw reading is also stored as the
            // new day's row.
            if (todayOffset == Int.MIN_VALUE) {
                this.todayOffset = (-event.values[0]).roundToInt()
                val database: Database = Database.getInstance(this)!!
                database.insertNewDay(Util.getToday(), event.values[0].toInt(), Util.getCurrentDate())
                database.close()
            }
            since_boot = event.values[0].roundToInt()
            var steps_today: Int = todayOffset + since_boot

            // A negative sum is clamped to 0. This happens, for instance, when the counter resets
            // on reboot and drops below -todayOffset.
            steps_today = steps_today.coerceAtLeast(0)

            Log.e("TAG", "onSensorChanged:::Total Steps::==>>  " + steps_today)

            // Each event writes the count and then reads it back for the labels, so the screen
            // shows what the database holds.
            dbDataSetAndUpdate(steps_today)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Accuracy changes are ignored, because only the counter value is used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * The order matters: the write must land before getCurrentDateSteps reads today's row back.
     */
    private fun dbDataSetAndUpdate(stepCount: Int) {

        getAndSetStepsData(stepCount)

        getCurrentDateSteps()
    }

    /**
     * Inserts or updates today's row with the given count. It inserts when the table is empty or
     * has no row for Util.getCurrentDate(), and updates that row otherwise. Distance and time come
     * from Util helpers fed the same count. The insert passes false and the full-format date,
     * while the update passes true and an empty string in that place.
     */
    private fun getAndSetStepsData(stepCount: Int) {

        allStepsData = ArrayList()
        allStepsData = dbHelper.getStepsData(true, "")
        Log.e("TAG", "getAndSetStepsData::::All Data==>>> " + Gson().toJson(allStepsData))


        if (allStepsData!!.isNotEmpty()) {

            val currentStepData = dbHelper.getStepsData(false, Util.getCurrentDate())


            if (currentStepData.isEmpty()) {

                val insertedData = dbHelper.addUpdateDailySteps(stepCount ,50.0, Util.getDistanceRun(this, stepCount).toDouble(), Util.getTimeFromStep(stepCount) , Util.getCurrentDate(), Util.getCurrentDateWithFullFormat(), false)
                Log.e("TAG", "getAndSetStepsData:::insertedData " + insertedData)
            } else {

                val updateData = dbHelper.addUpdateDailySteps(stepCount, 100.0, Util.getDistanceRun(this, stepCount).toDouble(), Util.getTimeFromStep(stepCount), Util.getCurrentDate(), "", true)
                Log.e("TAG", "getAndSetStepsData:::updateData " + updateData)
            }
        } else {

            val insertedData = dbHelper.addUpdateDailySteps(stepCount, 50.0, Util.getDistanceRun(this, stepCount).toDouble(), Util.getTimeFromStep(stepCount), Util.getCurrentDate(), Util.getCurrentDateWithFullFormat(), false)
            Log.e("TAG", "getAndSetStepsData:::insertedData Else " + insertedData)

        }
    }

    /**
     * Reloads allStepsData and today's row, then shows the goal from preference_set_goal_step
     * (default 500) and today's steps. The local goal hides the goal field, so the ring uses this
     * preference rather than the "goal" value read in onResume. With no row for today, only the
     * total text is set to 0 and the progress bar keeps its previous values.
     */
    private fun getCurrentDateSteps() {
        allStepsData = ArrayList()
        allStepsData = dbHelper.getStepsData(true, "")

        val currentStepData = dbHelper.getStepsData(false, Util.getCurrentDate())

        val goal =  Utils.getPref(this@StepTrackerActivity,"preference_set_goal_step", 500)

        txtMainStepGoal.text = "${goal}"
        txtUnderStepsGoal.text = getString(R.string.goal) + " ${goal}"

        if (currentStepData.isNotEmpty()) {
            txtTotalSteps.text = currentStepData[0].steps.toString()

            circularProgressBar.progressMax = goal.toFloat()
            circularProgressBar.progress = currentStepData[0].steps.toFloat()

        } else {
            txtTotalSteps.text = "0"
        }
    }

    /**
     * Builds the bottom sheet, here used for the step goal. The picker block only runs when
     * strTitle equals the steps_goal string, and the dismiss listener refreshes the labels
     * whatever closed the sheet.
     */
    private fun openBottomSheet(view: View, strTitle: String) {
        val context: Context = this

        val mBottomSheetDialog = BottomSheetDialog(context, R.style.DialogStyle)
        mBottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_profile)

        val txtTitle = mBottomSheetDialog.findViewById<TextView>(R.id.txtTitle)
        val imgBottomClose = mBottomSheetDialog.findViewById<ImageView>(R.id.imgBottomClose)
        imgBottomClose!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        txtTitle!!.text = strTitle

        var llBottomStepGoal = mBottomSheetDialog.findViewById<LinearLayout>(R.id.llBottomStepGoal)
        var numberStepsGoal = mBottomSheetDialog.findViewById<NumberPicker>(R.id.numberStepsGoal)

        var txtCancelStepGoal = mBottomSheetDialog.findViewById<TextView>(R.id.txtCancelStepGoal)
        var txtOkayStepGoal = mBottomSheetDialog.findViewById<TextView>(R.id.txtOkayStepGoal)


        if (strTitle == resources.getString(R.string.steps_goal)) {
            llBottomStepGoal!!.visibility = View.VISIBLE

            // goal chosen in the picker, saved when the user confirms
            var selectedStepsGoal =
                Utils.getPref(context, "preference_set_goal_step", 500)
            var findIndexFromData: Int

            try {
                val stepsGoalList: Array<String> = arrayOf(
                    getString(R.string._500),
                    getString(R.string._1000),
                    getString(R.string._1500),
                    getString(R.string._2000),
                    getString(R.string._2500),
                    getString(R.string._3000),
                    getString(R.string._3500),
                    getString(R.string._4000),
                    getString(R.string._4500),
                    getString(R.string._5000),
                    getString(R.string._5500),
                    getString(R.string._6000)
                )

                // Picker values are 1-based while array indices are 0-based. Index 3 shows as
                // value 4, and the listener maps value 4 back to stepsGoalList[3].
                numberStepsGoal!!.minValue = 1

                // A stored goal of 0 is matched as the _500 entry, and any other value is matched
                // by its decimal text. The entries must therefore be plain numerals, which the
                // toInt in the change listener also requires.
                if (Utils.getPref(this@StepTrackerActivity, "preference_set_goal_step", 500) == 0
                ) {
                    findIndexFromData = findIndex(stepsGoalList, getString(R.string._500))!!
                } else {
                    findIndexFromData = findIndex(
                        stepsGoalList, Utils.getPref(
                            this@StepTrackerActivity,
                            "preference_set_goal_step",
                            500
                        ).toString()
                    )!!
                }

                Log.e("TAG", "openBottomSheet:findIndexFromData==>>   " + findIndexFromData)


                //specify the maximum value/number of NumberPicker
                numberStepsGoal.maxValue = stepsGoalList.size
                numberStepsGoal.displayedValues = stepsGoalList


                // findIndex returns a 0-based index, so the picker value is set one higher.
                if (findIndexFromData >= 0) {
                    numberStepsGoal.value = findIndexFromData + 1
                }
                // Scrolling only changes the local selection, and nothing is saved until OK is
                // pressed.
                numberStepsGoal.setOnValueChangedListener(NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
                    selectedStepsGoal = stepsGoalList[newVal - 1].toInt()
                })


            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            txtCancelStepGoal!!.setOnClickListener { mBottomSheetDialog.dismiss() }
            // dismiss is called before the save, but Dialog delivers the dismiss listener as a
            // posted message. The refresh it triggers therefore runs after setPref and shows the
            // new goal.
            txtOkayStepGoal!!.setOnClickListener {
                mBottomSheetDialog.dismiss()

                Utils.setPref(
                    this@StepTrackerActivity,
                    "preference_set_goal_step",
                    selectedStepsGoal
                )

            }


        }

        // Runs bgTrans each time the sheet is shown.
        mBottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            bgTrans(
                view,
                dialog
            )
        }

        // Runs on OK, Cancel, the close icon or any other dismissal, reloading the goal labels and
        // today's total.
        mBottomSheetDialog.setOnDismissListener {

            getCurrentDateSteps()

        }


        mBottomSheetDialog.show()
    }

    /**
     * Looks up the sheet container by the Material design_bottom_sheet id and returns quietly if
     * it is absent.
     */
    private fun bgTrans(v: View?, dialog: DialogInterface) {
        val layout = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            ?: return
        // A fully transparent color clears the default sheet container background.
        layout.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Passes the base context through LocaleHelper.setLocale before the activity attaches, so
     * resources and getString go through the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    /**
     * Returns the first index whose string equals item, or null rather than -1 when no string
     * matches.
     */
    private fun findIndex(arr: Array<String>, item: String): Int? {
        return arr.indices.find { item == arr[it] }
    }

}
