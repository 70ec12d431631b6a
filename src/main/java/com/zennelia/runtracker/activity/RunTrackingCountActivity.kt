/*
 * Runs a guided run/walk session: after a start countdown, it plays the segments built from the
 * intent's WeeklyData one after another, each with its own countdown, spoken cue and progress
 * ring. Alongside run a session time-left countdown, an elapsed HH:MM:SS clock, a calorie estimate
 * and GPS route tracking on a map. Control starts in onCreate, waits for onCountDownEnd, then
 * flows through setData and setProgressData; each segment end or next/previous press goes through
 * clickNextRunWalk, which after the last segment writes the completed day and a history row and
 * opens CompletedRunActivity with the totals. Pause stops only the two countdowns; the clock,
 * calories and location keep going. The fields currentRunningPos, runningSecondProgress,
 * waitTimeLeftInMillis, timeTimeLeftInMillis and totalRunningSeconds are shared by these steps, so
 * their updates must keep the order those methods use.
 */
package com.zennelia.runtracker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennelia.runtracker.R
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.service.GpsTracker
import com.zennelia.runtracker.utils.CountDownAnimation
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.MyApplication
import com.zennelia.runtracker.utils.Utils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_run_tracking_count.*

class RunTrackingCountActivity : AppCompatActivity(), OnMapReadyCallback,
    CountDownAnimation.CountDownListener {

    // The current segment's countdown, replaced on every setProgressData call; pause,
    // next/previous and the session end cancel it first. It is first assigned only after the start
    // countdown, which is why onDestroy checks isInitialized.
    lateinit var waitTimer: CountDownTimer
    private var TAG = "TAG"
    // Opened in onCreate; written only when the last segment ends (completed day, next-day unlock,
    // history row).
    lateinit var db: DataHelper
    // Stays null until initGps runs, which happens only once a location permission is held, so the
    // null checks in onRequestPermissionsResult, initMap and the current-location button use it as
    // the "permission present and GPS started" flag.
    var gpsTracker: GpsTracker? = null


    companion object {
        /**
         * One segment of the session. Its time goes through Utils.convertMinToSec before use, and
         * the result is used as seconds. Its name is compared with "Run" and with the walk string.
         * isDone is 1 once the segment was left forward and 0 otherwise, which the indicator
         * adapter draws.
         */
        class TotalRun(var time: Int, var name: String, var isDone: Int)
    }

    // Segments from Utils.getTotalRunInArray(weeklyData), indexed by currentRunningPos; it stays
    // null if the intent had no extras.
    private var totalRunArrayData: ArrayList<TotalRun>? = null

    // Replaced by the "week_data" extra in onCountDownEnd; its id, day name and week name key the
    // database writes.
    var weeklyData = WeeklyData()
    // Seconds elapsed in the current segment, increased once per segment tick; setProgressData
    // with true resets it and a resume does not, so the ring continues where it paused.
    var runningSecondProgress = 0
    // Elapsed session clock advanced by mainTimerForTracking; totalCalories derives its seconds
    // total from these three fields.
    var seconds = 0
    var minutes = 0
    var hour = 0
    // Last calorie estimate from totalCalories, kept as a double before it is formatted.
    var caloriesValue = 0.0

    private var mMap: GoogleMap? = null
    // Toggled by imgSatelliteMap between satellite and normal.
    private var isMapTypeNormal: Boolean = true
    // Zoom for the current-location button; onMapReady uses its own 17.
    private var defaultZoom = 18.00f

    // Route points in arrival order. The list is created in onCountDownEnd before initMap because
    // the location callback dereferences it, and it is sent as JSON to CompletedRunActivity.
    var listOfLatLong: ArrayList<LatLng>? = null
    var listOfLatLongForCompleted: ArrayList<LatLng>? = null
    // Sum of accepted Utils.calculateDistance steps; every label and list shows it through
    // Utils.metersToMiles.
    var totalDistance = 0.0
    // Distance from the last stored point to the newest fix, compared with the acceptance
    // threshold in the location callback.
    var lastDistance = 0.0
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var countDownAnimation: CountDownAnimation? = null

    // The window draws without a title and beyond the screen limits. Buttons are wired by initView
    // now, but no timer or location work starts until onCountDownEnd.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_run_tracking_count)
        db = DataHelper(this)
        initView()
        initCountDownAnimation()


    }

    // Length in seconds that the time-left countdown starts from: the week's total at first, then
    // recomputed by clickNextRunWalk and by resume.
    var totalRunningSeconds = 0

    // Runs once the week data is loaded: it builds fresh per-type lists, the segment list and the
    // session countdown, then starts the first segment via setProgressData. currentRunningPos is
    // still 0 here, so the session starts at the first segment.
    private fun setData() {
        // Filled by clickNextRunWalk (times) and the location callback (distances), and sent as
        // JSON at the session end.
        totalSecondForWalk = ArrayList()
        totalSecondForRun = ArrayList()
        totalDistanceForWalk = ArrayList()
        totalDistanceForRun = ArrayList()

        totalRunArrayData = ArrayList()
        totalRunArrayData = Utils.getTotalRunInArray(weeklyData)

        // weeklyData.totalTime becomes the seconds count before setTotalTimeLeftTimer, which reads
        // this field.
        totalRunningSeconds = Utils.convertMinToSec(weeklyData.totalTime.toInt())
        setTotalTimeLeftTimer()

        Log.e(
            TAG,
            "onCreate:::Get Total Run Array =>>  " + Utils.getTotalRunInArray(weeklyData).size + "  ${
                Utils.convertMinToSec(
                    totalRunArrayData!![currentRunningPos].time
                )
            }"
        )

        // Full length of the current segment in milliseconds; the first tick of waitTimer
        // overwrites it, and a resume reads the latest value.
        waitTimeLeftInMillis =
            ((Utils.convertMinToSec(totalRunArrayData!![currentRunningPos].time)).toLong() * 1000)

        // true starts the segment from its full length and resets the ring.
        setProgressData(currentRunningPos, true)
    }


    // The elapsed clock's java.util.Timer; its task runs on a background thread, hence
    // runOnUiThread for the view updates.
    var timer: Timer? = null
    // Last remaining time reported by the time-left countdown, in milliseconds.
    var timeTimeLeftInMillis: Long = 0

    // Ticks every 1000 ms starting at once, and seconds grows before it is displayed, so the first
    // shown value is 00:00:01. Pause does not cancel this timer, so the clock and calories keep
    // counting while the countdowns are paused; only the session end and onDestroy stop it.
    private fun mainTimerForTracking() {
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The new second is carried into minutes, and minutes into hours, before the
                    // clock is shown, so 00:00:59 is followed by 00:01:00.
                    seconds += 1
                    // seconds grows by one at a time, so it reaches exactly 60. Example at
                    // 00:59:59: seconds becomes 60, then minutes 60 and seconds 0, then hour 1 and
                    // minutes 0, shown as 01:00:00.
                    if (seconds == 60) {
                        minutes += seconds / 60
                        seconds = seconds % 60
                        hour += (minutes / 60)
                        minutes = minutes % 60
                    }
                    // Locale.ENGLISH keeps ASCII digits. This text is later stored in the history
                    // row and passed on as the total time.
                    txtTotalMainTime.text = String.format(
                        Locale.ENGLISH,
                        "%02d",
                        hour
                    ) + ":" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        minutes
                    ) + ":" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        seconds
                    )

                    // Same HH:MM:SS on the second label.
                    txtDurationOfRun.text = String.format(
                        Locale.ENGLISH,
                        "%02d",
                        hour
                    ) + ":" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        minutes
                    ) + ":" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        seconds
                    )

                    // Calories follow the clock every second.
                    totalCalories()

                }
            }
        }, 0L, 1000L)
    }

    // Session time-left countdown; each setTotalTimeLeftTimer call makes a new one, so callers
    // cancel the old one first.
    private lateinit var timeLeftTimer: CountDownTimer
    private fun setTotalTimeLeftTimer() {
        Log.e(TAG, "setTotalTimeLeftTimer:::==>> $totalRunningSeconds")
        // Length is totalRunningSeconds × 1000 ms with 1 s ticks; a zero or negative length makes
        // CountDownTimer finish at once without a tick, leaving the label as it was.
        timeLeftTimer = object : CountDownTimer(totalRunningSeconds.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // clickNextRunWalk and the resume button restart from this remaining time. The
                // label shows hours once the session is an hour or longer, e.g. "1:04:00".
                timeTimeLeftInMillis = millisUntilFinished
                txtTimeLeft.text =
                    resources.getString(R.string.time_left) + " - " + DateUtils.formatElapsedTime(
                        millisUntilFinished / 1000
                    )
            }

            // Reaching zero does nothing; the session ends only through the last segment in
            // clickNextRunWalk.
            @SuppressLint("SetTextI18n")
            override fun onFinish() {

            }
        }.start()
    }

    // With isStartFromFirst true, it sets segment pos up from its full length: it resets the
    // counter and sets the ring maximum, the labels, the background and the "n/size" counter. With
    // false (resume), it reuses waitTimeLeftInMillis and keeps runningSecondProgress. Either way
    // it speaks the segment's announcement and starts a new waitTimer.
    private fun setProgressData(pos: Int, isStartFromFirst: Boolean) {
        val time: Long

        if (isStartFromFirst) {

            runningSecondProgress = 0

            // The maximum is the segment's length in seconds, so the ring, which is fed elapsed
            // seconds, fills as the segment ends.
            circularProgressBar.progressMax = (Utils.convertMinToSec(
                totalRunArrayData!![pos].time
            )
                ).toFloat()
            txtTotalTimeRunning.text = Utils.convertSecondToHHMMString(
                (Utils.convertMinToSec(
                    totalRunArrayData!![pos].time
                ))
            )

            txtRunName.text = totalRunArrayData!![pos].name

            Log.e(
                TAG,
                "setProgressData:==>>Name==>>>  ${totalRunArrayData!![pos].name}  ${getString(R.string.run)}  ${
                    getString(
                        R.string.walk
                    )
                }"
            )

            // Only the exact name "Run" gets the jog background; every other name gets the walk
            // one.
            if (totalRunArrayData!![pos].name == "Run") {
                relativeMain.background = getDrawable(R.drawable.bg_jog_track)
            } else {
                relativeMain.background = getDrawable(R.drawable.bg_walk_track)
            }

            txtMapRunTitle.text = totalRunArrayData!![pos].name
            txtMapRunTime.text = Utils.convertSecondToHHMMString(
                (Utils.convertMinToSec(
                    totalRunArrayData!![pos].time
                ))
            )

            // One-based position, e.g. the third of five segments shows "3/5".
            txtTotalRun.text = "${currentRunningPos + 1}/${totalRunArrayData!!.size}"

            // Segment length in milliseconds for the new countdown.
            time = ((Utils.convertMinToSec(totalRunArrayData!![pos].time)).toLong() * 1000)
        } else {
            // Resume continues from the remaining milliseconds stored by the last tick.
            time = waitTimeLeftInMillis
        }

        // Spoken text: the name, the "for" string, the length converted back to minutes and the
        // minutes string, passed to MyApplication.speechText.
        val text =
            totalRunArrayData!![pos].name + " " + getString(
                R.string._for
            ) + "  " + Utils.convertSecToMin(Utils.convertMinToSec(totalRunArrayData!![pos].time)) + "  " + getString(
                R.string.mintues
            )

        Log.e(TAG, "setProgressData:textForSpeech==>>  $text")

        MyApplication.speechText(this@RunTrackingCountActivity, text)

        waitTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Stored on every tick so a pause and resume continue from here.
                waitTimeLeftInMillis = millisUntilFinished
                // Post-increment: the ring gets the value before the increase, so after n ticks
                // the ring shows n − 1 and the counter is n; the first tick shows 0.
                circularProgressBar.progress = runningSecondProgress++.toFloat()

                // Both time labels show the remaining seconds, not the elapsed ones.
                txtTotalTimeRunning.text =
                    Utils.convertSecondToHHMMString((millisUntilFinished / 1000).toInt())

                txtMapRunTime.text =
                    Utils.convertSecondToHHMMString((millisUntilFinished / 1000).toInt())

                Log.e(
                    TAG, "onTick::::==>>> ${runningSecondProgress}  ${(millisUntilFinished / 1000)}  ${
                        Utils.convertMinToSec(
                            totalRunArrayData!![pos].time
                        ).toFloat()
                    }"
                )

                // Speaks the number left once fewer than 4 seconds remain by the counter: for a 60
                // s segment, ticks at counts 57, 58 and 59 say "3", "2" and "1".
                if (Utils.convertMinToSec(totalRunArrayData!![pos].time) - runningSecondProgress < 4) {
                    MyApplication.speechText(
                        this@RunTrackingCountActivity, (Utils.convertMinToSec(
                            totalRunArrayData!![pos].time
                        ) - runningSecondProgress).toString()
                    )
                }
            }

            // A finished segment advances exactly as the next button does.
            override fun onFinish() {
                clickNextRunWalk(true, true)
            }
        }.start()

    }


    // Records the current segment's elapsed seconds under walk or run. It then either ends the
    // session (last segment) or moves one segment forward (isNext) or back and restarts both
    // countdowns. isMinusSecond selects how the session time left is recomputed; the callers pass
    // (true, true) or (false, false).
    fun clickNextRunWalk(isMinusSecond: Boolean, isNext: Boolean) {

        // The ring lags the counter by one (see the waitTimer tick), so adding 1 gives the
        // counter's value: after 45 ticks the ring is 44 and 45 is recorded.
        val remainingProgress = circularProgressBar.progress.roundToInt() + 1

        Log.e(TAG, "clickNextRunWalk:remainingProgress==>>  $remainingProgress")


        // Compared with the localized walk string; any other name is counted as run.
        if (totalRunArrayData!![currentRunningPos].name == getString(R.string.walk)) {
            totalSecondForWalk!!.add(remainingProgress)
        } else {
            totalSecondForRun!!.add(remainingProgress)
        }

        Log.e(TAG, "clickNextRunWalk:::==>>Finish==>>  ${totalRunArrayData!!.size}  ${currentRunningPos}")
        // Last segment: the position is the final index.
        if (totalRunArrayData!!.size == currentRunningPos + 1) {
            // All three timers stop before the database writes and the screen change; timer exists
            // because mainTimerForTracking ran in onCountDownEnd.
            waitTimer.cancel()
            timeLeftTimer.cancel()
            timer!!.cancel()

            // Selected plan id, 1 when none is stored.
            val planId = Utils.getPref(this, "preference_selected_plan_id", 1)

            db.updateCompleteDay(1, weeklyData.id, weeklyData.dayName, weeklyData.weekName, planId)

            // Calories are parsed back from the label, which totalCalories wrote with English
            // symbols; distance and time go in as the displayed strings. The returned id is handed
            // to CompletedRunActivity.
            val addHistory = db.addHistory(
                weeklyData.id,
                weeklyData.dayName.toString(),
                weeklyData.weekName.toString(),
                txtTotalCal.text.toString().toDouble(),
                totalRunArrayData!!.size, Utils.getCurrentTime(),
                txtDistanceOfRunFront.text.toString(), txtTotalMainTime.text.toString(), planId, ""
            )

            // Unlocks the next day only while the plan has one. Row ids run on across the plans
            // (plan 2 is 29..56), so the bound is the id of the plan's last day: finishing it
            // unlocks nothing.
            if (db.getAllWeeksFromTable(planId, true).any { it.id > weeklyData.id }) {
                db.updateNextRunningDay(1, weeklyData.id + 1, planId)
            }

            // Lists travel as Gson JSON strings; finish() after startActivity keeps back from
            // returning to this session.
            val intent = Intent(applicationContext, CompletedRunActivity::class.java)

            Log.e(TAG, "clickNextRunWalk:addHistoryDataId==>>  $addHistory")
            intent.putExtra("historyDataId", addHistory)
            intent.putExtra("latLongData", Gson().toJson(listOfLatLong))
            intent.putExtra(
                "totalTimeForRunAndWalk", txtTotalMainTime.text.toString()
            )

            intent.putExtra(
                "totalDistanceForRunAndWalk",
                txtDistanceOfRunFront.text.toString()
            )
            intent.putExtra("totalCaloriesForRunAndWalk", txtTotalCal.text.toString())
            intent.putExtra("totalTimeForRunArray", Gson().toJson(totalSecondForRun))
            intent.putExtra("totalDistanceForRunArray", Gson().toJson(totalDistanceForRun))
            intent.putExtra("totalTimeForWalkArray", Gson().toJson(totalSecondForWalk))
            intent.putExtra("totalDistanceForWalkArray", Gson().toJson(totalDistanceForWalk))
            startActivity(intent)
            finish()
        } else {
            // Both countdowns are cancelled before new ones are made, so no old one keeps ticking.
            waitTimer.cancel()
            timeLeftTimer.cancel()
            // Next subtracts the unplayed rest of the current segment from the session time left.
            // Previous adds back the current segment's elapsed progress and the full length of the
            // segment returned to. Example: 600 s left, current segment 120 s at progress 30. Next
            // gives 600 - 90 = 510; previous to a 60 s segment gives 600 + 30 + 60 = 690.
            // The session time left is the time-left countdown's last tick, in whole seconds.
            val runningTimeLeft = (timeTimeLeftInMillis / 1000).toInt()
            // The previous branch reads the segment at currentRunningPos − 1, which exists because
            // imgPreviousRunWalk calls only when the position is above 0.
            if (isMinusSecond) {
                /*complete time sub with time left*/
                val currentRunSecDifferent = Utils.convertMinToSec(
                    totalRunArrayData!![currentRunningPos].time
                ) - runningSecondProgress

                totalRunningSeconds = runningTimeLeft - currentRunSecDifferent

                Log.e(
                    TAG,
                    "clickNextRunWalk:currentRunSecDifferent==>>>  $currentRunSecDifferent  ${runningTimeLeft}  ${totalRunningSeconds}"
                )
            } else {
                /*complete time plus time left*/
                val currentRunSecDifferent = Utils.convertMinToSec(
                    totalRunArrayData!![currentRunningPos - 1].time
                ) + runningSecondProgress

                totalRunningSeconds = runningTimeLeft + currentRunSecDifferent

            }

            // Restarts the session countdown from the recomputed totalRunningSeconds.
            setTotalTimeLeftTimer()
            // Next marks the segment being left as done, then advances; previous steps back and
            // clears the done flag of the segment returned to.
            if (isNext) {
                totalRunArrayData!![currentRunningPos].isDone = 1
                currentRunningPos += 1
            } else {
                currentRunningPos -= 1
                totalRunArrayData!![currentRunningPos].isDone = 0
            }


            // A fresh adapter redraws the indicators from the changed isDone flags.
            initProgressADP()
            runningSecondProgress = 0
            // Starts the new segment from its full length, with its announcement.
            setProgressData(currentRunningPos, true)
        }
    }

    // Wires the lock, map, pause/resume and next/previous buttons and the quit dialog; these
    // listeners exist before the start countdown ends.
    private fun initView() {
        // Shows the lock overlay with its unlock progress reset to 0; a click on unlockProgress
        // hides it again.
        imgLock.setOnClickListener {
            unlockProgress.progress = 0f
            llLockVIew.visibility = View.VISIBLE
        }
        unlockProgress.setOnClickListener {
            llLockVIew.visibility = View.GONE
        }
        // Switches to the map view; imgCloseMap switches back.
        imgMapVisible.setOnClickListener {
            llMapTracking.visibility = View.VISIBLE
            llCountingView.visibility = View.GONE
        }
        // Cancels only the segment and session countdowns; their remaining times stay in
        // waitTimeLeftInMillis and timeTimeLeftInMillis for the resume.
        imgPauseCount.setOnClickListener {
            waitTimer.cancel()
            timeLeftTimer.cancel()
            llResumeEndView.visibility = View.VISIBLE
        }
        llResume.setOnClickListener {
            // Restarts the segment countdown from waitTimeLeftInMillis and the time-left countdown
            // from its last tick.
            totalRunningSeconds = (timeTimeLeftInMillis / 1000).toInt()
            setTotalTimeLeftTimer()
            // false keeps runningSecondProgress, so the ring continues, and the announcement is
            // spoken again.
            setProgressData(currentRunningPos, false)
            llResumeEndView.visibility = View.GONE
        }
        imgNextRunWalk.setOnClickListener {
            // Same path a finished segment takes.
            clickNextRunWalk(true, true)
        }

        imgPreviousRunWalk.setOnClickListener {
            // The guard keeps currentRunningPos − 1 a valid index for the previous branch.
            if (currentRunningPos > 0)
                clickNextRunWalk(false, false)
        }
        quiteDialog()
    }

    // Per-segment results: seconds spent in each segment left, split by type, and distance strings
    // added by the location callback. They are created in setData and sent as JSON at the session
    // end.
    private var totalSecondForRun: ArrayList<Int>? = null
    private var totalSecondForWalk: ArrayList<Int>? = null

    private var totalDistanceForRun: ArrayList<String>? = null
    private var totalDistanceForWalk: ArrayList<String>? = null

    // The end button and onBackPressed both open the quit confirmation; cancel only hides it.
    private fun quiteDialog() {
        llEnd.setOnClickListener {
            llQuite.visibility = View.VISIBLE
        }
        txtCancel.setOnClickListener {
            llQuite.visibility = View.GONE
        }
        // Quitting closes without writing history or marking the day complete; onDestroy stops
        // the countdown, the timers and the location updates, also when quitting during the
        // countdown, before any of them started.
        txtQuite.setOnClickListener {
            finish()
        }
    }

    // A new adapter and layout manager are made on every call; NOWRAP keeps all indicators on one
    // line.
    private var rvWorkoutIndicatorAdapter: WorkIndicatorAdapter? = null
    private fun initProgressADP() {

        rvWorkoutIndicatorAdapter = WorkIndicatorAdapter(this, totalRunArrayData)
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.NOWRAP
        rvWorkoutStatus.layoutManager = layoutManager
        rvWorkoutStatus.adapter = rvWorkoutIndicatorAdapter

    }


    // One indicator per segment, drawn selected when isDone is 1. It holds the list passed in, the
    // same object the activity mutates.
    @SuppressLint("StaticFieldLeak")
    inner class WorkIndicatorAdapter(
        private val mContext: Context,
        private val totalRunArrayData: ArrayList<TotalRun>?
    ) : RecyclerView.Adapter<WorkIndicatorAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.row_of_ex_indicator,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            try {
                if (totalRunArrayData!![position].isDone == 1) {
                    holder.viewIndicator.setBackgroundResource(R.drawable.view_line_select)
                } else {
                    holder.viewIndicator.setBackgroundResource(R.drawable.view_line)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Needs the list to be set; initProgressADP is called after setData.
         */
        override fun getItemCount(): Int {
            return totalRunArrayData!!.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal var viewIndicator: View

            init {
                viewIndicator = itemView.findViewById(R.id.viewIndicator)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private var mLocationRequest: LocationRequest? = null
    // Index of the current segment: 0 at start, changed by one in clickNextRunWalk.
    private var currentRunningPos = 0
    // Creates GpsTracker and logs its position when canGetLocation is true, otherwise calls
    // showSettingsAlert. Callers run it only with a location permission held.
    private fun initGps() {

        gpsTracker = GpsTracker(this@RunTrackingCountActivity)

        if (gpsTracker!!.canGetLocation()) {
            val latitude = gpsTracker!!.latitude
            Log.e(
                TAG,
                "onCreate::::Lat Long $latitude  ${gpsTracker!!.longitude}"
            )
        } else {
            gpsTracker!!.showSettingsAlert()
        }
    }

    // Location updates, the countdown and the timers continue until stopped, so they are stopped
    // when the screen is destroyed; the timers and updates exist only once the countdown ended.
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDownAnimation()
        // timeLeftTimer is created in setData before the first waitTimer, so an initialized
        // waitTimer means both exist.
        if (::waitTimer.isInitialized) {
            waitTimer.cancel()
            timeLeftTimer.cancel()
        }
        timer?.cancel()
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        gpsTracker?.stopUsingGPS()
    }

    // The answer to the location request of initMap or onMapReady: a first grant starts GPS and
    // the location updates, as initMap starts them when permission was already there.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // initMap and onMapReady can both ask with code 101, so two answers may arrive; the null
        // check starts GPS and updates only once. The client, request and callback are set by
        // initMap right after it asks, before any answer comes.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED) && gpsTracker == null) {
            initGps()
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    // Asks for location permission or starts GPS, then creates the location client, requests the
    // map, builds the request and the callback, and starts updates when GPS is running; finally it
    // wires the map buttons.
    @SuppressLint("MissingPermission")
    private fun initMap() {

        try {
            // Asks only when neither fine nor coarse location is granted; either one is enough for
            // initGps.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@RunTrackingCountActivity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 101
                )
            } else {
                initGps()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Created whether or not permission is there, so onRequestPermissionsResult can start
        // updates later.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment: SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        // onMapReady runs later with the map.
        mapFragment.getMapAsync(this)

// Create the LocationRequest object
        locationRequest = LocationRequest.create()
            .setInterval(100)
            .setFastestInterval(50)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)


        // Requests ask for high accuracy every 100 ms, at most every 50 ms. Each fix is measured
        // against the last stored point. A fix that passes the threshold extends the route, the
        // distance total, the labels, the per-type distance list and the drawn line.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    val latLng = LatLng(location.latitude, location.longitude)

                    // The first fix seeds the route, so its distance to itself is 0 and the check
                    // below rejects it as a duplicate.
                    if (listOfLatLong!!.isEmpty()) {
                        listOfLatLong!!.add(latLng)
                    }

                    lastDistance = Utils.calculateDistance(
                        listOfLatLong!![listOfLatLong!!.size - 1].latitude,
                        listOfLatLong!![listOfLatLong!!.size - 1].longitude,
                        latLng.latitude, latLng.longitude
                    )

                    // While the route has at most two points, a fix must be at least 0.01 away;
                    // after that every fix is accepted, even an unchanged one. Example: after the
                    // seed point, the same position gives 0 and is skipped; once the route has
                    // three points, a 0 step is appended.
                    if (lastDistance >= if (listOfLatLong!!.size <= 2) 0.01 else 0.0) {
                        // The same step as lastDistance is added to the total.
                        totalDistance += Utils.calculateDistance(
                            listOfLatLong!![listOfLatLong!!.size - 1].latitude,
                            listOfLatLong!![listOfLatLong!!.size - 1].longitude,
                            latLng.latitude, latLng.longitude
                        )
                        listOfLatLong!!.add(latLng)

                        // Each accepted fix adds a new polyline over the whole route; earlier
                        // polylines stay on the map.
                        val polylineOptions = PolylineOptions()
                            .width(10f)
                            .color(Color.BLUE)
                            .geodesic(true)
                        polylineOptions.addAll(listOfLatLong!!)


                        Log.e(
                            TAG,
                            "onLocationResult:==>>locationCallback  $latLng   $totalDistance  $lastDistance  ${
                                Gson().toJson(
                                    listOfLatLong
                                )
                            } "
                        )
                        // Miles with up to two decimals and English symbols, so the front label's
                        // text can be stored and parsed.
                        txtDistanceOfRun.text = DecimalFormat(
                            "##.##",
                            DecimalFormatSymbols(Locale.ENGLISH)
                        ).format(Utils.metersToMiles(totalDistance))

                        txtDistanceOfRunFront.text = DecimalFormat(
                            "##.##",
                            DecimalFormatSymbols(Locale.ENGLISH)
                        ).format(Utils.metersToMiles(totalDistance))

                        // The first entry is the cumulative distance. Each later entry is the
                        // current cumulative distance minus the entries stored so far, so they add
                        // up to it. Example: list ["0.5", "0.3"], total now 1.0, adds 0.2.
                        if (totalRunArrayData!![currentRunningPos].name == getString(R.string.walk)) {
                            if (totalDistanceForWalk!!.isEmpty()) {
                                totalDistanceForWalk!!.add(
                                    DecimalFormat(
                                        "##.##",
                                        DecimalFormatSymbols(Locale.ENGLISH)
                                    ).format(Utils.metersToMiles(totalDistance))
                                )
                            } else {
                                // Later entries are stored as toString of the unrounded
                                // difference, while the first one is formatted to two decimals.
                                val minDis = totalDistanceForWalk!!.sumOf { it.toDouble() }
                                val finalDistance = (DecimalFormat(
                                    "##.##",
                                    DecimalFormatSymbols(Locale.ENGLISH)
                                ).format(Utils.metersToMiles(totalDistance))).toDouble() - minDis

                                Log.e(TAG, "totalDistanceForWalk:::::finalDistance==>>  $finalDistance")
                                totalDistanceForWalk!!.add(finalDistance.toString())
                            }
                        } else {
                            // Same splitting for run segments.
                            if (totalDistanceForRun!!.isEmpty()) {
                                totalDistanceForRun!!.add(
                                    DecimalFormat(
                                        "##.##",
                                        DecimalFormatSymbols(Locale.ENGLISH)
                                    ).format(Utils.metersToMiles(totalDistance))
                                )
                            } else {
                                val minDis = totalDistanceForRun!!.sumOf { it.toDouble() }
                                val finalDistance = (DecimalFormat(
                                    "##.##",
                                    DecimalFormatSymbols(Locale.ENGLISH)
                                ).format(Utils.metersToMiles(totalDistance))).toDouble() - minDis

                                Log.e(TAG, "totalDistanceForRun:::::finalDistance==>>  $finalDistance")
                                totalDistanceForRun!!.add(finalDistance.toString())
                            }
                        }

                        // A fix can come before the map is ready; the route is drawn from the next
                        // fix after it.
                        mMap?.addPolyline(polylineOptions)
                    }
                }
            }
        }

        // Callbacks are delivered on the main looper, so the callback can update views directly.
        // Updates need a location permission, which initGps above ran with: without one they
        // start when it is granted (onRequestPermissionsResult).
        if (gpsTracker != null) {
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }

        initMapClick()


    }


    // Set in initMap; onRequestPermissionsResult reuses them, and onDestroy removes updates only
    // when the callback exists.
    var locationRequest: LocationRequest? = null
    var locationCallback: LocationCallback? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLastLocation: Location? = null

    // Current location marker
    private var mCurrLocationMarker: Marker? = null
    private val myPermissionsRequestLocation = 99

    // Map-view buttons. The current-location button moves the camera to GpsTracker's position and
    // then animates to defaultZoom, 18.
    private fun initMapClick() {
        imgCurrentLocationMap.setOnClickListener {
            // Without a location permission there is no position to move to.
            if (gpsTracker == null) return@setOnClickListener
            val curLatitude = gpsTracker!!.latitude
            val curLongitude = gpsTracker!!.longitude
            val latLngT = LatLng(curLatitude, curLongitude)
            mMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLngT))
            mMap!!.animateCamera(CameraUpdateFactory.zoomTo(defaultZoom))
        }
        // Switches between satellite and normal and keeps isMapTypeNormal in step.
        imgSatelliteMap.setOnClickListener {
            if (isMapTypeNormal) {
                isMapTypeNormal = false
                mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else {
                isMapTypeNormal = true
                mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
        imgCloseMap.setOnClickListener {
            llMapTracking.visibility = View.GONE
            llCountingView.visibility = View.VISIBLE
        }

        // Unlike imgLock, it shows the overlay without resetting unlockProgress.
        imgLockMap.setOnClickListener {
            llLockVIew.visibility = View.VISIBLE
        }
        // Same pause as imgPauseCount.
        imgPauseMap.setOnClickListener {
            waitTimer.cancel()
            timeLeftTimer.cancel()
            llResumeEndView.visibility = View.VISIBLE
        }
    }

    // Stores the map, hides the my-location button and toolbar, places a marker and zooms to 17.
    // Without fine permission it asks for it and centers on a fixed fallback coordinate; with it,
    // it centers on GpsTracker's position.
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isMapToolbarEnabled = false

        var location: LatLng

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Same code 101 as initMap, so the answer goes through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101
            )
            location = LatLng(-32.0, 151.0)

        } else {
            // initMap ran before this callback and, with fine permission held, took its initGps
            // branch, so gpsTracker is set.
            val curLatitude = gpsTracker!!.latitude
            val curLongitude = gpsTracker!!.longitude
            location = LatLng(curLatitude, curLongitude)
        }
        mMap?.addMarker(MarkerOptions().position(location))
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17.0f))
    }

    // Resources, and so every getString used for comparisons and speech, follow the locale from
    // LocaleHelper.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    // Back opens the quit confirmation instead of closing.
    override fun onBackPressed() {
        llQuite.visibility = View.VISIBLE
    }

    // Remaining milliseconds of the current segment: set by setData and by every segment tick, and
    // read by a resume.
    var waitTimeLeftInMillis = 0L
    // The start count is the number currently written in txtCountDownTimer, parsed as an Int. This
    // activity is the listener, so onCountDownEnd runs when the count reaches its end.
    private fun initCountDownAnimation() {
        llCountDownTimer.visibility = View.VISIBLE
        countDownAnimation = CountDownAnimation(txtCountDownTimer, Integer.parseInt(getStartCount()))
        countDownAnimation?.setCountDownListener(this)
        startCountDownAnimation()
    }

    private fun startCountDownAnimation() {
        // Shrinks to nothing around the view's center while fading out.
        val anim: Animation = ScaleAnimation(
            1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val animFade: Animation = AlphaAnimation(1f, 0f)
        // false lets each animation keep its own interpolator.
        val animSet = AnimationSet(false)
        animSet.addAnimation(anim)
        animSet.addAnimation(animFade)
        countDownAnimation?.setAnimation(animSet)
        // The start count is read again from the label before starting.
        countDownAnimation?.setStartCount(Integer.parseInt(getStartCount()))
        countDownAnimation?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun cancelCountDownAnimation() {
        // Called from onDestroy, also after the countdown has ended.
        countDownAnimation?.cancel()
    }

    private fun getStartCount(): String {
        return txtCountDownTimer.text.toString()
    }


    @SuppressLint("SetTextI18n")
    override fun onCountDownEnd(animation: CountDownAnimation?) {
        llCountDownTimer.visibility = View.GONE
        relativeMain.visibility = View.VISIBLE

        if (intent.extras != null) {
            weeklyData = intent.getSerializableExtra("week_data") as WeeklyData
            setData()
        }

        // The route lists are new on each countdown end.
        listOfLatLong = ArrayList()
        listOfLatLongForCompleted = ArrayList()
        initProgressADP()
        initMap()
        mainTimerForTracking()

    }

    @SuppressLint("SetTextI18n")
    fun totalCalories() {
        val weight =
            Utils.getPref(this@RunTrackingCountActivity, "preference_selected_weight_kg_value", 75f)

        // Formatting with %02d and parsing back gives the same numbers as hour, minutes and
        // seconds.
        val formatHour = String.format("%02d", hour)
        val extractedHour = formatHour.toInt()
        val formatMin = String.format("%02d", minutes)
        val extractedMin = formatMin.toInt()
        val formatSec = String.format("%02d", seconds)
        val extractedSec = formatSec.toInt()

        // E.g. 01:02:03 gives 3600 + 120 + 3 = 3723.
        val totalSec: Int = extractedHour * 3600 + extractedMin * 60 + extractedSec

        caloriesValue =
            (2 * 3.5 * weight) * totalSec / 6000
        Log.e(
            TAG,
            "totalCalories:==>>Values  $weight  $extractedHour  $extractedMin  $extractedSec  $totalSec  ${caloriesValue}"
        )

        txtTotalCal.text = DecimalFormat(
            "##.##",
            DecimalFormatSymbols(Locale.ENGLISH)
        ).format(caloriesValue)
    }


}
