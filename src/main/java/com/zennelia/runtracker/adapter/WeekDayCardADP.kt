/*
 * Pages through weekly workout cards, one per WeeklyData entry, each showing week and day labels,
 * walk, run and total times, and a completion mark. Each card's button opens RunInDetailActivity
 * with that entry as the week_data extra, so the context given to the adapter must be an Activity.
 * The inflated card is both added to the pager and returned as its key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.zennelia.runtracker.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.RunInDetailActivity
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.utils.Utils

class WeekDayCardADP(
    private val mContext: Context,
    private val arrayWeekData: ArrayList<WeeklyData>
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_week_day_card, collection, false)
        collection.addView(view)
        val txtWeekName = view.findViewById<TextView>(R.id.txtWeekName)
        val txtDayName = view.findViewById<TextView>(R.id.txtDayName)
        val btnStart = view.findViewById<TextView>(R.id.btnStart)
        val txtWalkTime = view.findViewById<TextView>(R.id.txtWalkTime)
        val txtRunTime = view.findViewById<TextView>(R.id.txtRunTime)
        val txtTotalTime = view.findViewById<TextView>(R.id.txtTotalTime)
        val isDoneDay = view.findViewById<ImageView>(R.id.imgIsDone)
        // An isDayComplete value of 1 marks a finished day: the check mark shows and the button
        // offers a repeat. Any other value hides the mark and shows start.
        if (arrayWeekData[position].isDayComplete == 1) {
            isDoneDay.visibility = View.VISIBLE
            btnStart.text = mContext.getString(R.string.repeat_again)
        } else {
            btnStart.text = mContext.getString(R.string.start)
            isDoneDay.visibility = View.GONE
        }
        txtWeekName.text = mContext.getString(R.string.week) + " " + arrayWeekData[position].weekName
        txtDayName.text = mContext.getString(R.string.day) + " " + arrayWeekData[position].dayName
        txtWalkTime.text = Utils.convertFloatToTime(arrayWeekData[position].walkTime)
        txtRunTime.text = Utils.convertFloatToTime(arrayWeekData[position].runTime)
        txtTotalTime.text = Utils.convertFloatToTime(arrayWeekData[position].totalTime)
        btnStart.setOnClickListener {
            val intent = Intent(mContext, RunInDetailActivity::class.java)
            // The list is read when the button is clicked, so this sends whatever entry sits at
            // this index at that moment. putExtra only accepts it if WeeklyData is Serializable or
            // Parcelable.
            intent.putExtra("week_data", arrayWeekData[position])
            (mContext as Activity).startActivity(intent)
        }
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return arrayWeekData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
