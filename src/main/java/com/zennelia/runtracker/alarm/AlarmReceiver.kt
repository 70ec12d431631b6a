/*
 * The id given to setAlarm travels in the broadcast intent and is reused in onReceive as the
 * request code of the tap PendingIntent and as the notification id. Each reminder id therefore
 * keeps its own alarm, tap target and notification. The switch and the Gson-saved reminder are
 * read again on every delivery, so changing them takes effect without rescheduling.
 */
package com.zennelia.runtracker.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.SplashActivity
import com.zennelia.runtracker.utils.Constant
import com.zennelia.runtracker.utils.Utils
import com.google.gson.Gson
import java.util.Calendar

/**
 * Daily reminder: setAlarm schedules it, and each delivery posts the notification only while the
 * reminder switch is on and today is one of the saved days.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!Utils.getPref(context, "preference_switch_reminder", false)) return
        // When the saved text gives no reminder object, nothing is posted.
        val reminder = Gson().fromJson(
            Utils.getPref(context, "preference_selected_reminder", ""),
            ReminderTableClass::class.java
        ) ?: return
        // Saved days are java.util.Calendar day-of-week numbers, "1" (Sunday) to "7" (Saturday).
        val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK].toString()
        // Each comma-separated piece must equal today's number exactly. For example, "1,3,5" on a
        // Monday ("2") posts nothing, and " 3" with a space would not match a Tuesday.
        if (!reminder.days.split(",").contains(today)) return

        // The id is 0 when the extra is missing.
        val id = intent.getIntExtra(Constant.EXTRA_REMINDER_ID, 0)
        val pIntent = PendingIntent.getActivity(
            context, id, Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "CHANNEL_ID")
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("Time for today's run.")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentIntent(pIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(id, notification)
    }

    /**
     * Repeats every day at the calendar's hour and minute, starting at the next such time from now.
     * The same id replaces an alarm set before.
     */
    fun setAlarm(context: Context, calendar: Calendar, id: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Constant.EXTRA_REMINDER_ID, id)
        val pIntent = PendingIntent.getBroadcast(
            context, id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Worked example: asked for 07:30 at 09:00, today's 07:30 has passed, so the first alarm
        // is tomorrow at 07:30; asked at 07:00, it is today. Seconds and milliseconds are zeroed,
        // so the comparison uses exactly hh:mm:00.
        val nextTime = Calendar.getInstance()
        nextTime[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
        nextTime[Calendar.MINUTE] = calendar[Calendar.MINUTE]
        nextTime[Calendar.SECOND] = 0
        nextTime[Calendar.MILLISECOND] = 0
        // Because the test is <=, a time equal to now also moves to tomorrow.
        if (nextTime.timeInMillis <= System.currentTimeMillis()) {
            nextTime.add(Calendar.DAY_OF_YEAR, 1)
        }
        // After the first alarm, the next ones come every INTERVAL_DAY from that start.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, nextTime.timeInMillis, AlarmManager.INTERVAL_DAY, pIntent
        )
    }
}
