/*
 * Home tab of the training plan. onViewCreated creates the DataHelper and the click targets once.
 * onResume then reads the saved plan into planId, fills the week strip, picks a week and hands it
 * to setWeekDays, which fills the day grid and day-card pager for that plan and week; today's step
 * total is shown last. planId is shared state: setWeekDays must run after setWeekNumbers has set
 * it, and a tap on the week strip uses the plan read at the last resume.
 */
package com.zennelia.runtracker.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennelia.runtracker.activity.StepTrackerActivity
import com.zennelia.runtracker.activity.WeekDaysActivity
import com.zennelia.runtracker.adapter.WeekDayCardADP
import com.zennelia.runtracker.adapter.WeekDayNumberADP
import com.zennelia.runtracker.adapter.WeekNumberADP
import com.zennelia.runtracker.databinding.FragmentHomeBinding
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.pojo.WeeklyData
import com.zennelia.runtracker.trackerservice.Util
import com.zennelia.runtracker.utils.Utils

/**
 * The selected plan's weeks, the chosen week's days and their cards, and today's steps. Everything
 * is read again on every resume, so a finished run shows as done on return.
 */
class HomeFragment : Fragment() {
    /**
     * Nullable because there is no view between onDestroyView and the next onCreateView. The !!
     * uses rely on a view existing, which holds in onViewCreated and onResume.
     */
    private var binding: FragmentHomeBinding? = null
    private lateinit var dbHelper: DataHelper
    /**
     * Overwritten from preferences on every resume before any query uses it.
     */
    private var planId = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lateinit: onResume uses it and relies on onViewCreated having run first.
        dbHelper = DataHelper(requireContext())
        binding!!.rvWeeksNumber.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.llStepTracker.setOnClickListener {
            startActivity(Intent(requireContext(), StepTrackerActivity::class.java))
        }
        binding!!.imgCalendar.setOnClickListener {
            startActivity(Intent(requireContext(), WeekDaysActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        setWeekNumbers()
        setTodaySteps()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setWeekNumbers() {
        // Plan 1 is used when no plan has been saved yet.
        planId = Utils.getPref(requireContext(), "preference_selected_plan_id", 1)
        val arrayWeekNumbers = dbHelper.getAllWeeksFromTable(planId)
        val weekNumberADP = WeekNumberADP(requireContext(), arrayWeekNumbers,
            object : WeekNumberADP.OnClickWeekNumber {
                override fun onClickNumbers(weekNumber: Int) {
                    setWeekDays(weekNumber)
                }
            })
        binding!!.rvWeeksNumber.adapter = weekNumberADP
        // With no weeks, week 0 is requested, so the grid and pager are replaced with what that
        // query returns rather than keeping a previous plan's days.
        if (arrayWeekNumbers.isEmpty()) {
            setWeekDays(0)
            return
        }

        // The week holding the running day is selected, or the first week when no day is running.
        var selectedIndex = arrayWeekNumbers.indexOfFirst {
            dbHelper.isAnyRunningFromThisWeek("${it.weekName}", planId) > 0
        }
        if (selectedIndex < 0) selectedIndex = 0
        // Marks the chosen card and scrolls the strip so that it is in view.
        weekNumberADP.updateSelectedCard(selectedIndex)
        binding!!.rvWeeksNumber.scrollToPosition(selectedIndex)
        setWeekDays(arrayWeekNumbers[selectedIndex].weekName)
    }

    private fun setWeekDays(weekName: Int) {
        val arrayWeekDays: ArrayList<WeeklyData> = dbHelper.getWeekWiseData(weekName, planId)
        // The tapped day's number is used directly as the pager page, so it must be an index into
        // the same arrayWeekDays. binding?. skips the move once the view is gone.
        binding!!.gridWeekDay.adapter = WeekDayNumberADP(requireContext(), arrayWeekDays,
            object : WeekDayNumberADP.OnClickWeekDayNumber {
                override fun onClickDayNumbers(weekDayNumber: Int) {
                    binding?.viewpagerDayCard?.currentItem = weekDayNumber
                }
            })
        // The card's Start casts its context to Activity, so the hosting activity is passed.
        binding!!.viewpagerDayCard.adapter = WeekDayCardADP(requireActivity(), arrayWeekDays)
    }

    private fun setTodaySteps() {
        // Only the first row for today is shown. No row means no steps have been recorded, which
        // is shown as "0".
        val todaySteps = dbHelper.getStepsData(false, Util.getCurrentDate())
        binding!!.txtTotalSteps.text =
            if (todaySteps.isNotEmpty()) todaySteps[0].steps.toString() else "0"
    }
}
