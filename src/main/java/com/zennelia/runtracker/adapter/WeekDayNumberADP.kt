/*
 * Lists the days of a week as list items, each with a day label and a status icon, and passes the
 * tapped position to the OnClickWeekDayNumber callback. The icon shows done when isDayComplete is
 * 1, otherwise running when isRunning is 1, otherwise a plain border.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zennelia.runtracker.R
import com.zennelia.runtracker.pojo.WeeklyData

class WeekDayNumberADP(
    context: Context, private val data: ArrayList<WeeklyData>,
    private val onClickDayNumbers: OnClickWeekDayNumber
) : ArrayAdapter<WeeklyData>(context, 0, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A row is inflated only when no recycled one is supplied, so every field below must be
        // set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_week_day_number, parent, false)
        }
        val imgCompleted: ImageView = convertView!!.findViewById(R.id.imgCompleted)
        val txtDayName: TextView = convertView.findViewById(R.id.txtDayName)
        txtDayName.text = context.getString(R.string._d) + data[position].dayName
        if (data[position].isDayComplete == 1) {
            imgCompleted.setImageResource(R.drawable.ic_done)
        } else if (data[position].isRunning == 1) {
            imgCompleted.setImageResource(R.drawable.bg_circle_running_border)
        } else {
            imgCompleted.setImageResource(R.drawable.bg_circle_border)
        }
        convertView.setOnClickListener {
            onClickDayNumbers.onClickDayNumbers(position)
        }
        return convertView
    }

    override fun getCount(): Int {
        return data.size
    }

    // Marks only the given day as selected.
    private fun changeBg(pos: Int) {
        // Clears isSelect on every entry, then sets it to 1 at pos and redraws the list; a pos
        // outside 0 until size throws.
        val size = data.size
        for (i in 0 until size) {
            data[i].isSelect = 0
        }
        data[pos].isSelect = 1
        notifyDataSetChanged()
    }

    interface OnClickWeekDayNumber {
        fun onClickDayNumbers(weekDayNumber: Int)
    }
}
