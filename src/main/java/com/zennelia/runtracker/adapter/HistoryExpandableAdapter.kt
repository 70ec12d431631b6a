/*
 * Lists workout history as expandable weeks, with each week a parent row and each recorded session
 * a child row, using the expandable RecyclerView library. The weeks live in the library's
 * parentList: the constructor copies them in as given, while addAll replaces them sorted by week
 * number, newest first, and asks the library to rebuild the rows. Rows are inflated through data
 * binding, and the holders keep their bindings so the bind methods set texts and the map image
 * directly. The position-based getters index parentList and each week's childList, not adapter
 * rows.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.zennelia.runtracker.R
import com.zennelia.runtracker.databinding.ItemReportChildBinding
import com.zennelia.runtracker.databinding.ItemReportParentBinding
import com.zennelia.runtracker.pojo.HistoryDetailData
import com.zennelia.runtracker.pojo.HistoryWeekDataClass
import com.zennelia.runtracker.utils.Utils
import java.io.File
import java.util.Collections
import java.util.Comparator

class HistoryExpandableAdapter(
    private val context: Context,
    groups: List<HistoryWeekDataClass>
) : ExpandableRecyclerAdapter<HistoryWeekDataClass, HistoryDetailData, HistoryExpandableAdapter.GrpViewHolder, HistoryExpandableAdapter.ItemViewHolder>(groups) {
    private var mInflater: LayoutInflater
    private var isMultiSelect = false
    private var mEventListener: EventListener? = null
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * parentList is emptied and refilled from groups in their given order; only addAll sorts.
     */
    init {
        parentList.clear()
        parentList.addAll(groups)
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Returns parentList itself, so a caller that edits it changes the adapter's data without any
     * notify call.
     */
    open fun getAll(): List<HistoryWeekDataClass> {
        return parentList
    }

    /**
     * position indexes the week list, not adapter rows, which also count the children of expanded
     * weeks; an out-of-range index throws.
     */
    open fun getMenuItem(position: Int): HistoryWeekDataClass {
        return parentList.get(position)
    }

    /**
     * Looks up the week first, then child within its childList; either index out of range throws
     * IndexOutOfBoundsException.
     */
    open fun getMenuSubItem(position: Int, child: Int): HistoryDetailData {
        val historyWeekDataClass = parentList.get(position)
        return historyWeekDataClass.childList.get(child)
    }

    open fun addAll(groups: List<HistoryWeekDataClass>) {
        parentList.clear()
        // Collections.sort orders the caller's list in place before it is copied, so the caller
        // sees the new order too.
        Collections.sort(groups, DescByWeekNumberComparator())
        parentList.addAll(groups)
        // With false, which weeks were expanded is not carried over into the rebuilt rows.
        notifyParentDataSetChanged(false)
    }

    fun setMultiSelect(multiSelect: Boolean) {
        isMultiSelect = multiSelect
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): GrpViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only for layout parameters.
        val binding = DataBindingUtil.inflate<ItemReportParentBinding>(
            LayoutInflater.from(parentViewGroup.context),
            R.layout.item_report_parent,
            parentViewGroup,
            false
        )
        return GrpViewHolder(binding)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemReportChildBinding>(
            LayoutInflater.from(childViewGroup.context),
            R.layout.item_report_child,
            childViewGroup,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: GrpViewHolder,
        parentPosition: Int, historyWeek: HistoryWeekDataClass
    ) {
        // Week bounds are stored as yyyy-MM-dd strings and shown in MMM dd form, joined by a dash.
        parentViewHolder.parentBinding.txtParentWeekDate.setText(
            Utils.parseTime(historyWeek.weekStart, "yyyy-MM-dd", "MMM dd") + " - " + Utils.parseTime(
                historyWeek.weekEnd,
                "yyyy-MM-dd",
                "MMM dd"
            )
        )
        parentViewHolder.parentBinding.txtParentTotalEx.setText(historyWeek.totWorkout.toString() + " " + context.resources.getString(
            R.string.workouts
        ))

    }

    override fun onBindChildViewHolder(
        childHolder: ItemViewHolder,
        parentPosition: Int,
        childPosition: Int,
        historyDetail: HistoryDetailData
    ) {
        // Joins the week name, the localized week label, a dash, the day name and the localized
        // day label.
        childHolder.childBinding.txtChildWeekAndDay.setText(
            historyDetail.hWeekName + "  " + context.getString(R.string.week) + " - " + historyDetail.hDayName + " " + context.getString(
                R.string.day
            )
        )
        // Distance and duration are shown as stored, with no formatting here.
        childHolder.childBinding.txtChildDistance.setText(historyDetail.hTotalDistance)
        childHolder.childBinding.txtChildDuration.setText(historyDetail.hTotalDuration)
        childHolder.childBinding.txtChildKcal.setText(historyDetail.hBurnKcal.toString() + " " + context.getString(
            R.string.kcal
        ))
        // The map image is decoded only when the file exists. Otherwise the image view is
        // cleared, so a recycled row does not keep another workout's map.
        val file = File(historyDetail.hImagePath
        )
        if (file.exists()) {
            // decodeFile returns null for a file it cannot decode, and a null bitmap leaves the
            // view showing nothing.
            val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
            childHolder.childBinding.imgMapPath.setImageBitmap(myBitmap)
        } else {
            childHolder.childBinding.imgMapPath.setImageDrawable(null)
        }
    }

    open fun getItem(position: Int): HistoryWeekDataClass {
        return parentList.get(position)
    }

    fun setEventListener(eventlistener: EventListener?) {
        mEventListener = eventlistener
    }

    /**
     * Orders weeks by weekNumber, highest first. For "3" against "5" it returns 1, so week 5 comes
     * before week 3; equal numbers give 0, and so does a number that does not parse.
     */
    inner class DescByWeekNumberComparator : Comparator<HistoryWeekDataClass?> {
        override fun compare(week1: HistoryWeekDataClass?, week2: HistoryWeekDataClass?): Int {
            var res = 0
            try {
                // A null week or a non-numeric weekNumber throws here and falls through to the
                // catch, so res stays 0.
                res = week2!!.weekNumber.toInt().compareTo(week1!!.weekNumber.toInt())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return res
        }

    }

    class GrpViewHolder(val parentBinding: ItemReportParentBinding) :
        ParentViewHolder<HistoryWeekDataClass, HistoryDetailData>(parentBinding.root)

    class ItemViewHolder(val childBinding: ItemReportChildBinding) :
        ChildViewHolder<HistoryDetailData>(childBinding.root)

    /**
     * Callback carrying a week index and a session index within that week; setEventListener stores
     * it, and passing null clears it.
     */
    interface EventListener {
        fun onMenuClick(parentPosition: Int, childPosition: Int)
    }

}
