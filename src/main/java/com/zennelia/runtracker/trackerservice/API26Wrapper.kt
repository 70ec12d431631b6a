/*
 * Calls Context.startForegroundService, which exists only from API 26, and passes the intent
 * straight through.
 */
package com.zennelia.runtracker.trackerservice

import android.content.Context
import android.content.Intent

object API26Wrapper {
    fun startForegroundService(context: Context, intent: Intent?) {
        context.startForegroundService(intent)
    }
}
