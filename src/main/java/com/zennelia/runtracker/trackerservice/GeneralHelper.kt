/*
 * Companion helpers for the step service: a date string, a foreground notification whose count is
 * the sensor total plus today's stored offset, and calorie and distance strings estimated from
 * steps. updateNotification reads the shared Database and promotes the given Service to
 * foreground.
 */
package com.zennelia.runtracker.trackerservice

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.MainActivity
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GeneralHelper {
    companion object{

        fun getTodayDate(): String{
            val today = Calendar.getInstance().time
            // Uses the default locale, so month abbreviations follow the device language.
            val dateFormat = SimpleDateFormat("dd MMM yyyy")
            return dateFormat.format(today)
        }
        /**
         * Runs only when preference_steps_switch_on_off is true; step is the sensor total, and a
         * value of 0 falls back to the saved current-steps row.
         */
        fun updateNotification(context: Context, service: Service, step:Int){
            if(Util.getPref(context, "preference_steps_switch_on_off", false)){
                Log.e("TAG", "updateNotification:::Steps::: $step" )
                val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                val notificationIntent = Intent(context, MainActivity::class.java)
                val pIntent = PendingIntent.getActivity(
                    context,
                    0, notificationIntent,
                    PendingIntent.FLAG_MUTABLE
                )
                var steps : Int
                var stepSinceBoot = step
                val db: Database = Database.getInstance(context)!!
                var todayBaseline = db.getSteps(Util.getToday())
                if (stepSinceBoot == 0)
                    stepSinceBoot = db.currentSteps // use the saved value if we haven't anything better

                db.close()
                if (stepSinceBoot > 0) {
                    if (todayBaseline == Int.MIN_VALUE) { // no values for today
                        // Int.MIN_VALUE means today has no row, so the baseline cancels the total
                        // and the notification shows 0.
                        todayBaseline = -stepSinceBoot

                    }
                    val mFormatter = NumberFormat.getInstance(Locale.ENGLISH)
                    try {
                        // Formats, strips commas and parses back: 15000 with a baseline of -12000
                        // gives 3000, and a parse failure shows 1.
                        steps = Integer.parseInt(mFormatter.format((stepSinceBoot + todayBaseline).toLong()).replace(",",""))
                    } catch (e: NumberFormatException) {
                        steps = 1
                        e.printStackTrace()
                    }
                } else {
                    steps=0
                }

                // The second setPriority call, PRIORITY_MIN, overrides the earlier
                // PRIORITY_DEFAULT.
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "CHANNEL_ID")
                    .setContentTitle("Pedometer Step Counter")
                    .setContentText("Total Steps : $steps")
                    .setTicker(steps.toString())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setContentIntent(pIntent)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setPriority(Notification.PRIORITY_MIN)

                val notification: Notification = builder.build()

                // Uses the same id for startForeground and notify, so repeated calls replace one
                // notification.
                service.startForeground(7837, notification)
                notificationManager.notify(7837, notification)

            }
        }
        fun getCalories(steps:Int): String {
            // Uses 0.045 calories per step, truncated: 3000 steps gives 135 calories.
            return ((steps *0.045).toInt()).toString() + " calories"
        }

        fun getDistanceCovered(steps: Int): String {
            val strideLength: Double = 2.5
            // The product is truncated to a whole number, divided by 3.281 and rounded to two
            // places: 1000 steps gives 2500, then 761.96 meter.
            val distanceCoveredint:Int= (strideLength * steps).toInt()
            val distanceCovered:Double = distanceCoveredint.toDouble()
            val distanceConvertedmetres=String.format(Locale.US, "%.2f", distanceCovered/3.281).toDouble()
            return "$distanceConvertedmetres meter"

        }

    }
}
