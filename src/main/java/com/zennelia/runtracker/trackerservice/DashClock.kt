/*
 * DashClock extension that shows today's steps. It adds the sensor total saved in the date -1 row
 * to today's stored offset, formats the result and publishes it, closing its database reference
 * first.
 */
package com.zennelia.runtracker.trackerservice

import android.content.Context
import android.content.Intent
import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.MainActivity
import com.google.android.apps.dashclock.api.DashClockExtension
import com.google.android.apps.dashclock.api.ExtensionData

class DashClock : DashClockExtension() {
    override fun onUpdateData(reason: Int) {
        val dashClockData = ExtensionData()
        val db = Database.getInstance(this)!!
        // A missing row for today returns Int.MIN_VALUE, which makes the sum negative for any
        // non-negative saved total, so max shows 0.
        val steps = Math.max(
            db.currentSteps + db.getSteps(Util.getToday()),
            0
        )
        dashClockData.visible(true).status(MainActivity.formatter.format(steps))
            .icon(R.drawable.ic_dashclock).clickIntent(Intent(this, MainActivity::class.java))
        db.close()
        publishUpdate(dashClockData)
    }
}
