/*
 * Lets the user set a body weight and height from an introduction screen and shows the saved
 * values in two summary text views. Tapping either row opens one bottom sheet that is built fresh
 * on each tap. The sheet's title string decides whether it shows the weight pickers or the height
 * pickers. The sheet reads the unit and value from preferences through Utils, lets the pickers
 * change them, and writes them back when Okay is pressed. Any dismissal calls setData, and so does
 * onResume, so the summary texts always reread the preferences rather than keeping their own copy.
 */
package com.zennelia.runtracker.fragment.introduction

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zennelia.runtracker.R
import com.zennelia.runtracker.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

class IntroProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intro_profile, container, false)
    }

    /**
     * Both rows call the same openBottomSheet, and the localized title they pass is the only thing
     * that later selects the weight branch or the height branch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Weight
        requireView().findViewById<LinearLayout>(R.id.llIntroWeight).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.weight))
        }
        //Height
        requireView().findViewById<LinearLayout>(R.id.llIntroHeight).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.height))
        }
    }

    private fun openBottomSheet(
        view: View,
        strTitle: String,
    ) {
        // A new dialog and new picker views are created on every tap, so every range, value and
        // listener below is set up again from the stored preferences each time.
        val dialog = BottomSheetDialog(requireContext(), R.style.DialogStyle)
        dialog.setContentView(R.layout.bottom_sheet_edit_profile)
        // findViewById on the dialog returns nullable views, and the later !! calls require
        // bottom_sheet_edit_profile to contain every one of these ids.
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)
        val imgBottomClose = dialog.findViewById<ImageView>(R.id.imgBottomClose)
        imgBottomClose!!.setOnClickListener {
            dialog.dismiss()
        }
        txtTitle!!.text = strTitle
        val llBottomWeight = dialog.findViewById<LinearLayout>(R.id.llBottomWeight)
        val txtMetricKgCm = dialog.findViewById<TextView>(R.id.txtMetricKgCm)
        val txtMetricLbsFt = dialog.findViewById<TextView>(R.id.txtMetricLbsFt)
        val txtCancelStepLength = dialog.findViewById<TextView>(R.id.txtCancelStepLength)
        val txtOkayStepLength = dialog.findViewById<TextView>(R.id.txtOkayStepLength)
        val txtWeightCancel = dialog.findViewById<TextView>(R.id.txtWeightCancel)
        val txtWeightOkay = dialog.findViewById<TextView>(R.id.txtWeightOkay)
        val numberKgLbFirst = dialog.findViewById<NumberPicker>(R.id.numberKgLbFirst)
        val numberKgLbSecond = dialog.findViewById<NumberPicker>(R.id.numberKgLbSecond)
        val numberKgLbText = dialog.findViewById<NumberPicker>(R.id.numberKgLbText)
        val numberFt = dialog.findViewById<NumberPicker>(R.id.numberFt)
        val numberInch = dialog.findViewById<NumberPicker>(R.id.numberInch)
        val numberCm = dialog.findViewById<NumberPicker>(R.id.numberCm)
        val numberFtInchCmText = dialog.findViewById<NumberPicker>(R.id.numberFtInchCmText)
        val llBottomStepLengthManual = dialog.findViewById<LinearLayout>(R.id.llBottomStepLengthManual)
        val llBottomStepLengthAutomatically = dialog.findViewById<LinearLayout>(R.id.llBottomStepLengthAutomatically)
        val llBottomStepLength = dialog.findViewById<LinearLayout>(R.id.llBottomStepLength)
        val llBottomStepLengthWeight = dialog.findViewById<LinearLayout>(R.id.llBottomStepLengthWeight)
        // The comparison is against the same resource string the click listener passed, so a title
        // that matches neither string shows the sheet with no branch configured.
        if (strTitle == resources.getString(R.string.weight)) {
            llBottomWeight!!.visibility = View.VISIBLE
            // This local is captured by the unit-picker listener and by Okay, so it carries the
            // unit chosen in the sheet until it is saved.
            var selectedWeightType: String? = null
            selectedWeightType = Utils.getPref(
                requireContext(),
                "preference_selected_weight_kg_lb",
                getString(R.string._kg)
            )

            //number second
            numberKgLbSecond!!.minValue = 0
            // The second picker holds one decimal digit, 0..9, so the weight is edited as a whole
            // number plus a single tenth.
            numberKgLbSecond.maxValue = 9

            if (Utils.getPref(
                    requireContext(), "preference_selected_weight_kg_lb",
                    getString(R.string._kg)
                ) == getString(R.string._kg)
            ) {
                val selectedWeightKg = Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_kg_value",
                    75.toFloat()
                )
                numberKgLbFirst!!.minValue = 15
                numberKgLbFirst.maxValue = 300
                numberKgLbFirst.value = selectedWeightKg.toInt()
                // The tenth is taken from the float's text. With the default 75f, "75.0" splits
                // into ["75","0"], so the second picker gets 0. A stored 72.5 gives 72 and 5.
                numberKgLbSecond.value = selectedWeightKg.toString().split(".")[1].toInt()
            } else {
                // Pounds are kept under their own key, so the kg value and the lbs value each keep
                // their last saved number.
                val selectedWeightLbs = Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_lbs_value",
                    75.toFloat()
                )
                // In lbs mode the whole-number picker allows 33..663, against 15..300 for kg.
                numberKgLbFirst!!.minValue = 33
                numberKgLbFirst.maxValue = 663
                numberKgLbFirst.value = selectedWeightLbs.toInt()
                numberKgLbSecond.value = selectedWeightLbs.toString().split(".")[1].toInt()
            }
            //number third
            val aryKgLbsText = arrayOf(getString(R.string._kg), getString(R.string._lbs))
            // The range is set before the value, which a NumberPicker clamps to it. displayedValues
            // must match the 1..size range, which is why the listeners index with newVal - 1.
            numberKgLbText!!.minValue = 1
            numberKgLbText.maxValue = aryKgLbsText.size
            if (selectedWeightType == getString(R.string._kg)) {
                numberKgLbText.value = 1
            } else {
                numberKgLbText.value = 2
            }
            if (Utils.getPref(
                    requireContext(), "preference_selected_weight_kg_lb",
                    getString(R.string._kg)
                ) == getString(R.string._kg)
            ) {
                numberKgLbText.value = 1
            } else {
                numberKgLbText.value = 2
            }
            numberKgLbText.displayedValues = aryKgLbsText
            // Switching the unit only changes the whole-number range and does not convert the
            // value. NumberPicker clamps the current value to the new bounds, so 200 stays 200
            // when switching to kg, while 500 becomes 300.
            numberKgLbText.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                if (aryKgLbsText[newVal - 1] == getString(R.string._kg)) {
                    numberKgLbFirst.minValue = 15
                    numberKgLbFirst.maxValue = 300
                    selectedWeightType = getString(R.string._kg)
                } else {
                    numberKgLbFirst.minValue = 33
                    numberKgLbFirst.maxValue = 663
                    selectedWeightType = getString(R.string._lbs)
                }
            }

            // On Click of Cancel
            txtWeightCancel!!.setOnClickListener {
                dialog.dismiss()
            }
            // On Click of Okay
            txtWeightOkay!!.setOnClickListener {
                // The unit is saved before the value, and the value goes to the key of that unit
                // only. The key of the other unit keeps its older number.
                Utils.setPref(
                    requireContext(),
                    "preference_selected_weight_kg_lb",
                    selectedWeightType!!
                )
                // The two pickers are joined as text and parsed. For example, 72 and 5 give
                // "72.5", which becomes 72.5f.
                val selectedWeight = "${numberKgLbFirst.value}.${numberKgLbSecond.value}".toFloat()
                if (selectedWeightType == getString(R.string._kg)) {
                    Utils.setPref(
                        requireContext(),
                        "preference_selected_weight_kg_value",
                        selectedWeight
                    )
                } else {
                    Utils.setPref(
                        requireContext(),
                        "preference_selected_weight_lbs_value",
                        selectedWeight
                    )
                }
                dialog.dismiss()
                // The log output always runs the chosen number through convertLbToKg, whatever the
                // selected unit.
                Log.e(
                    "TAG",
                    "openBottomSheet::::===>> " + selectedWeightType + "  " + selectedWeight + "  " + Utils.convertLbToKg(
                            selectedWeight
                        ))
            }
        } else if (strTitle == resources.getString(R.string.height)) {
            // The height editor reuses the step-length layout. It hides the outer
            // llBottomStepLength block and shows the part that holds the cm and ft/inch pickers.
            llBottomStepLength!!.visibility = View.GONE
            llBottomStepLengthWeight!!.visibility = View.VISIBLE
            var selectedCmFt: String? = null
            // Like selectedWeightType, this captured unit is changed by the unit-picker listener
            // and saved by Okay.
            selectedCmFt = Utils.getPref(
                requireContext(),
                "preference_selected_weight_cm_ft",
                getString(R.string._cm)
            )

            // Only the pickers for the stored unit get ranges here: 10..100 for cm, or 0..3 ft and
            // 0..11 in. The other set is given a range later by the unit listener if the user
            // switches.
            if (Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_cm_ft",
                    getString(R.string._cm)
                ) == getString(R.string._cm)
            ) {
                numberCm!!.minValue = 10
                numberCm.maxValue = 100
            } else {
                numberFt!!.minValue = 0
                numberFt.maxValue = 3
                numberInch!!.minValue = 0
                numberInch.maxValue = 11
            }

            if (Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_cm_ft",
                    getString(R.string._cm)
                ) == getString(R.string._ft_inch)
            ) {
                // The stored height value is written in centimetres in both modes, so ft/inch mode
                // converts it through Utils. The default is 75.
                val selectedFtInches = Utils.convertCmToFeetAndInches(
                    Utils.getPref(requireContext(), "preference_selected_weight_cm_ft_value", 75)
                )
                // The parsing expects text shaped like "3 ft 2 in". Splitting on " ft" gives "3".
                // Splitting on " ft " gives "2 in", and splitting that on " in" gives "2".
                numberFt!!.value = selectedFtInches.split(" ft")[0].toInt()
                numberInch!!.value = selectedFtInches.split(" ft ")[1].split(" in")[0].toInt()
            } else {
                numberCm!!.value = Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_cm_ft_value",
                    75
                )
            }

            if (Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_cm_ft",
                    getString(R.string._cm)
                ) == getString(R.string._cm)
            ) {
                // Exactly one unit's pickers are visible: cm alone, or feet and inches together.
                numberCm!!.visibility = View.VISIBLE
                numberInch!!.visibility = View.GONE
                numberFt!!.visibility = View.GONE
            } else {
                numberCm!!.visibility = View.GONE
                numberInch!!.visibility = View.VISIBLE
                numberFt!!.visibility = View.VISIBLE
            }

            //numberFtInchCmText
            val aryFtCm = arrayOf(getString(R.string._cm), getString(R.string._ft_inch))
            // As with the weight unit picker, the range 1..2 comes before the value and the
            // displayed labels, and the listener indexes with newVal - 1.
            numberFtInchCmText!!.minValue = 1
            numberFtInchCmText.maxValue = aryFtCm.size

            if (Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_cm_ft",
                    getString(R.string._cm)
                ) == getString(R.string._cm)
            ) {
                numberFtInchCmText.value = 1
            } else {
                numberFtInchCmText.value = 2
            }
            numberFtInchCmText.displayedValues = aryFtCm
            // The inch range follows the feet value. At 0 ft only 4..11 in are allowed, at 3 ft
            // only 0..4 in, and otherwise 0..11. NumberPicker clamps the current inch value to the
            // new range.
            numberFt.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                Log.e("TAG", "openBottomSheet numberFt==>>:==>>> " + numberFt.value)
                when (numberFt.value) {
                    0 -> {
                        numberInch.minValue = 4
                        numberInch.maxValue = 11
                    }
                    3 -> {
                        numberInch.minValue = 0
                        numberInch.maxValue = 4
                    }
                    else -> {
                        numberInch.minValue = 0
                        numberInch.maxValue = 11
                    }
                }
            }
            // Switching units sets the ranges for the pickers being shown, because they may not
            // have been set when the sheet opened in the other unit.
            numberFtInchCmText.setOnValueChangedListener { _, oldVal, newVal ->
                if (aryFtCm[newVal - 1] == getString(R.string._cm)) {
                    numberCm.minValue = 10
                    numberCm.maxValue = 100
                    selectedCmFt = getString(R.string._cm)
                    numberCm.visibility = View.VISIBLE
                    numberInch.visibility = View.GONE
                    numberFt.visibility = View.GONE
                } else {
                    when (numberFt.value) {
                        0 -> {
                            numberInch.minValue = 4
                            numberInch.maxValue = 11
                        }
                        3 -> {
                            numberInch.minValue = 0
                            numberInch.maxValue = 4
                        }
                        else -> {
                            numberInch.minValue = 0
                            numberInch.maxValue = 11
                        }
                    }
                    numberFt.minValue = 0
                    numberFt.maxValue = 3
                    selectedCmFt = getString(R.string._ft_inch)
                    numberCm.visibility = View.GONE
                    numberInch.visibility = View.VISIBLE
                    numberFt.visibility = View.VISIBLE
                }
                Log.e("TAG", "numberPickerKgLbsText::::===>>  " + newVal + "  " + oldVal)
            }


            // On Click of Cancel
            txtCancelStepLength!!.setOnClickListener {
                dialog.dismiss()
            }
            // On Click of Okay
            txtOkayStepLength!!.setOnClickListener {
                // The unit is saved first. The value is always saved in centimetres: the cm picker
                // is stored directly, while feet and inches are passed to Utils as strings, such
                // as "3" and "2", for conversion.
                Utils.setPref(requireContext(), "preference_selected_weight_cm_ft", selectedCmFt!!)
                if (selectedCmFt == getString(R.string._cm)) {
                    Utils.setPref(
                        requireContext(),
                        "preference_selected_weight_cm_ft_value",
                        numberCm.value
                    )
                } else {
                    Utils.setPref(
                        requireContext(),
                        "preference_selected_weight_cm_ft_value",
                        Utils.convertFeetAndInchesToCentimeter(numberFt.value.toString(), numberInch.value.toString())
                    )
                }
                // Dismissing here also triggers the dismiss listener below, so the summary text
                // updates right after saving.
                dialog.dismiss()
            }
        }
        // The listener runs once the dialog is shown, after the design_bottom_sheet container
        // exists, so bgTrans can find it.
        dialog.setOnShowListener {
            bgTrans(view, it)
        }
        // Every route that closes the sheet, whether Okay, Cancel, the close icon or a tap
        // outside, refreshes the summary. After a cancel it simply shows the unchanged preferences
        // again.
        dialog.setOnDismissListener {
            setData()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here shows preferences that may have changed while the fragment was not in
        // the foreground.
        setData()
    }

    /**
     * Reads the unit preferences and then the matching value key. For example, with nothing stored
     * the weight reads 75.0 followed by a space and the kg label, and the height reads 75 followed
     * by the cm label.
     */
    private fun setData() {
        if (Utils.getPref(
                requireContext(),
                "preference_selected_weight_kg_lb",
                getString(R.string._kg)
            ) == getString(R.string._kg)
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.txtIntroWeight).text =
                Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_kg_value",
                    75.toFloat()
                ).toString() + " "+
                        getString(R.string._kg)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtIntroWeight).text =
                Utils.getPref(
                    requireContext(),
                    "preference_selected_weight_lbs_value",
                    75.toFloat()
                ).toString() + " "+
                        getString(R.string._lbs)
        }
        // In ft/inch mode the stored centimetres are formatted by Utils. Otherwise the raw
        // centimetre integer is shown with the cm label.
        if (Utils.getPref(
                requireContext(),
                "preference_selected_weight_cm_ft",
                getString(R.string._cm)
            ) == getString(R.string._ft_inch)
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.txtIntroHeight).text =
                Utils.convertCmToFeetAndInches(
                    Utils.getPref(requireContext(), "preference_selected_weight_cm_ft_value", 75)
                )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtIntroHeight).text =
                Utils.getPref(requireContext(), "preference_selected_weight_cm_ft_value", 75)
                    .toString() + " "+
                        getString(R.string._cm)
        }
    }

    // Makes the bottom sheet container transparent so the custom background shows
    private fun bgTrans(view: View, dialogInterface: DialogInterface) {
        // The cast holds because this method is only registered as the show listener of a
        // BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
        // The Elvis return above leaves the background unchanged if the Material container id is
        // not found.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

}
