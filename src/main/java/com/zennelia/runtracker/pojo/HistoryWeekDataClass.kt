/*
 * Parent item for the expandable RecyclerView library. getChildList returns arrHistoryDetail
 * itself, so runs added to that list are the week's children, and every week starts collapsed.
 */
package com.zennelia.runtracker.pojo

import com.bignerdranch.expandablerecyclerview.model.Parent

/**
 * One week of history: its number and Monday-to-Sunday bounds, with that week's runs as the
 * children of the expandable report list.
 */
class HistoryWeekDataClass : Parent<HistoryDetailData> {
    var weekNumber: String = ""
    var weekStart: String = ""
    var weekEnd: String = ""
    var totWorkout = 0
    var arrHistoryDetail = ArrayList<HistoryDetailData>()

    override fun getChildList(): List<HistoryDetailData> = arrHistoryDetail

    override fun isInitiallyExpanded() = false
}
