/*
 * Renders one row per day of a week: a progress icon chosen from the completion and running flags,
 * a short day text, and a day label placed on the left or the right side. Tapping a row opens
 * RunInDetailActivity with that row's WeeklyData under the extra "week_data". The click handler
 * casts mContext to Activity, so the adapter must be built with an Activity context.
 */
package com.zennelia.runtracker.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.RunInDetailActivity
import com.zennelia.runtracker.pojo.WeeklyData

/**
 * dataChild is read by position when binding and again inside the click handler, so the list must
 * not shrink while its rows are on screen.
 */
class WeekDaysChildADP(
    private val mContext: Context,
    private val dataChild: ArrayList<WeeklyData>
) : RecyclerView.Adapter<WeekDaysChildADP.ViewHolder>() {
    private var flagPrevDay = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_child_week_days, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataChild.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataChild[position]

        holder.txtChildDayOnly.text = "${data.dayName}"

        // Completion comes first: a day with isDayComplete == 1 shows the done icon and hides the
        // short day text even if isRunning is 1. Otherwise isRunning == 1 picks the dotted circle,
        // and any other value picks the plain bordered circle.
        if(data.isDayComplete == 1) {
            holder.imgChildProgress.setImageResource(R.drawable.ic_done)
            holder.txtChildDayOnly.visibility = View.GONE
        }
        else {
            if (data.isRunning == 1) {
                holder.imgChildProgress.setImageResource(R.drawable.ic_doted_circle)
                holder.txtChildDayOnly.visibility = View.VISIBLE
            }
            else {
                holder.imgChildProgress.setImageResource(R.drawable.bg_circle_border)
                holder.txtChildDayOnly.visibility = View.VISIBLE
            }
        }

        // Day labels alternate sides: even positions on the right, odd on the left
        if(position % 2 == 0) {
            // For position 0 this builds the "day" string, a space and dayName, e.g. "Day 1" when
            // dayName is 1. INVISIBLE rather than GONE keeps the hidden label's space in the
            // layout.
            holder.txtChildDayNameRight.text = mContext.getString(R.string.day) + " " + data.dayName
            holder.txtChildDayNameLeft.visibility = View.INVISIBLE
            holder.txtChildDayNameRight.visibility = View.VISIBLE
        }else{
            holder.txtChildDayNameLeft.text =mContext.getString(R.string.day) + " " + data.dayName
            holder.txtChildDayNameLeft.visibility = View.VISIBLE
            holder.txtChildDayNameRight.visibility = View.INVISIBLE
        }

        // Each bind replaces the listener, so a recycled holder always opens the detail screen for
        // the data at its current position. putExtra needs WeeklyData to be Serializable or
        // Parcelable.
        holder.itemView.setOnClickListener{
            Log.e("TAG", "onBindViewHolder:==>Pos==> $position  ${dataChild[position].weekName}")
            val intent = Intent(mContext, RunInDetailActivity::class.java)
            intent.putExtra("week_data", dataChild[position])
            (mContext as Activity).startActivity(intent)
        }
    }

    /**
     * Looks up the four views once per inflated item_child_week_days layout.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val txtChildDayNameLeft : TextView = itemView.findViewById(R.id.txtChildDayNameLeft)
        val txtChildDayNameRight : TextView = itemView.findViewById(R.id.txtChildDayNameRight)
        val txtChildDayOnly : TextView = itemView.findViewById(R.id.txtChildDayOnly)
        val imgChildProgress : ImageView = itemView.findViewById(R.id.imgChildProgress)
    }
}
