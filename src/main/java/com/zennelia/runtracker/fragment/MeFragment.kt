/*
 * The profile settings screen opens other activities from its rows, switches a step-counting
 * service on and off, resets stored progress, and offers a searchable language picker in a bottom
 * sheet. State is shared through stored preferences read and written with Utils.getPref and
 * setPref, and through the DataHelper database. onViewCreated only attaches listeners and creates
 * dbHelper. onResume fills the labels, the switch and the progress bar from that state, and it
 * runs after onViewCreated, so dbHelper is ready by then. Choosing a language saves it and
 * restarts the app from SplashActivity.
 */
package com.zennelia.runtracker.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennelia.runtracker.R
import com.zennelia.runtracker.activity.EditProfileActivity
import com.zennelia.runtracker.activity.IntroductionActivity
import com.zennelia.runtracker.activity.MainActivity
import com.zennelia.runtracker.activity.PremiumActivity
import com.zennelia.runtracker.activity.ReminderActivity
import com.zennelia.runtracker.activity.SplashActivity
import com.zennelia.runtracker.activity.VoiceTtsActivity
import com.zennelia.runtracker.adapter.LanguagesADP
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.trackerservice.API26Wrapper
import com.zennelia.runtracker.trackerservice.SensorListener
import com.zennelia.runtracker.utils.Utils
import com.zennelia.runtracker.utils.Utils.getPref
import com.zennelia.runtracker.utils.Utils.setPref
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    /**
     * Only listeners and the database helper are set up here; no values are shown until onResume
     * runs setAllData and setProgressOfDoneDays.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.llEditProfile).setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }

        view.findViewById<LinearLayout>(R.id.llPremium).setOnClickListener {
            val intent = Intent(requireContext(), PremiumActivity::class.java)
            // The tag "screenProfile" goes under the key "is_from_premium" here and under
            // "intro_is_from" for the level row below.
            intent.putExtra("is_from_premium", "screenProfile")
            startActivity(intent)
        }

        view.findViewById<LinearLayout>(R.id.llProfileReminder).setOnClickListener {
            startActivity(Intent(requireContext(), ReminderActivity::class.java))
        }

        view.findViewById<LinearLayout>(R.id.llLevel).setOnClickListener {
            val intent = Intent(requireContext(), IntroductionActivity::class.java)
            intent.putExtra("intro_is_from", "screenProfile")
            startActivity(intent)
        }

        view.findViewById<LinearLayout>(R.id.llLanguage).setOnClickListener {
            // The title passed here is the same localized string that openBottomSheet compares
            // against to decide whether to build the language list, so both must come from
            // R.string.language.
            openBottomSheet(view, getString(R.string.language))
        }

        view.findViewById<LinearLayout>(R.id.llVoiceOption).setOnClickListener {
            startActivity(Intent(requireContext(), VoiceTtsActivity::class.java))
        }

        // Besides user taps, this listener also runs whenever isChecked is set in code and the
        // value changes. That happens in setAllData on every resume and in
        // onRequestPermissionsResult, so those paths also rewrite the stored flag and start or
        // stop the service.
        view.findViewById<SwitchCompat>(R.id.switchSteps)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                val sm =
                    requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

                // Without a step counter the switch is put back off (inside this listener that
                // does not fire it again) and dismissing the dialog forces the stored flag back to
                // false. The early return then skips writing isChecked and never starts the
                // service.
                if (sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
                    buttonView.isChecked = false
                    val alertDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.no_sensor)
                        .setMessage(R.string.no_sensor_explain)
                        .setOnDismissListener {
                            Utils.setPref(requireContext(), "preference_steps_switch_on_off", false)
                        }
                        .setNeutralButton(
                            android.R.string.ok
                        ) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false)
                        .create()
                    alertDialog.show()

                    return@setOnCheckedChangeListener
                }

                // Asked only when switching on with a step counter present. The fragment's own
                // request brings the answer to onRequestPermissionsResult below.
                if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        // The request does not wait for an answer. The flag is stored and the
                        // service started right below, and the reply arrives later in
                        // onRequestPermissionsResult under the same code 101.
                        requestPermissions(
                            arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                            101
                        )
                }

                // The flag is written first and then read back, so the branch below always follows
                // the new isChecked value.
                Utils.setPref(requireContext(), "preference_steps_switch_on_off", isChecked)
                val stepIntent = Intent(requireContext(), SensorListener::class.java)

                if (getPref(requireContext(), "preference_steps_switch_on_off", false)) {
                    // On Android O and later, the start goes through
                    // API26Wrapper.startForegroundService; older versions use a plain
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        API26Wrapper.startForegroundService(requireContext(), stepIntent)
                    } else {
                        requireActivity().startService(stepIntent)
                    }
                } else {
                    requireActivity().stopService(stepIntent)
                }
            }
        // dbHelper must be set here, before onResume calls setProgressOfDoneDays, or the lateinit
        // field would throw on first access.
        dbHelper = DataHelper(requireContext())
        view.findViewById<LinearLayout>(R.id.llResetProgress).setOnClickListener {
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
            builder.setCancelable(false)
            builder.setTitle(R.string.reset_progress)
            // After every table is cleared, MainActivity is started fresh and the current activity
            // finished, so the screens reload from the emptied data.
            builder.setPositiveButton(R.string.okay) { dialog, which ->
                dbHelper.resetAllTable(requireContext())
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
            builder.setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            // The dialog's buttons are looked up once it is shown, when they are available to
            // getButton, and both are given black text.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(requireContext().resources.getColor(R.color.black))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(requireContext().resources.getColor(R.color.black))
            }
            dialog.show()
        }
    }

    /**
     * Reads the completed-day count for the stored plan id (default 1) and compares it with the
     * plan's length of weeks times 7. Example: 4 weeks make 28 days, and 10 completed days give
     * 1000 / 28 = 35.714…, which prints as "35.71 %", while 7 days print as "25 %". Locale.ENGLISH
     * keeps the decimal separator a dot. A plan with no weeks gives a zero divisor, and the float
     * division then yields NaN or infinity instead of throwing.
     */
    private fun setProgressOfDoneDays() {
        val planId = getPref(requireContext(), "preference_selected_plan_id", 1)
        val completedDays = dbHelper.getTotalCompletedDays(planId)
        requireView().findViewById<AppCompatTextView>(R.id.txtTotalDoneDay).text =
            completedDays.toString()
        val totalDays = dbHelper.getAllWeeksFromTable(planId).size * 7
        requireView().findViewById<ProgressBar>(R.id.progressTotalDoneDays).progress =
            completedDays
        // The bar's maximum is the plan's full day count, so a full bar means every day of every
        // week is done.
        requireView().findViewById<ProgressBar>(R.id.progressTotalDoneDays).max = totalDays
        val percentageIs =
            DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH)).format((completedDays * 100).toFloat() / totalDays) + " %"
        requireView().findViewById<AppCompatTextView>(R.id.txtTotalDoneDaysPercentage).text =
            percentageIs
    }

    /**
     * Both refreshes run on each resume, so changes made on another screen show up when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        setAllData()
        setProgressOfDoneDays()
    }

    /**
     * Copies stored preferences into the labels, using the string resources for beginner and
     * English as defaults when nothing is stored. This runs on each resume and again whenever the
     * language sheet is dismissed.
     */
    private fun setAllData() {
        requireView().findViewById<AppCompatTextView>(R.id.txtSelectedLevel).text =
            getPref(requireContext(), "preference_selected_level", getString(R.string.beginner))
        if (getPref(requireContext(), "preference_switch_reminder", false)) {
            requireView().findViewById<AppCompatTextView>(R.id.switchOnOffText).text =
                getString(R.string.on)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.switchOnOffText).text =
                getString(R.string.off)
        }
        requireView().findViewById<AppCompatTextView>(R.id.txtLanguage).text =
            getPref(requireContext(), "preference_selected_language", getString(R.string.english))

        Log.e(
            "TAG",
            "onViewCreated:::Selected==>>  " + getPref(
                requireContext(),
                "preference_steps_switch_on_off",
                false
            )
        )
        // If this value differs from the switch's current state, the switch listener fires and
        // restarts or stops the step service to match the stored flag.
        requireView().findViewById<SwitchCompat>(R.id.switchSteps).isChecked =
            getPref(requireContext(), "preference_steps_switch_on_off", false)

        requireView().findViewById<AppCompatImageView>(R.id.imgLevel)
            .setImageDrawable(Utils.getPlanLevelImage(requireContext()))
    }


    /**
     * Builds the sheet each time it is called. The whole body is inside try, so any exception,
     * such as a !! on a missing view or an unknown saved language, is printed and no sheet
     * appears.
     */
    private fun openBottomSheet(view: View, strTitle: String?) {
        try {
            val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.DialogStyle)
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_profile)
            val title = bottomSheetDialog.findViewById<TextView>(R.id.txtTitle)
            val imgBottomClose = bottomSheetDialog.findViewById<ImageView>(R.id.imgBottomClose)
            imgBottomClose!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            title!!.text = strTitle
            val llBottomLanguage =
                bottomSheetDialog.findViewById<LinearLayout>(R.id.llBottomLanguage)
            // Only the language title fills and shows the language section; for any other title,
            // llBottomLanguage keeps the visibility set in its layout.
            if (strTitle == resources.getString(R.string.language)) {
                llBottomLanguage!!.visibility = View.VISIBLE
                val edtFindLang = bottomSheetDialog.findViewById<EditText>(R.id.edtFindLang)
                // A pick saves the language name, then starts SplashActivity with CLEAR_TOP and
                // NEW_TASK. finishAffinity closes this task's activities, so the whole app is
                // rebuilt from the splash screen.
                val adp = LanguagesADP(requireContext(), object : LanguagesADP.OnSelectedLanguage {
                    override fun selectedLanguage(pos: Int, strLanguage: String) {
                        Log.e("TAG", "selectedLanguage:::==>>> " + pos + "  " + strLanguage)
                        setPref(requireContext(), "preference_selected_language", strLanguage)
                        val intent = Intent(requireContext(), SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        requireActivity().finishAffinity()
                    }
                })
                adp.filterable = true
                // Fills the adapter with the full language list before the saved choice is marked.
                adp.addAll(Utils.getAllLanguageDataOptionArray(requireContext()))
                if (getPref(
                        requireContext(),
                        "preference_selected_language",
                        getString(R.string.english)
                    ) != ""
                ) {
                    val savedLanguage = getPref(
                        requireContext(),
                        "preference_selected_language",
                        getString(R.string.english)
                    )
                    // findIndex matches the saved name exactly. If no entry matches it returns
                    // null, and the !! below then throws into the outer catch.
                    val index = findIndex(
                        Utils.getAllLanguageDataOptionArray(requireContext()),
                        savedLanguage
                    )
                    adp.changeSelection(index!!, false)
                }
                // The RecyclerView is wired to the adapter only after the selection has been
                // marked, so the first layout already shows the saved language.
                val rvLanguage = bottomSheetDialog.findViewById<RecyclerView>(R.id.rvLanguage)!!
                rvLanguage.setHasFixedSize(true)
                rvLanguage.layoutManager = LinearLayoutManager(requireContext())
                rvLanguage.adapter = adp

                edtFindLang!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Trimming with it <= ' ' strips spaces and control characters, so "  en "
                        // filters on "en". Text that is blank after trimming reloads the full list
                        // with addAll instead of filtering.
                        if (s.toString().trim { it <= ' ' }.length > 0) {
                            Log.e("TAG", "afterTextChanged:::==>>  " + s.toString().trim { it <= ' ' })
                            adp.filter!!.filter(s.toString().trim { it <= ' ' })
                        } else {
                            adp.addAll(
                                Utils.getAllLanguageDataOptionArray(
                                    requireContext()
                                )
                            )
                        }
                    }
                })
            }

            // The background is changed in the show listener because design_bottom_sheet is looked
            // up only once the dialog is shown.
            bottomSheetDialog.setOnShowListener { dialog -> bgTrans(view, dialog) }
            bottomSheetDialog.setOnDismissListener {
                setAllData()
            }
            bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear scan returning the position of the first entry whose langName equals item exactly,
     * including case, or null when none does.
     */
    private fun findIndex(arr: ArrayList<LanguagesData>, item: String): Int? {
        for (index in arr.indices) {
            if (item == arr[index].langName)
                return index
        }
        return null
    }

    // Makes the bottom sheet container transparent so the layout's own background shows.
    private fun bgTrans(v: View, dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The element type of the language list used by findIndex and the language search: a display
     * name plus a selection flag.
     */
    class LanguagesData(var langName: String, var isSelected: Boolean)

    /**
     * Handles only request code 101. For each result belonging to ACTIVITY_RECOGNITION, the switch
     * is set to whether it was granted. Turning it off this way fires the switch listener, which
     * stores false and stops the service. An empty result array, which the system returns when the
     * request is interrupted, also forces the switch off.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 101) {
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (Manifest.permission.ACTIVITY_RECOGNITION == permissions[i]) {
                        val isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                        requireView().findViewById<SwitchCompat>(R.id.switchSteps).isChecked = isGranted
                        Utils.showToast(requireContext(), "Permission $isGranted")
                    }
                }
            } else {
                requireView().findViewById<SwitchCompat>(R.id.switchSteps).isChecked = false
                Utils.showToast(requireContext(), "Disable Permanent")
            }
        }
    }

    /**
     * Assigned in onViewCreated. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dbHelper: DataHelper
}
