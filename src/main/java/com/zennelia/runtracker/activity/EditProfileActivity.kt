/*
 * Shows the user's saved profile (gender, step length, weight and unit system) and lets each value
 * be edited in a bottom sheet. Every value lives in preferences, read through Utils.getPref and
 * written through Utils.setPref. setProfileData fills the screen from those preferences.
 * openBottomSheet inflates one shared layout and shows only the section chosen by its title
 * argument. Each sheet writes its changes back to preferences, and its dismiss listener calls
 * setProfileData again, so the screen always shows what was last saved rather than what a picker
 * currently holds.
 */
package com.zennelia.runtracker.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zennelia.runtracker.R
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The activity keeps no fields of its own. Every value is re-read from preferences whenever
 * setProfileData or openBottomSheet runs, so no copy here can fall behind what was saved.
 */
class EditProfileActivity : AppCompatActivity() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, or those lookups return null
        // and the non-null calls throw.
        setContentView(R.layout.activity_edit_profile)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        // The root view is handed to every sheet and passed on to bgTrans when the sheet is shown.
        val rootView = window.decorView.rootView
        // Fills the text views once at start; each sheet's dismiss listener calls it again later.
        setProfileData()

        // All four rows open the same sheet. The title string passed here is later compared with
        // the same resource string to choose the visible section, so both sides must keep using
        // identical resources.
        findViewById<LinearLayout>(R.id.llEditGender).setOnClickListener {
            openBottomSheet(rootView, resources.getString(R.string.gender))
        }
        findViewById<LinearLayout>(R.id.llEditStepLength).setOnClickListener {
            openBottomSheet(rootView, resources.getString(R.string.step_length))
        }
        findViewById<LinearLayout>(R.id.llEditWeight).setOnClickListener {
            openBottomSheet(rootView, resources.getString(R.string.weight))
        }
        findViewById<LinearLayout>(R.id.llEditMetric).setOnClickListener {
            openBottomSheet(rootView, resources.getString(R.string.metric_imperial_unit))
        }

        // Loads a banner ad into the llAdView container.
        CommonConstantAds.loadGoogleBannerAd(this, findViewById<RelativeLayout>(R.id.llAdView))
    }

    /**
     * Reads each preference with a fallback and writes it into its text view. The fallbacks are
     * female, the kg/cm label, a step length of 75 and a weight of 75f, so a fresh install shows
     * those values.
     */
    private fun setProfileData() {
        // Gender is stored as the text of R.string.male or R.string.female, which is also what
        // openBottomSheet compares against when it highlights the current choice.
        Utils.getPref(this, "preference_selected_gender", getString(R.string.female)).also {
            findViewById<AppCompatTextView>(R.id.txtGender).text = it
        }
        findViewById<AppCompatTextView>(R.id.txtProfileMetric).text = Utils.getPref(this, "preference_selected_metric", getString(R.string._kg_cm))

        Log.e("TAG", "setProfileData: Total Cm==>>>  " + Utils.getPref(this, "preference_selected_weight_cm_ft_value", 75))

        // Step length is read as an Int under the _value key, and the unit key only chooses how it
        // is shown. With the ft/in unit, the number goes through convertCmToFeetAndInches;
        // otherwise a value of 75 shows as "75" followed by the cm label.
        if (Utils.getPref(this, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._ft_inch)) {
            findViewById<AppCompatTextView>(R.id.txtProfileStepLength).text = Utils.convertCmToFeetAndInches(Utils.getPref(this, "preference_selected_weight_cm_ft_value", 75))
        } else {
            "${Utils.getPref(this, "preference_selected_weight_cm_ft_value", 75)} ${getString(R.string._cm)}".also {
                findViewById<AppCompatTextView>(R.id.txtProfileStepLength).text = it
            }
        }
        // Weight is kept under two keys, one per unit, and the unit key chooses which one is
        // shown; switching units never converts between them. A stored 75f shows as "75.0"
        // followed by the lowercased kg label, because Float.toString always prints a decimal
        // part.
        if (Utils.getPref(this, "preference_selected_weight_kg_lb", getString(R.string._kg)) == getString(R.string._kg)) {
            val weight = Utils.getPref(this, "preference_selected_weight_kg_value", 75f)
            "$weight ${getString(R.string._kg).lowercase()}".also { findViewById<AppCompatTextView>(R.id.txtProfileWeight).text = it }
        } else {
            val weight = Utils.getPref(this, "preference_selected_weight_lbs_value", 75f)
            "$weight ${getString(R.string._lbs).lowercase()}".also { findViewById<AppCompatTextView>(R.id.txtProfileWeight).text = it }
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun openBottomSheet(view: View, strTitle: String) {
        val mContext: Context = this
        // Each call builds a new dialog from the full edit layout. The branches below make visible
        // only the section whose title matches.
        val mBottomSheetDialog = BottomSheetDialog(mContext, R.style.DialogStyle)
        mBottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_profile)

        // Dialog lookups return null when an id is not in the inflated layout, so every !! below
        // throws if the layout and these ids ever disagree.
        val txtTitle: TextView? = mBottomSheetDialog.findViewById(R.id.txtTitle)
        val imgBottomClose: ImageView? = mBottomSheetDialog.findViewById(R.id.imgBottomClose)

        val llBottomGender: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomGender)
        val llBottomStepLength: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomStepLength)
        val llBottomWeight: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomWeight)
        val llBottomMetric: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomMetric)
        val llBottomStepLengthManual: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomStepLengthWeight)

        val txtMale: TextView? = mBottomSheetDialog.findViewById(R.id.txtGenderMale)
        val txtFemale: TextView? = mBottomSheetDialog.findViewById(R.id.txtGenderFemale)
        val txtMetricKgCm: TextView? = mBottomSheetDialog.findViewById(R.id.txtMetricKgCm)
        val txtMetricLbsFt: TextView? = mBottomSheetDialog.findViewById(R.id.txtMetricLbsFt)

        val txtCancelStepLength: TextView? = mBottomSheetDialog.findViewById(R.id.txtCancelStepLength)
        val txtOkayStepLength: TextView? = mBottomSheetDialog.findViewById(R.id.txtOkayStepLength)
        val txtStepLengthFtInCm: TextView? = mBottomSheetDialog.findViewById(R.id.txtStepLengthFtInCm)

        val txtWeightCancel: TextView? = mBottomSheetDialog.findViewById(R.id.txtWeightCancel)
        val txtWeightOkay: TextView? = mBottomSheetDialog.findViewById(R.id.txtWeightOkay)

        val numberPickerKgLbsFirst: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberKgLbFirst)
        val numberPickerKgLbsSecond: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberKgLbSecond)
        val numberPickerKgLbsText: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberKgLbText)

        val numberPickerFt: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberFt)
        val numberPickerInch: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberInch)

        val numberPickerCm: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberCm)
        val numberPickerFtInchCm: NumberPicker? = mBottomSheetDialog.findViewById(R.id.numberFtInchCmText)

        val llBottomStepLengthManually: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomStepLengthManual)
        val llBottomStepLengthAutomatically: LinearLayout? = mBottomSheetDialog.findViewById(R.id.llBottomStepLengthAutomatically)

        // Dismissing also fires the dismiss listener set at the end, which refreshes the main
        // screen.
        imgBottomClose!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        txtTitle!!.text = strTitle

        // Gender section: the saved choice is drawn in black and the other in gray. A tap saves
        // the new choice and closes the sheet.
        if (strTitle == resources.getString(R.string.gender)) {
            llBottomGender!!.visibility = LinearLayout.VISIBLE

            if (Utils.getPref(mContext, "preference_selected_gender", getString(R.string.female)) == getString(R.string.male)) {
                txtMale!!.setTextColor(resources.getColor(R.color.black))
                txtFemale!!.setTextColor(resources.getColor(R.color.txtGray))
            } else {
                txtMale!!.setTextColor(resources.getColor(R.color.txtGray))
                txtFemale!!.setTextColor(resources.getColor(R.color.black))
            }
            // txtMale and txtFemale are smart-cast to non-null by the !! uses just above, so no
            // further checks are needed here.
            txtMale.setOnClickListener {
                Utils.setPref(this@EditProfileActivity, "preference_selected_gender", getString(R.string.male))
                mBottomSheetDialog.dismiss()
            }

            txtFemale.setOnClickListener {
                Utils.setPref(this@EditProfileActivity, "preference_selected_gender", getString(R.string.female))
                mBottomSheetDialog.dismiss()
            }
        } else if (strTitle == resources.getString(R.string.step_length)) {
            // Holds the pending unit chosen in the unit picker. It is captured by the listeners
            // below and written to preferences only when Okay is tapped.
            var selectedCmFt = Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm))

            llBottomStepLength!!.visibility = LinearLayout.VISIBLE
            // The sheet opens on the summary row with the manual editor hidden; Manually or
            // Automatically switches to the editor.
            llBottomStepLengthManual!!.visibility = LinearLayout.GONE
            if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._ft_inch)) {
                txtStepLengthFtInCm!!.text = Utils.convertCmToFeetAndInches(Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75))
            } else {
                txtStepLengthFtInCm!!.text = "${Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75)} ${getString(R.string._cm)}"
            }
            // Only the pickers for the saved unit are shown: a single cm picker, or separate feet
            // and inch pickers.
            if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._cm)) {
                numberPickerCm!!.visibility = NumberPicker.VISIBLE
                numberPickerInch!!.visibility = NumberPicker.GONE
                numberPickerFt!!.visibility = NumberPicker.GONE
            } else {
                numberPickerCm!!.visibility = NumberPicker.GONE
                numberPickerInch!!.visibility = NumberPicker.VISIBLE
                numberPickerFt!!.visibility = NumberPicker.VISIBLE
            }
            // Fixed ranges: 10 to 100 for cm, 0 to 3 for feet and 0 to 11 for inches.
            if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._cm)) {
                numberPickerCm.minValue = 10
                numberPickerCm.maxValue = 100
            } else {
                numberPickerFt.minValue = 0
                numberPickerFt.maxValue = 3

                numberPickerInch.minValue = 0
                numberPickerInch.maxValue = 11
            }
            if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._ft_inch)) {
                // Set after the ranges above, which a NumberPicker clamps its value to. Parses the
                // feet and inches back out of the display text, so it relies on the "N ft M in"
                // format: for "2 ft 6 in", split(" ft")[0] gives "2" and split(" ft ")[1]
                // .split(" in")[0] gives "6".
                numberPickerFt!!.value = Utils.convertCmToFeetAndInches(Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75)).split(" ft")[0].toInt()
                numberPickerInch!!.value = Utils.convertCmToFeetAndInches(Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75)).split(" ft ")[1].split(" in")[0].toInt()
            } else {
                // A saved value outside 10 to 100 is clamped by the NumberPicker to the nearer end
                // of that range.
                numberPickerCm!!.value = Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75)
            }

            // The unit picker uses the numbers 1 and 2, labelled through displayedValues: 1 is cm
            // and 2 is ft/in.
            val numberPickerFtInchCmTitle = arrayOf(getString(R.string._cm), getString(R.string._ft_inch))
            numberPickerFtInchCm!!.minValue = 1
            numberPickerFtInchCm.maxValue = numberPickerFtInchCmTitle.size
            numberPickerFtInchCm.displayedValues = numberPickerFtInchCmTitle
            if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._cm)) {
                numberPickerFtInchCm.value = 1
            } else {
                numberPickerFtInchCm.value = 2
            }

            // Limit the inch range so the step length stays within the picker's supported span
            numberPickerFt.setOnValueChangedListener { _, _, _ ->
                Log.e("TAG", "openBottomSheet numberFt==>>:==>>> ${numberPickerFt.value}")
                // Fires only when the user scrolls the feet picker. With feet at 0 the inches run
                // 4 to 11, with feet at 3 they run 0 to 4, and otherwise 0 to 11. The overall span
                // is therefore 0 ft 4 in to 3 ft 4 in. Narrowing the range clamps the current inch
                // value into it.
                when (numberPickerFt.value) {
                    0 -> {
                        numberPickerInch.minValue = 4
                        numberPickerInch.maxValue = 11
                    }

                    3 -> {
                        numberPickerInch.minValue = 0
                        numberPickerInch.maxValue = 4
                    }

                    else -> {
                        numberPickerInch.minValue = 0
                        numberPickerInch.maxValue = 11
                    }
                }
            }

            // The unit picker runs from 1 to 2, so nValue - 1 indexes numberPickerFtInchCmTitle.
            numberPickerFtInchCm.setOnValueChangedListener { _, oldValue, nValue ->
                if (numberPickerFtInchCmTitle[nValue - 1] == getString(R.string._cm)) {
                    numberPickerCm.minValue = 10
                    numberPickerCm.maxValue = 100
                    selectedCmFt = getString(R.string._cm)

                    numberPickerCm.visibility = NumberPicker.VISIBLE
                    numberPickerInch.visibility = NumberPicker.GONE
                    numberPickerFt.visibility = NumberPicker.GONE
                } else {
                    // Choosing ft/in applies the same inch limits for the current feet value as
                    // the feet listener does, so the limits hold even before the feet picker is
                    // moved.
                    when (numberPickerFt.value) {
                        0 -> {
                            numberPickerInch.minValue = 4
                            numberPickerInch.maxValue = 11
                        }

                        3 -> {
                            numberPickerInch.minValue = 0
                            numberPickerInch.maxValue = 4
                        }

                        else -> {
                            numberPickerInch.minValue = 0
                            numberPickerInch.maxValue = 11
                        }
                    }
                    numberPickerFt.minValue = 0
                    numberPickerFt.maxValue = 3
                    selectedCmFt = getString(R.string._ft_inch)

                    numberPickerCm.visibility = NumberPicker.GONE
                    numberPickerInch.visibility = NumberPicker.VISIBLE
                    numberPickerFt.visibility = NumberPicker.VISIBLE
                }
                Log.e("TAG", "numberPickerKgLbsText::::===>>  $nValue  $oldValue")
            }
            // Returns to the summary row without writing anything to preferences; the sheet stays
            // open.
            txtCancelStepLength!!.setOnClickListener {
                llBottomStepLengthManual.visibility = LinearLayout.GONE
                llBottomStepLength.visibility = LinearLayout.VISIBLE
            }

            // Saves the unit first, then the length in cm. The cm picker value is stored directly;
            // feet and inches are passed as strings to convertFeetAndInchesToCentimeter. The
            // summary is then rebuilt from preferences, so it shows the saved value. The main
            // screen updates only once the sheet is dismissed.
            txtOkayStepLength!!.setOnClickListener {
                Utils.setPref(mContext, "preference_selected_weight_cm_ft", selectedCmFt)

                if (selectedCmFt == getString(R.string._cm)) {
                    Utils.setPref(mContext, "preference_selected_weight_cm_ft_value", numberPickerCm.value)
                } else {
                    Utils.setPref(mContext, "preference_selected_weight_cm_ft_value", Utils.convertFeetAndInchesToCentimeter(numberPickerFt.value.toString(), numberPickerInch.value.toString()))
                }
                if (Utils.getPref(mContext, "preference_selected_weight_cm_ft", getString(R.string._cm)) == getString(R.string._ft_inch)) {
                    txtStepLengthFtInCm.text = Utils.convertCmToFeetAndInches(Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75))
                } else {
                    txtStepLengthFtInCm.text = "${Utils.getPref(mContext, "preference_selected_weight_cm_ft_value", 75)} ${getString(R.string._cm)}"
                }
                llBottomStepLengthManual.visibility = LinearLayout.GONE
                llBottomStepLength.visibility = LinearLayout.VISIBLE
            }
            // The Manually and Automatically rows both open the manual editor.
            llBottomStepLengthManually!!.setOnClickListener {
                llBottomStepLengthManual.visibility = LinearLayout.VISIBLE
                llBottomStepLength.visibility = LinearLayout.GONE
            }
            llBottomStepLengthAutomatically!!.setOnClickListener {
                llBottomStepLengthManual.visibility = LinearLayout.VISIBLE
                llBottomStepLength.visibility = LinearLayout.GONE
            }
        } else if (strTitle == resources.getString(R.string.weight)) {
            llBottomWeight!!.visibility = LinearLayout.VISIBLE
            // Pending weight unit, captured by the listeners below and saved only when Okay is
            // tapped.
            var selectedWeightType = Utils.getPref(mContext, "preference_selected_weight_kg_lb", getString(R.string._kg))
            // The tenths range comes first, because a NumberPicker clamps its value to its range.
            numberPickerKgLbsSecond!!.minValue = 0
            numberPickerKgLbsSecond.maxValue = 9
            // The whole-number picker runs 15 to 300 for kg or 33 to 663 for lbs. The tenths come
            // from the text after the decimal point. For example, 72.5f becomes "72.5", so the
            // pickers show 72 and 5; the default 75f becomes "75.0", giving 75 and 0.
            if (Utils.getPref(mContext, "preference_selected_weight_kg_lb", getString(R.string._kg)) == getString(R.string._kg)) {
                val weight = Utils.getPref(mContext, "preference_selected_weight_kg_value", 75f)
                numberPickerKgLbsFirst!!.minValue = 15
                numberPickerKgLbsFirst.maxValue = 300
                numberPickerKgLbsFirst.value = weight.toInt()
                numberPickerKgLbsSecond.value = weight.toString().split(".")[1].toInt()
            } else {
                numberPickerKgLbsFirst!!.minValue = 33
                numberPickerKgLbsFirst.maxValue = 663
                val weight = Utils.getPref(mContext, "preference_selected_weight_lbs_value", 75f)
                numberPickerKgLbsFirst.value = weight.toInt()
                numberPickerKgLbsSecond.value = weight.toString().split(".")[1].toInt()
            }
            // Weight unit picker: 1 is kg and 2 is lbs, labelled through displayedValues.
            val numberPickerKgLbsTitle = arrayOf(getString(R.string._kg), getString(R.string._lbs))
            numberPickerKgLbsText!!.minValue = 1
            numberPickerKgLbsText.maxValue = numberPickerKgLbsTitle.size
            numberPickerKgLbsText.displayedValues = numberPickerKgLbsTitle

            if (selectedWeightType == getString(R.string._kg)) {
                numberPickerKgLbsText.value = 1
            } else {
                numberPickerKgLbsText.value = 2
            }

            numberPickerKgLbsText.value = if (Utils.getPref(mContext, "preference_selected_weight_kg_lb", getString(R.string._kg)) == getString(R.string._kg)) 1 else 2

            // Switching the unit only changes the whole-number range; the number itself is not
            // converted. The picker clamps it into the new range, so 20 kg switched to lbs becomes
            // 33.
            numberPickerKgLbsText.setOnValueChangedListener { _, _, nValue ->
                if (numberPickerKgLbsTitle[nValue - 1] == getString(R.string._kg)) {
                    numberPickerKgLbsFirst.minValue = 15
                    numberPickerKgLbsFirst.maxValue = 300
                    selectedWeightType = getString(R.string._kg)
                } else {
                    numberPickerKgLbsFirst.minValue = 33
                    numberPickerKgLbsFirst.maxValue = 663
                    selectedWeightType = getString(R.string._lbs)
                }
            }

            // Closes without saving; the dismiss listener still refreshes the main screen.
            txtWeightCancel!!.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            // Saves the unit, then joins the two pickers as "whole.tenth" and parses the result.
            // For example, 72 and 5 give "72.5", which becomes 72.5f. The value is written only
            // under the selected unit's key, leaving the other unit's value as it was.
            txtWeightOkay!!.setOnClickListener {
                Utils.setPref(mContext, "preference_selected_weight_kg_lb", selectedWeightType)
                val strWeightValue = "${numberPickerKgLbsFirst.value}.${numberPickerKgLbsSecond.value}"

                val weight = strWeightValue.toFloat()
                if (selectedWeightType == getString(R.string._kg)) {
                    Utils.setPref(mContext, "preference_selected_weight_kg_value", weight)
                } else {
                    Utils.setPref(mContext, "preference_selected_weight_lbs_value", weight)
                }
                mBottomSheetDialog.dismiss()
                Log.e("TAG", "openBottomSheet::::===>> $selectedWeightType  $weight  ${Utils.convertLbToKg(weight)}")
            }
        } else if (strTitle == resources.getString(R.string.metric_imperial_unit)) {
            // Metric section: the saved choice is drawn in black and the other in gray. A tap
            // stores the _kg_cm or _lbs_ft label text. In this file that choice feeds only
            // txtProfileMetric; step length and weight keep their own unit keys.
            llBottomMetric!!.visibility = LinearLayout.VISIBLE

            if (Utils.getPref(mContext, "preference_selected_metric", getString(R.string._kg_cm)) == getString(R.string._kg_cm)) {
                txtMetricKgCm!!.setTextColor(resources.getColor(R.color.black))
                txtMetricLbsFt!!.setTextColor(resources.getColor(R.color.txtGray))
            } else {
                txtMetricKgCm!!.setTextColor(resources.getColor(R.color.txtGray))
                txtMetricLbsFt!!.setTextColor(resources.getColor(R.color.black))
            }
            txtMetricKgCm.setOnClickListener {
                Utils.setPref(this@EditProfileActivity, "preference_selected_metric", getString(R.string._kg_cm))
                mBottomSheetDialog.dismiss()
            }

            txtMetricLbsFt.setOnClickListener {
                Utils.setPref(this@EditProfileActivity, "preference_selected_metric", getString(R.string._lbs_ft))
                mBottomSheetDialog.dismiss()
            }
        }

        // The listeners are attached before show so the show listener runs for this first showing.
        mBottomSheetDialog.setOnShowListener { bgTrans(view, it) }
        // This runs for every section, however the sheet is closed, so the main screen always
        // re-reads what was saved.
        mBottomSheetDialog.setOnDismissListener { setProfileData() }
        mBottomSheetDialog.show()
    }

    /**
     * Looks up the Material bottom sheet container inside the dialog and makes its background
     * transparent, so only the inflated layout's own background is drawn. It returns early if that
     * container is not found.
     */
    private fun bgTrans(rootView: View, dialogInterface: DialogInterface) {
        val bottomSheet: View = (dialogInterface as BottomSheetDialog).findViewById(R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Wraps the base context with LocaleHelper before the activity's resources are created, so
     * every getString result above, including the strings stored and compared in preferences,
     * comes from that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
