/*
 * Renders one card per week, each holding a nested list of that week's days built from database
 * queries. On every bind it reads the selected plan id from preferences, defaulting to 1. It then
 * loads the week's day rows and the completed-day count through DataHelper and hands the rows to a
 * new WeekDaysChildADP. The header shows "Week N", the done count and "/total", and a star icon
 * marks the week as done, running or pending. Only weekName is taken from dataParent; all other
 * shown values come from the database.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennelia.runtracker.R
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.utils.Utils

class WeekDaysParentADP(
    private val mContext: Context,
    private val dataParent: ArrayList<WeeklyData>
) : RecyclerView.Adapter<WeekDaysParentADP.ViewHolder>() {

    /**
     * Assigned again on every bind rather than once per adapter.
     */
    private lateinit var dbHelper: DataHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_week_days, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataParent.size

    /**
     * Holds only the day rows of the most recently bound week, because each bind overwrites it.
     */
    var arrayWeekData = ArrayList<WeeklyData>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dbHelper = DataHelper(mContext)
        arrayWeekData = ArrayList()

        val selectedPlanId = Utils.getPref(mContext, "preference_selected_plan_id", 1)

        arrayWeekData = dbHelper.getWeekWiseData(dataParent[position].weekName,selectedPlanId)
        val adp = WeekDaysChildADP(mContext, arrayWeekData)

        // A fresh child adapter and layout manager are attached on every bind, so a recycled card
        // never keeps the previous week's days.
        holder.rvChildWeekDays.setHasFixedSize(true)
        holder.rvChildWeekDays.layoutManager = LinearLayoutManager(mContext)
        holder.rvChildWeekDays.adapter = adp

        val totalCompletedData = dbHelper.getTotalCompletedDaysWeekWise("${dataParent[position].weekName}", selectedPlanId)
        holder.txtParentWeekName.text = mContext.getString(R.string.week) + " " + dataParent[position].weekName
        holder.txtParentDoneDays.text = "$totalCompletedData"
        holder.txtParentTotalDays.text = "/${arrayWeekData.size}"

        // Icon choice: with 0 to 6 completed days, a running day in the week gives the running
        // star and returns early. More than 6 gives ic_done, and anything else gives the pending
        // star. For example, 3 done with isAnyRunningFromThisWeek returning 1 shows the running
        // star, while 7 done shows ic_done without querying running state.
        if(totalCompletedData in 0..6) {
            val isRunningThisWeek = dbHelper.isAnyRunningFromThisWeek(
                "${dataParent[position].weekName}",
                selectedPlanId
            )

            if (isRunningThisWeek == 1) {
                holder.imgParentDone.setImageResource(R.drawable.ic_running_star)
                return
            }
        }

        if (totalCompletedData > 6)
            holder.imgParentDone.setImageResource(R.drawable.ic_done)
        else
            holder.imgParentDone.setImageResource(R.drawable.ic_pending_star)
    }

    /**
     * Holds the header views and the nested RecyclerView of one week card.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val txtParentWeekName : TextView = itemView.findViewById(R.id.txtParentWeekName)
        val txtParentDoneDays : TextView = itemView.findViewById(R.id.txtParentDoneDays)
        val txtParentTotalDays : TextView = itemView.findViewById(R.id.txtParentTotalDays)
        val imgParentDone : ImageView = itemView.findViewById(R.id.imgParentDone)
        val rvChildWeekDays : RecyclerView = itemView.findViewById(R.id.rvChildWeekDays)
    }
}
