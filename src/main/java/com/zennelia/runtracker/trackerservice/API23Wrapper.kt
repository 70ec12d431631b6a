/*
 * Groups calls that need API 23 and are marked with TargetApi: a runtime permission request with
 * request code 42 that requires a non-null array, and alarms allowed during idle.
 */
package com.zennelia.runtracker.trackerservice

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

object API23Wrapper {
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermission(activity: Activity, permissions: Array<String>?) {
        activity.requestPermissions(permissions!!, 42)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun setAlarmWhileIdle(am: AlarmManager, type: Int, time: Long, intent: PendingIntent?) {
        am.setAndAllowWhileIdle(type, time, intent)
    }
}
