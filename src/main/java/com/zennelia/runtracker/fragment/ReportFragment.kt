/*
 * Shows the selected plan's workout history as an expandable list grouped by week, along with
 * total duration, distance and calories, and rebuilds all of it on each resume.
 */
package com.zennelia.runtracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennelia.runtracker.R
import com.zennelia.runtracker.adapter.HistoryExpandableAdapter
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.utils.Utils
import kotlinx.android.synthetic.main.fragment_report.view.*

class ReportFragment : Fragment() {
    // Assigned in onResume, so initReportADP must not run before the first onResume.
    lateinit var db: DataHelper
    var historyExpandableAdapter: HistoryExpandableAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initReportADP() {
        // Defaults to plan 1 when no plan has been chosen.
        var planId = Utils.getPref(requireContext(), "preference_selected_plan_id", 1)
        var hDayList = db.getWeekDayOfHistory(planId)

        if (hDayList.isNotEmpty()) {
            requireView().rvReportParent.visibility = View.VISIBLE
            requireView().imgNoDataFound.visibility = View.GONE
            // The adapter starts empty, receives the weeks through addAll, and then opens every
            // week group.
            historyExpandableAdapter = HistoryExpandableAdapter(requireContext(), ArrayList())

            requireView().rvReportParent.layoutManager = LinearLayoutManager(requireContext())
            requireView().rvReportParent.adapter = historyExpandableAdapter
            historyExpandableAdapter!!.addAll(hDayList)
            historyExpandableAdapter!!.expandAllParents()
        } else {
            requireView().rvReportParent.visibility = View.GONE
            requireView().imgNoDataFound.visibility = View.VISIBLE
        }
        // Totals are set even without history; in that case they read "00:00:00", "0" and "0".
        requireView().txtTotalDuration.text = db.getHistoryTotalDuration(planId)
        requireView().txtTotalDistance.text = db.getHistoryTotalDistance(planId)
        requireView().txtTotalKcal.text = db.getHistoryTotalKcal(planId)

    }

    override fun onResume() {
        super.onResume()
        // A new helper on each resume; every query opens and closes its own connection, so nothing
        // has to be released on pause.
        db = DataHelper(requireContext())
        initReportADP()
    }
}
