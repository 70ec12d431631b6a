/*
 * Lets the user set a reminder's time, repeat days and on/off state, and saves them to preferences
 * only when Save is pressed. onCreate loads the stored hour and minute (8:30 by default) and calls
 * setData, which fills the time label, the days label and the switch. The day dialog builds a
 * pending ReminderTableClass in reminderDataForSetAlaram and calls setData again when it closes.
 * Save writes the switch state, the pending reminder as JSON, and the hour and minute, and
 * schedules the alarm through AlarmReceiver when the switch is on.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.zennelia.runtracker.R
import com.zennelia.runtracker.alarm.AlarmReceiver
import com.zennelia.runtracker.alarm.ReminderTableClass
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar

class ReminderActivity : AppCompatActivity() {

    /**
     * The time the screen shows: the stored one (8:30 by default), set in onCreate, until the time
     * picker is confirmed in this session.
     */
    private var newHour: Int = 0
    private var newMinute: Int = 0

    /**
     * isSwitchOnOff is the switch state that Save writes; the second flag becomes true on the
     * first toggle and stops setData from overwriting the state from preferences.
     */
    var isSwitchOnOff = false
    var isSwitchOnOffClickLocal = false
    private var arrayListDayNumber: ArrayList<String>? = null
    private var arrayListSelectedDays = ArrayList<String>()

    /**
     * reminderData holds the reminder decoded from preferences in setData;
     * reminderDataForSetAlaram holds the reminder confirmed in the day dialog in this session, and
     * the code reads an empty remindTime on either as "no reminder".
     */
    private var reminderData = ReminderTableClass()
    private var reminderDataForSetAlaram = ReminderTableClass()

    private var mCalendarCurrent: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reminder)

        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.txt_SaveBtn).setOnClickListener {
            finish()
        }

        // Save persists everything, then closes the screen. The JSON reminder keeps the time that
        // was shown when the day dialog was opened, while the hour and minute preferences get the
        // time shown at the moment Save is pressed.
        findViewById<AppCompatTextView>(R.id.txt_SaveBtn).setOnClickListener {
            Utils.setPref(
                this@ReminderActivity,
                "preference_switch_reminder",
                isSwitchOnOff
            )

            // Without a confirmed day choice the stored reminder JSON is left as it was.
            if (reminderDataForSetAlaram.remindTime != "") {
                val reminderData: String = Gson().toJson(reminderDataForSetAlaram)
                Utils.setPref(this, "preference_selected_reminder", reminderData)
            }

            Utils.setPref(
                this@ReminderActivity,
                "preference_selected_time_hour",
                newHour
            )

            Utils.setPref(
                this@ReminderActivity,
                "preference_selected_time_minutes",
                newMinute
            )

            if (isSwitchOnOff) {

                // Builds today's date at the shown time, with seconds zeroed, and
                // passes it to the alarm.
                mCalendarCurrent = Calendar.getInstance()
                val currentDayNumber: Int =
                    mCalendarCurrent.get(Calendar.DAY_OF_MONTH)
                mCalendarCurrent.set(Calendar.DATE, currentDayNumber)
                mCalendarCurrent.set(Calendar.HOUR_OF_DAY, newHour)
                mCalendarCurrent.set(Calendar.MINUTE, newMinute)
                mCalendarCurrent.set(Calendar.SECOND, 0)

                val alarmReceiver = AlarmReceiver()
                alarmReceiver.setAlarm(this@ReminderActivity, mCalendarCurrent, 1)
            }

            finish()
        }

        // Setting the flag here makes later setData calls, such as the one after the day dialog
        // closes, keep the user's toggle.
        findViewById<SwitchCompat>(R.id.switch_ReminderOnOff).setOnCheckedChangeListener { _, isChecked ->
            isSwitchOnOff = isChecked
            isSwitchOnOffClickLocal = true

        }
        findViewById<LinearLayout>(R.id.ll_ReminderDays).setOnClickListener {

            // The dialog edits the stored reminder only while nothing is pending. After the first
            // OK in this session, later openings edit the pending one instead.
            val item: ReminderTableClass =
                if (reminderData.remindTime != "" &&
                    reminderDataForSetAlaram.remindTime == ""
                )
                    reminderData
                else
                    reminderDataForSetAlaram

            // With a reminder present, its days start checked; without one, all seven days start
            // checked.
            if (item.remindTime != "") {
                showDaySelectionDialog(item, true)
            } else {
                showDaySelectionDialog(item, false)
            }
        }

        findViewById<LinearLayout>(R.id.ll_ReminderTime).setOnClickListener {

            // The picker opens at the stored hour and minute, not at a time picked earlier in this
            // session but not yet saved.
            val picker =
                MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(
                        Utils.getPref(
                            this@ReminderActivity,
                            "preference_selected_time_hour",
                            8
                        )
                    )
                    .setMinute(
                        Utils.getPref(
                            this@ReminderActivity,
                            "preference_selected_time_minutes",
                            30
                        )
                    )
                    .setTitleText(getString(R.string.select_time))
                    .build().apply {
                        show(supportFragmentManager, "fragment_tag")
                        // Confirming only updates the fields and the label; the time is persisted
                        // by Save.
                        addOnPositiveButtonClickListener {
                            newHour = hour
                            newMinute = minute
                            // The picker gives hour 0..23; the label shows it on the 12-hour
                            // clock, e.g. hour 14, minute 5 gives "2:05 PM".
                            val meridiem = if (hour < 12) "AM" else "PM"

                            findViewById<AppCompatTextView>(R.id.txt_SatedTimer).text =
                                "%d:%02d %s".format((newHour + 11) % 12 + 1, newMinute, meridiem)
                            Log.e("TAG", "onCreate::::Timer==>> $newHour  $newMinute  $meridiem")
                        }
                    }
        }

        // These must be loaded before setData, which formats the time label from them.
        newHour = Utils.getPref(this, "preference_selected_time_hour", 8)
        newMinute = Utils.getPref(this, "preference_selected_time_minutes", 30)
        setData()


        val llAdView: RelativeLayout = findViewById(R.id.ll_AdView)
        CommonConstantAds.loadGoogleBannerAd(this, llAdView)
    }

    /**
     * Refreshes the labels and the switch from the fields and preferences; it runs from onCreate
     * and again each time the day dialog is dismissed.
     */
    private fun setData() {
        arrayListDayNumber = arrayListOf()
        arrayListDayNumber?.addAll(reminderData.days.split(",").sorted())

        // Hour 0 gives (0 + 11) % 12 + 1 = 12, shown as "12:30 AM"; hour 12 also gives 12, shown
        // as "12:30 PM".
        val meridiem = if (newHour < 12) "AM" else "PM"

        findViewById<AppCompatTextView>(R.id.txt_SatedTimer).text =
            "%d:%02d %s".format((newHour + 11) % 12 + 1, newMinute, meridiem)

        var shortName = ""

        val reminderDataString: String =
            Utils.getPref(this, "preference_selected_reminder", "")

        // The stored reminder is decoded only while no dialog choice is pending; once one is
        // pending, the next branch shows its days instead.
        if (reminderDataString != "" && reminderDataForSetAlaram.remindTime == "") {
            val reminderType: Type? =
                object : TypeToken<ReminderTableClass?>() {}.type
            reminderData =
                Gson().fromJson(reminderDataString, reminderType) as ReminderTableClass
            val arrayListSelectedDays = reminderData.days.split(",").sorted()
            // The days are split on commas and sorted as strings, which matches numeric order for
            // the single digits 1 to 7. For "3,1" the label is set to the short name of "1", then
            // ", " plus the short name of "3" is appended.
            for (i in arrayListSelectedDays.indices) {
                if (shortName.isEmpty()) {
                    shortName =
                        Utils.getShortDayName(arrayListSelectedDays[i])
                    findViewById<AppCompatTextView>(R.id.txt_SelectedDays).text =
                        shortName
                } else {
                    shortName = ", ${Utils.getShortDayName(arrayListSelectedDays[i])}"
                    findViewById<AppCompatTextView>(R.id.txt_SelectedDays).append(
                        shortName
                    )
                }
            }
        } else if (reminderDataForSetAlaram.remindTime != "") {
            val arrayListPendingDays =
                reminderDataForSetAlaram.days.split(",").sorted()
            for (i in arrayListPendingDays.indices) {
                if (shortName.isEmpty()) {
                    shortName = Utils.getShortDayName(arrayListPendingDays[i])
                    findViewById<AppCompatTextView>(R.id.txt_SelectedDays).text =
                        shortName
                } else {
                    shortName = ", ${Utils.getShortDayName(arrayListPendingDays[i])}"
                    findViewById<AppCompatTextView>(R.id.txt_SelectedDays).append(
                        shortName
                    )
                }
            }
        } else {
            // With neither a stored nor a pending reminder, the label shows the select-days
            // prompt.
            findViewById<AppCompatTextView>(R.id.txt_SelectedDays).text =
                getString(R.string.select_days)
        }

        // The switch starts from the stored value, which changes only when Save is pressed; once
        // the user has toggled it, the toggle stands until Save.
        if (!isSwitchOnOffClickLocal) {
            isSwitchOnOff = Utils.getPref(this, "preference_switch_reminder", false)
        }

        if (isSwitchOnOffClickLocal) {
            findViewById<SwitchCompat>(R.id.switch_ReminderOnOff).isChecked = (isSwitchOnOff)

        } else {
            findViewById<SwitchCompat>(R.id.switch_ReminderOnOff).isChecked = Utils.getPref(
                    this@ReminderActivity,
                    "preference_switch_reminder",
                    false
                )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    /**
     * Shows a dialog that cannot be cancelled from outside and lists Sunday to Saturday; list
     * tracks the checked days as strings, where list index + 1 is the day number, so "1" is Sunday
     * and "7" is Saturday. OK turns the list into a new pending reminder.
     */
    private fun showDaySelectionDialog(item: ReminderTableClass, isFromEdit: Boolean) {
        // The time is captured when the dialog opens, and that is the time the pending reminder
        // stores.
        val newHourTimer = newHour
        val newMinuteTimer = newMinute

        val items = arrayOf<CharSequence>(
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
        )

        var checkedItems = booleanArrayOf(true, true, true, true, true, true, true)

        val list = arrayListOf("1", "2", "3", "4", "5", "6", "7")

        // For days "2,4" only Monday and Wednesday start checked, and list is cut down to ["2",
        // "4"] so it matches the checkboxes.
        if (isFromEdit) {
            val arrayListDayNumber: ArrayList<String> =
                arrayListOf()
            arrayListDayNumber.addAll(item.days.split(",").sorted())

            val itemsList = ArrayList<Boolean>()
            for (i in 1..7) {
                if (arrayListDayNumber.contains((i.toString()))) {
                    itemsList.add(true)
                } else {
                    list.remove(i.toString())
                    itemsList.add(false)
                }
            }
            checkedItems = itemsList.toBooleanArray()
        }

        val builder =
            AlertDialog.Builder(this@ReminderActivity, R.style.MyAlertDialogStyle)
        builder.setCancelable(false)
        builder.setTitle(R.string.repeat)

        builder.setMultiChoiceItems(
            items, checkedItems
        ) { _, which, isChecked ->
            if (isChecked && !list.contains((which + 1).toString())) {
                list.add((which + 1).toString())
            } else {
                list.remove((which + 1).toString())
            }
        }

        builder.setPositiveButton(
            R.string.okay
        ) { dialog, _ ->

                arrayListDayNumber = list

                // A fresh object replaces any earlier pending choice. The time is zero-padded, for
                // example hour 7, minute 5 gives "07:05". If no day is checked, days becomes an
                // empty string.
                reminderDataForSetAlaram = ReminderTableClass()
                reminderDataForSetAlaram.remindTime = "%02d:%02d".format(newHourTimer, newMinuteTimer)
                reminderDataForSetAlaram.days = list.joinToString(",")
                reminderDataForSetAlaram.isActive = "true"

                // The OK result is set only when a day choice is confirmed, for a caller that
                // started this screen for a result.
                setResult(RESULT_OK)
                dialog.dismiss()

        }

        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        // The buttons can be recoloured only once the dialog is showing, because getButton returns
        // null before then.
        dialog.setOnShowListener {
            (dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).setTextColor(resources.getColor(R.color.black))
            (dialog.getButton(AlertDialog.BUTTON_POSITIVE)).setTextColor(resources.getColor(R.color.black))
        }
        // Runs after OK and after Cancel alike, so the days label always reflects the latest
        // pending choice.
        dialog.setOnDismissListener {

            setData()
        }
        dialog.show()
    }
}
