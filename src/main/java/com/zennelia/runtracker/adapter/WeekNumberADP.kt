/*
 * Shows a selectable row of "Week N" tabs, styling each one as completed, unselected or selected
 * from its isDayComplete and isSelect fields. A tap first reports the week number to the
 * OnClickWeekNumber callback. It then clears isSelect on every item, sets it on the tapped one and
 * redraws all rows. Selection lives in the list's WeeklyData objects themselves, so the caller
 * that passed in the list sees the same flags.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennelia.runtracker.R
import com.zennelia.runtracker.pojo.WeeklyData
import com.google.gson.Gson

class WeekNumberADP(
    private val mContext: Context,
    private val arrayWeekNumbersTopData: ArrayList<WeeklyData>,
    private val onClickWeekNumber: OnClickWeekNumber
) : RecyclerView.Adapter<WeekNumberADP.ViewHolder>() {

    /**
     * Sets isSelect without clearing the other items, so calling it for two indexes leaves both
     * marked. The index must be inside the list.
     */
    fun updateSelectedCard(index: Int) {
        arrayWeekNumbersTopData[index].isSelect = 1
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_weeks_number, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = arrayWeekNumbersTopData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = arrayWeekNumbersTopData[position]
        Log.e("TAG", "onBindViewHolder:==>> Data==>?>  ${Gson().toJson(data)}")

        holder.txtWeekNumbersName.text = mContext.getString(R.string.week) + " " + data.weekName

        // Completion comes first: a completed week gets the done background and white text
        // whatever its isSelect value. Otherwise isSelect 0 means unselected and 1 means selected.
        // Any other isSelect value matches no branch and leaves the holder's previous styling.
        if (data.isDayComplete == 1) {
            holder.llWeekCover.setBackgroundResource(R.drawable.week_bg_done)
            holder.txtWeekNumbersName.setTextColor(mContext.resources.getColor(R.color.white))
        }
        else if (data.isSelect == 0 && data.isDayComplete != 1) {
            holder.llWeekCover.setBackgroundResource(R.drawable.week_bg_unselected)
            holder.txtWeekNumbersName.setTextColor(mContext.resources.getColor(R.color.txtGray))
        }
        else if (data.isSelect == 1) {
            holder.llWeekCover.setBackgroundResource(R.drawable.week_bg_selected)
            holder.txtWeekNumbersName.setTextColor(mContext.resources.getColor(R.color.txtGray))
        }

        // The callback runs before the selection flags change, so during onClickNumbers the items
        // still carry their old isSelect values.
        holder.llWeekCover.setOnClickListener {
            onClickWeekNumber.onClickNumbers(data.weekName)
            changeBg(position)
        }
    }

    /**
     * Afterwards exactly one item has isSelect == 1. notifyDataSetChanged rebinds every row
     * because the previously selected index is not tracked.
     */
    private fun changeBg(pos: Int) {
        for (i in 0 until arrayWeekNumbersTopData.size)
            arrayWeekNumbersTopData[i].isSelect = 0

        arrayWeekNumbersTopData[pos].isSelect = 1
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val txtWeekNumbersName : TextView = itemView.findViewById(R.id.txtWeekNumbersName)
        val llWeekCover : LinearLayout = itemView.findViewById(R.id.llWeekCover)
        val llBgOuterBorder : LinearLayout = itemView.findViewById(R.id.llBgOuterBorder)
    }

    /**
     * Implemented by the host to react to a tapped week. It receives the item's weekName, not its
     * list position.
     */
    interface OnClickWeekNumber {
        fun onClickNumbers(weekNumber: Int)
    }
}
