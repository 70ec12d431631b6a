/*
 * Keeps the step counter sensor registered, shows each reading in a notification and saves the
 * count to a database from time to time. All of this runs only while a user preference allows it.
 * onStartCommand registers the sensor and a shutdown receiver, then sets an alarm that starts the
 * service again. START_STICKY and a 500 ms alarm in onTaskRemoved also bring it back.
 * onSensorChanged stores each accepted reading in the companion's steps and calls
 * updateIfNecessary. That method writes only after 500 more steps, or after an hour with a
 * positive count, and tracks this in lastSaveSteps and lastSaveTime. Companion state outlives a
 * single service instance within the process.
 */
package com.zennelia.runtracker.trackerservice

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.zennelia.runtracker.alarm.BootReceiver
import com.zennelia.runtracker.utils.Constant
import java.util.Date
import kotlin.math.min

/**
* Listens for the step counter sensor and saves
* its value. it's a service which runs forever
* and is rescheduled via alarm
*/
class SensorListener : Service(), SensorEventListener {

    companion object {
        /**
         * Latest accepted counter reading, truncated to Int. Because it lives in the companion, a
         * recreated service in the same process shows it at once in onCreate.
         */
        private var steps = 0

        // Configurable values.
        // save steps every X steps
        private const val SAVE_OFFSET_STEPS = 500

        // save steps every Y milliseconds
        private const val SAVE_OFFSET_TIME = AlarmManager.INTERVAL_HOUR

        // Internal tracking parameters
        private var lastSaveSteps = 0
        /**
         * Starts at 0, so the first positive reading passes the hourly time test in
         * updateIfNecessary and is saved at once.
         */
        private var lastSaveTime = 0L

        const val NOTIFICATION_ID = 1

        /**
         * Sixty million microseconds is one minute. Five of these, 300,000,000, still fit in an
         * Int for registerListener's report latency argument.
         */
        private const val MICROSECONDS_IN_ONE_MINUTE = 60000000L
    }

    /**
     * The same instance must be passed to unregisterReceiver in onDestroy, so it is held as a
     * field.
     */
    private val shutdownReceiver: BroadcastReceiver = BootReceiver()

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        Log.e("TAG", "${sensor.name} accuracy changed: $accuracy")
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The preference defaults to false when unset, so readings are ignored entirely until it
        // is switched on. Neither the notification nor the database changes while it is off.
        if (Util.getPref(this, Constant.PREFERENCE_STEPS_SWITCH_ON_OFF, false)) {
            // Readings above the Int range are only logged, and steps keeps its previous value.
            if (event.values[0] > Integer.MAX_VALUE) {
                Log.e("TAG", "onSensorChanged If:::: ${event.values[0]} $steps")
            } else {
                steps = event.values[0].toInt()
                GeneralHelper.updateNotification(this, this, steps)
                // The save check runs on every accepted reading, so a save happens on the first
                // reading that crosses either threshold.
                updateIfNecessary()

                Log.e("TAG", "onSensorChanged Else:::: $steps ${event.values[0]}")
            }

        }
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        reRegisterSensor()
        registerBroadcastReceiver()

        // schedule the next restart: tomorrow or in one hour, whichever comes first
        val triggerTime = min(Util.getTomorrow(), System.currentTimeMillis() + SAVE_OFFSET_TIME)
        Log.e("TAG", "next update: ${Date(triggerTime).toLocaleString()}")
        val alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // Request code 2 with the same intent yields a matching PendingIntent. AlarmManager
        // cancels an earlier alarm for it, so only one such restart stays pending.
        val pIntent = PendingIntent.getService(
            applicationContext, 2, Intent(
                this,
                SensorListener::class.java
            ), PendingIntent.FLAG_MUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // RTC alarms do not wake a sleeping device; they fire when it next wakes.
            API23Wrapper.setAlarmWhileIdle(alarmManager, AlarmManager.RTC, triggerTime, pIntent)
        else
            alarmManager.set(AlarmManager.RTC, triggerTime, pIntent)

        // After the system kills the service it recreates it and calls this again, possibly with a
        // null intent, which the nullable parameter allows.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        // In a fresh process the companion steps is 0 until the first reading arrives.
        GeneralHelper.updateNotification(this, this, steps)

        Log.e("TAG","SensorListener onCreate")
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.e("TAG","sensor service task removed")
        // Restart service in 500 ms
        (getSystemService(ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 500,
            PendingIntent.getService(
                this,
                3,
                Intent(this, SensorListener::class.java),
                PendingIntent.FLAG_MUTABLE
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "SensorListener onDestroy")
        // If onStartCommand never ran, the receiver was never registered; the exception from
        // unregisterReceiver is caught here.
        try {
            val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
            unregisterReceiver(shutdownReceiver)
        } catch (e: Exception) {
            Log.e("TAG", "Destroy unregisterListener==>> " + e.message)
            e.printStackTrace()
        }
    }

    // Register broadcast receiver for shutdown(device)
    private fun registerBroadcastReceiver() {
        Log.e("TAG", "register broadcastreceiver")
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SHUTDOWN)
        registerReceiver(shutdownReceiver, filter)
    }

    private fun reRegisterSensor() {
        Log.e("TAG", "re-register sensor listener")
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        try {
            // Clearing every registration for this listener first keeps repeated onStartCommand
            // calls from stacking duplicate sensor registrations.
            sensorManager.unregisterListener(this)
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
            e.printStackTrace()
        }

        // batch step counter events for up to five minutes
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
            SensorManager.SENSOR_DELAY_NORMAL, 5 * MICROSECONDS_IN_ONE_MINUTE.toInt()
        )
    }

    /**
     * save current step count to database, if necessary
     *
     * @return true if steps were saved
     */
    private fun updateIfNecessary(): Boolean {
        // && binds tighter than ||. With lastSaveSteps 1000, a reading of 1501 saves. A reading of
        // 1400 saves only once an hour has passed since lastSaveTime. A reading of 0 never passes
        // the time test.
        if (steps > lastSaveSteps + SAVE_OFFSET_STEPS || steps > 0 && System.currentTimeMillis() > lastSaveTime + SAVE_OFFSET_TIME) {
            val db = Database.getInstance(this)!!
            // Int.MIN_VALUE from getSteps is treated as "no row for today yet".
            if (db.getSteps(Util.getToday()) == Int.MIN_VALUE) {
                // The stored value defaults to steps, so a missing key gives 0. With a stored 4000
                // and steps 4500 the result is 500, and 4000 is inserted.
                val pauseCount = (steps - getSharedPreferences(
                    "pedometer", Context.MODE_PRIVATE
                ).getInt("pauseCount", steps))
                db.insertNewDay(Util.getToday(), steps - pauseCount, Util.getCurrentDate())
                // Only a positive difference overwrites the stored value with the current reading.
                if (pauseCount > 0)
                    getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit().putInt(
                        "pauseCount",
                        steps
                    ).apply()
            }
            db.saveCurrentSteps(steps)
            db.close()
            // Both marks are reset together, so the next save needs a fresh 500 steps or a fresh
            // hour.
            lastSaveSteps = steps
            lastSaveTime = System.currentTimeMillis()

            return true
        } else
            return false
    }
}
