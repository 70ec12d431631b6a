/*
 * Stateless helpers shared across the app: typed reads and writes of shared preferences, date and
 * duration formatting with SimpleDateFormat, conversions between units of distance, height and
 * weight, a builder for alternating walk and run blocks, and launchers for store, email and toast
 * intents. The only shared state is the preference store. Each setPref writes a key that the
 * matching getPref overload reads back, and getPlanLevelImage and isPurchased read keys written
 * elsewhere. Every date method makes a fresh formatter per call, so no formatter instance is
 * shared between threads.
 */
package com.zennelia.runtracker.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.RunTrackingCountActivity
import com.zennelia.runtracker.fragment.MeFragment
import com.zennelia.runtracker.pojo.WeeklyData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

object Utils {

    /**
     * Exact length of the international mile in meters. For example, 5000 m is about 3.107 miles.
     */
    const val METERS_IN_MILE = 1609.344

    /**
     * Toast.makeText needs a thread with a Looper, which is normally the main thread.
     */
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    /**
     * @param context used to get Resources
     * @return int height of the bottom soft bar
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val density = context.resources.displayMetrics.density
        // getIdentifier returns 0 when the system defines no such dimen, and that case takes the
        // else branch and yields 0.
        val resourceId = resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android")
        return if (resourceId > 0) {
            // Pixels over density give dp, truncated. Example: 144 px at density 3.0 gives 48,
            // 132 px at density 2.75 gives 48.
            (resources.getDimensionPixelSize(resourceId) / density).toInt()
        } else 0
    }

    /**
     * Set shared preference
     * @param pref    key to store the value under
     * @param val     value to store
     */
    fun setPref(c: Context, pref: String, `val`: String) {
        // All overloads without a file argument share the default preferences file. apply updates
        // the in-memory values at once and writes them to disk in the background.
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.putString(pref, `val`)
        editor.apply()
    }

    /**
     * Get shared preference
     * @param pref  String
     * @param val   default value
     */
    fun getPref(c: Context, pref: String, `val`: String): String {
        // getString returns the given default when the key is missing, so the elvis only covers a
        // stored null. Reading a key that was saved with another type throws ClassCastException,
        // as in every getter here.
        return PreferenceManager.getDefaultSharedPreferences(c).getString(pref, `val`) ?: `val`
    }

    /**
     * Set shared preference
     * @param pref  String
     * @param val   Boolean
     */
    fun setPref(c: Context, pref: String, `val`: Boolean) {
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.putBoolean(pref, `val`)
        editor.apply()
    }

    /**
     * Get shared preference
     * @param pref  String
     */
    fun getPref(c: Context, pref: String, `val`: Boolean): Boolean {
        // Returns the default false or true when the key is absent. isPurchased relies on this
        // with a default of false.
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(pref, `val`)
    }

    /**
     * Removes the key whatever its type, so later getPref calls return the caller's default.
     */
    fun delPref(c: Context, pref: String) {
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.remove(pref)
        editor.apply()
    }

    /**
     * Set shared preference
     * @param pref  String
     * @param val   Int
     */
    fun setPref(c: Context, pref: String, `val`: Int) {
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.putInt(pref, `val`)
        editor.apply()
    }

    /**
     * @param pref  String
     * @param val   default value
     */
    fun getPref(c: Context, pref: String, `val`: Int): Int {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(pref, `val`)
    }

    fun setPref(c: Context, pref: String, `val`: Float) {
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.putFloat(pref, `val`)
        editor.apply()
    }

    fun getPref(c: Context, pref: String, `val`: Float): Float {
        return PreferenceManager.getDefaultSharedPreferences(c).getFloat(pref, `val`)
    }

    fun setPref(c: Context, pref: String, `val`: Long) {
        val settings = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = settings.edit()
        editor.putLong(pref, `val`)
        editor.apply()
    }

    fun getPref(c: Context, pref: String, `val`: Long): Long {
        return PreferenceManager.getDefaultSharedPreferences(c).getLong(pref, `val`)
    }

    /**
     * Set shared preference in the given preference file
     * @param pref  String
     * @param val   String
     */
    fun setPref(c: Context, file: String, pref: String, `val`: String) {
        // Uses a named private file, separate from the default file, so the other overloads do not
        // see these keys.
        val settings = c.getSharedPreferences(file, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(pref, `val`)
        editor.apply()
    }

    /**
     * Get shared preference from the given preference file
     * @param pref  String
     * @param val   default value
     */
    fun getPref(c: Context, file: String, pref: String, `val`: String): String? {
        // Unlike the default-file version, the result is nullable and is passed through as
        // returned.
        return c.getSharedPreferences(file, Context.MODE_PRIVATE).getString(pref, `val`)
    }

    /**
     * Reformats a date string from one pattern to another. Any failure, including a text that does
     * not match fromPattern, is logged, and the method then returns an empty string.
     */
    fun parseTime(time: String, fromPattern: String, toPattern: String): String {
        val formatter = SimpleDateFormat(fromPattern, Locale.ENGLISH)
        var date: Date
        var result = ""
        try {
            date = formatter.parse(time)
            val sdf = SimpleDateFormat(toPattern, Locale.ENGLISH)
            result = sdf.format(date)
        } catch (e: Exception) {
            Log.i("parseTime", "" + e.message)
        }

        return result
    }

    /**
     * Formats epoch milliseconds in the device's default time zone.
     */
    fun parseTimeString(time: Long, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        return formatter.format(Date(time))
    }

    fun parseTimeStringLong(time: String, pattern: String): Date {
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        var date: Date
        try {
            date = formatter.parse(time)
            return date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date()
    }

    fun getCurrentTime(): String {
        // Uses local device time with 24-hour hours.
        return parseTimeString(Date().time, "yyyy-MM-dd HH:mm:ss")
    }

    fun convertFloatToTime(value: Double): String {
        val hhMMTime = value.toString()
        return hhMMTime.replace(".", ":") + "0"
    }

    fun getTotalRunInArray(dataClass: WeeklyData): ArrayList<RunTrackingCountActivity.Companion.TotalRun> {
        val parts = ArrayList<RunTrackingCountActivity.Companion.TotalRun>()
        // Block length depends on the total time. Walk time above 20 uses 4-unit walk blocks,
        // otherwise 2. Run time above 14 uses 2-unit run blocks, otherwise 1.
        val walkBlocksDuration = if (dataClass.walkTime > 20) 4 else 2
        val runBlocksDuration = if (dataClass.runTime > 14) 2 else 1
        // Counts are truncated, so any remainder is dropped. For example, walkTime 30 with 4-unit
        // blocks gives 7 blocks covering 28 units.
        val walkBlocksCount = (dataClass.walkTime.toInt() / walkBlocksDuration)
        val runBlocksCount = (dataClass.runTime.toInt() / runBlocksDuration)
        // The list length is the sum of both counts. Example: walkTime 10 and runTime 6 give
        // 5 + 6 = 11 entries, Walk(2), Run(1), ..., Walk(2), Run(1), Run(1).
        val totalBlocks = walkBlocksCount + runBlocksCount

        // Blocks alternate between walking and running, starting with a walk, until one kind has
        // none left; the rest are of the other kind, so each keeps its count.
        var isWalk = true
        var walkBlocksAdded = 0
        for (i in 0 until totalBlocks) {
            // When the walks are used up, the remaining entries are runs.
            if (walkBlocksAdded == walkBlocksCount) {
                isWalk = false
            } else if (i - walkBlocksAdded == runBlocksCount) {
                isWalk = true
            }
            if (isWalk) {
                walkBlocksAdded++
                parts.add(RunTrackingCountActivity.Companion.TotalRun(walkBlocksDuration, "Walk", 0))
                isWalk = false
            } else if (!isWalk) {
                parts.add(RunTrackingCountActivity.Companion.TotalRun(runBlocksDuration, "Run", 0))
                isWalk = true
            }
        }
        return parts
    }

    /**
     * Integer division truncates, so 119 s gives 1.
     */
    fun convertSecToMin(sec: Int): Int {
        return sec / 60
    }

    fun convertSecondToHHMMString(secondTime: Int): String {
        val time = secondTime * 1000L
        // Formatting a seconds offset from the epoch in UTC keeps a local zone offset, including
        // half-hour zones, from shifting the minutes. Hours are not printed, so 3725 s gives
        // 02:05.
        val timeZone = TimeZone.getTimeZone("UTC")

        val formatter = SimpleDateFormat("mm:ss", Locale.ENGLISH)
        formatter.timeZone = timeZone
        return formatter.format(Date(time))
    }

    fun convertMinToSecondString(time: String): Int {
        val timeArr = time.split(":")
        // Expects "m:s" text, for example "05:30" gives 330. A string without a colon or with
        // non-numeric parts throws.
        return timeArr[0].toInt() * 60 + timeArr[1].toInt()
    }

    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val locationA = Location("point A")
        locationA.latitude = lat1
        locationA.longitude = lon1

        val locationB = Location("point B")
        locationB.latitude = lat2
        locationB.longitude = lon2

        // distanceTo returns meters as a Float, which is widened here. The provider names are only
        // labels.
        return locationA.distanceTo(locationB).toDouble()
    }

    fun convertFeetAndInchesToCentimeter(feet: String?, inches: String?): Int {
        var feetVal = 0.0
        var inchesVal = 0.0
        try {
            // Null or blank text leaves the value at 0.0. The predicate trims spaces and control
            // characters.
            if (feet != null && feet.trim { it <= ' ' }.isNotEmpty()) {
                feetVal = feet.toDouble()
            }
        } catch (e: NumberFormatException) {
            // Unparseable feet make the whole result 0, whereas bad inches only drop the inches.
            return 0
        }
        try {
            if (inches != null && inches.trim { it <= ' ' }.isNotEmpty()) {
                inchesVal = inches.toDouble()
            }
        } catch (e: NumberFormatException) {
            // invalid inches are counted as zero
        }

        // Truncates toward zero. For example, 5 ft and 10 in is 152.4 + 25.4 = 177.8, which gives
        // 177.
        return (feetVal * 30.48 + inchesVal * 2.54).toInt()
    }

    fun convertCmToFeetAndInches(cm: Int): String {
        // The whole length is rounded to inches, then split into feet and inches, so inches stay
        // 0..11. Example: 178 cm is 70.08 in, which gives 70 in: 5 ft 10 in.
        val totalInches = (cm / 2.54).roundToInt()
        return "${totalInches / 12} ft ${totalInches % 12} in"
    }

    /**
     * Turns "HH:mm:ss" into "HH:mm", so "07:45:30" gives "07:45". Only ParseException is caught
     * and gives an empty string. A null argument throws at the !!.
     */
    fun getTimeInHHMM(time: String?): String {
        var resultTime = ""
        try {
            // These formatters use the device default locale, unlike the English-locale ones
            // above.
            val sdf = SimpleDateFormat("HH:mm:ss")
            val dt = sdf.parse(time!!)
            val sdf1 = SimpleDateFormat("HH:mm")
            resultTime = sdf1.format(dt!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return resultTime
    }

    /**
     * Builds 22 entries in a fixed order, all unselected. Labels are read from resources, so they
     * follow the current app locale.
     */
    fun getAllLanguageDataOptionArray(context: Context): ArrayList<MeFragment.LanguagesData> {
        val languages = ArrayList<MeFragment.LanguagesData>()
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.english), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.hindi), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.french), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.arabic), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.german), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.portuguese), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.russian), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.vietnamese), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.urdu), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.chinese), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.chinese_traditional), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.spanish), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.japanese), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.indonesian), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.italian), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.korean), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.turkish), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.javanese), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.bengali), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.punjabi), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.tamil), false))
        languages.add(MeFragment.LanguagesData(context.resources.getString(R.string.telugu), false))

        return languages
    }

    fun downloadTTSEngine(context: Context) {
        try {
            // Tries the store app's scheme first. If no activity handles it, the web search URL is
            // opened instead, and that second start is not guarded.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=text to speech&c=apps")))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=text to speech&c=apps")))
        }

    }

    /**
     * For example, 1609.344 m gives 1.0.
     */
    fun metersToMiles(meters: Double): Double {
        return meters / METERS_IN_MILE
    }

    fun milesToMeters(miles: Double): Double {
        return miles * METERS_IN_MILE
    }

    /*
        @Param Format is “HH:mm:ss”
     */
    fun timeToSeconds(time: String): Long {
        // Both times are parsed in the same default zone, so subtracting the midnight value
        // removes the zone offset. For example, "01:02:03" gives 3723. Text that does not match
        // the pattern throws ParseException to the caller.
        val sdf = SimpleDateFormat("HH:mm:ss")
        val zeroTime = sdf.parse("00:00:00")
        val date = sdf.parse(time)
        val diff = date!!.time - zeroTime!!.time
        return diff / 1000
    }

    /**
     * Seconds are dropped and hours are not capped at 24. For example, 3723.0 gives "01:02".
     */
    fun secondsToTime(seconds: Double) : String {
        val hours = (seconds / 3600).toLong()
        val minutes = (seconds % 3600 / 60).toLong()
        return String.format("%02d:%02d", hours, minutes)
    }

    fun getPlanLevelImage(context: Context): Drawable {
        // The stored value is compared with localized level names, with beginner as the default.
        // Any value that is neither beginner nor intermediate shows the third image.
        val levelImage = when (getPref(context, "preference_selected_level", context.getString(R.string.beginner))) {
            context.getString(R.string.beginner) ->
                context.getDrawable(R.drawable.ic_select_1)
            context.getString(R.string.intermediate) ->
                context.getDrawable(R.drawable.ic_select_2)
            else ->
                context.getDrawable(R.drawable.ic_select_3)
        }
        // Throws if the drawable cannot be loaded.
        return levelImage!!
    }

    /**
     * Numbering runs from 1 for Sunday to 7 for Saturday, as in java.util.Calendar. Any other text
     * gives an empty string.
     */
    fun getShortDayName(dayNo: String): String {
        var smallDayName = ""
        when (dayNo) {
            "1" -> smallDayName = "Sun"
            "2" -> smallDayName = "Mon"
            "3" -> smallDayName = "Tue"
            "4" -> smallDayName = "Wed"
            "5" -> smallDayName = "Thu"
            "6" -> smallDayName = "Fri"
            "7" -> smallDayName = "Sat"
        }
        return smallDayName
    }

    fun sendFeedBack(context: Context, text: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            // Restricting the intent to one package makes startActivity throw when that app is
            // missing, which sends control to the fallback.
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@runtracker.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, text)
            context.startActivity(intent)
        } catch (exception: Exception) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@runtracker.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, text)
            // The fallback starts only if some activity can handle a generic send. Otherwise
            // nothing happens and no error is shown.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

    }

    /**
     * Reads the purchase flag, which defaults to false when it was never written.
     */
    fun isPurchased(context: Context): Boolean {
        return getPref(context, "pref_key_purchase_status", false)
    }

    fun convertKgToLb(value: Double): Float {
        // Kilograms to pounds. For example, 70 kg gives about 154.32 lb.
        return (value * 2.2046226218).toFloat()
    }

    fun convertLbToKg(value: Float): Float {
        // Inverse of convertKgToLb. For example, 154.32 lb gives about 70 kg.
        return (value / 2.2046226218).toFloat()
    }

    fun convertMinToSec(min: Int): Int {
        // No overflow check. Values above Int.MAX_VALUE / 60 wrap around.
        return min * 60
    }
}
