/*
 * Restores the saved reminder alarm after the device boots. On the boot-completed broadcast,
 * onReceive reads the reminder JSON stored under preference_selected_reminder and deserializes it
 * with Gson into ReminderTableClass. It then copies the hour and minute of remindTime onto the
 * current date and passes that Calendar to AlarmReceiver.setAlarm.
 */
package com.zennelia.runtracker.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zennelia.runtracker.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class BootReceiver : BroadcastReceiver() {

    private var mRepeatTime: Long = 0
    private var mCalendar: Calendar? = null
    private var mAlarmReceiver: AlarmReceiver? = null
    private var mRepeat: String? = null
    private var mRepeatNo: String? = null
    private var mRepeatType: String? = null
    private var mActive: String? = null
    private var mReceivedID: Int = 0

    companion object {
        private const val milMinute = 60000L // 1 minute in milliseconds
        private const val milHour = 3600000L // 1 hour in milliseconds
        private const val milDay = 86400000L // 1 day in milliseconds
        private const val milWeek = 604800000L // 1 week in milliseconds
        /**
         * A month is approximated as 30 days: 30 × 86,400,000 = 2,592,000,000 ms.
         */
        private const val milMonth = 2592000000L // 30 days in milliseconds
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Re-schedule the saved reminder alarm after the device boots
        Log.e("TAG", "onReceive:inside:::: ")
        // Any other broadcast action reaching this receiver is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            mCalendar = Calendar.getInstance()
            mAlarmReceiver = AlarmReceiver()
            Log.e("TAG", "onReceive::::Boot:: ")
            // This fixed request ID is passed to setAlarm, and the one reminder read from
            // preferences is scheduled under it.
            mReceivedID = 1
            // Change the value of repeat
            mRepeat = "true"
            mRepeatNo = "1"
            mRepeatType = "Day"

            val reminderJson = Utils.getPref(context, "preference_selected_reminder", "")
            // No reminder has been saved yet
            val reminder = Gson().fromJson<ReminderTableClass>(
                reminderJson,
                object : TypeToken<ReminderTableClass>() {}.type
            ) ?: return
            val reminderTime =  Utils.parseTimeStringLong(reminder.remindTime, "HH:mm")
            val calendar = Calendar.getInstance()
            calendar.time = reminderTime
            // Only the hour and minute come from the parsed time, and the date stays today's. For
            // example, a saved "07:30" becomes 07:30:00 on the current day.
            mCalendar!![Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
            mCalendar!![Calendar.MINUTE] = calendar[Calendar.MINUTE]
            mCalendar!![Calendar.SECOND] = 0
            mAlarmReceiver!!.setAlarm(context, mCalendar!!, mReceivedID)
        }
    }
}
