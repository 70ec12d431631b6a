/*
 * Stateless helpers for the step counter. All day keys come from midnight, which zeroes the time
 * and then moves by whole calendar days, so getToday and getTomorrow are always midnights one
 * calendar day apart. Every text date goes through format, which builds a new SimpleDateFormat per
 * call, so no formatter is shared between threads.
 */
package com.zennelia.runtracker.trackerservice

import android.content.Context
import com.zennelia.runtracker.utils.Constant
import com.zennelia.runtracker.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Preference, date and step helpers of the step counter. Preferences are read through Utils, from
 * the same store it writes. Dates are formatted with Locale.ENGLISH so their digits stay ASCII
 * for SQLite and toFloat.
 */
object Util {

    /**
     * Walking cadence used to turn a step count into minutes.
     */
    private const val STEPS_PER_MINUTE = 100.0

    /**
     * In both overloads, `val` is the value returned when the key has never been saved.
     */
    fun getPref(c: Context, pref: String, `val`: Boolean): Boolean = Utils.getPref(c, pref, `val`)

    fun getPref(c: Context, pref: String, `val`: Int): Int = Utils.getPref(c, pref, `val`)

    /**
     * Today's local midnight in milliseconds, the key of the steps Database's day rows.
     */
    fun getToday(): Long {
        return midnight(0).timeInMillis
    }

    /**
     * Tomorrow's local midnight. getTomorrow() - getToday() is one day: 86,400,000 ms on a day
     * without a clock change, an hour more or less across one.
     */
    fun getTomorrow(): Long {
        return midnight(1).timeInMillis
    }

    /**
     * Today as Constant.DATE_FORMAT, the date text that dailyRecords rows are matched by.
     */
    fun getCurrentDate(): String {
        return format(Calendar.getInstance(), Constant.DATE_FORMAT)
    }

    /**
     * The same date as getCurrentDate, with the current time of day added, in
     * Constant.DATE_TIME_24_FORMAT.
     */
    fun getCurrentDateWithFullFormat(): String {
        return format(Calendar.getInstance(), Constant.DATE_TIME_24_FORMAT)
    }

    /**
     * Counted by the default locale's week rules, the same ones getWeekDates uses to turn the
     * number back into days.
     */
    fun getCurrentWeekNumberFromDate(): Int {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * The seven days of the given week of this week-based year, from the locale's first day of the
     * week: fullDate as getCurrentDate, the short month name, strDay as the day of the month and
     * strDateFormat as that day's midnight in Constant.DATE_TIME_24_FORMAT.
     */
    fun getWeekDates(week: Int): ArrayList<AllWeekData> {
        val day = midnight(0)
        // The week-based year, as WEEK_OF_YEAR counts: late December can be in week 1 of the next.
        day.setWeekDate(day.weekYear, week, day.firstDayOfWeek)
        val weekDates = ArrayList<AllWeekData>()
        for (i in 0 until 7) {
            weekDates.add(
                AllWeekData(
                    format(day, Constant.DATE_FORMAT), format(day, "MMM"),
                    day.get(Calendar.DAY_OF_MONTH).toString(), format(day, Constant.DATE_TIME_24_FORMAT)
                )
            )
            // Calendar.DATE rolls over month and year ends; for example, the 31st is followed by
            // the 1st of the next month.
            day.add(Calendar.DATE, 1)
        }
        return weekDates
    }

    /**
     * Kilometres walked: steps times the saved step length in cm (75 when unset).
     */
    fun getDistanceRun(c: Context, steps: Int): Float {
        // Example: 1000 steps at 75 cm gives 1000 * 75 = 75000, then / 100000 = 0.75 km. The
        // multiplication is done in Int before the Float division.
        return steps * getPref(c, Constant.PREFERENCE_SELECTED_WEIGHT_CM_FT_VALUE, 75) / 100000f
    }

    /**
     * Minutes walked at STEPS_PER_MINUTE, as text with one decimal, e.g. 350 steps gives "3.5".
     */
    fun getTimeFromStep(steps: Int): String {
        // Example: 0 steps gives "0.0". Locale.ENGLISH keeps the decimal separator a dot.
        return String.format(Locale.ENGLISH, "%.1f", steps / STEPS_PER_MINUTE)
    }

    private fun midnight(addDays: Int): Calendar {
        val day = Calendar.getInstance()
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        // The time is zeroed before the days are added, so the result is always a midnight, even
        // across month and year ends.
        day.add(Calendar.DATE, addDays)
        return day
    }

    private fun format(day: Calendar, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(day.time)
    }
}
