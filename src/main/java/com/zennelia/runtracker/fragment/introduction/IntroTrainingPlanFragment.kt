/*
 * Lets the user choose one of three training levels, each shown as a row with a label, a title, a
 * background and a numbered icon. Both paths go through setDetail. onResume restores the level
 * stored under "preference_selected_level", and each row's click listener passes that row's level
 * string. setDetail restyles all three rows and then writes both the level string and a numeric
 * plan id. This means restoring on resume also writes the same values back. The stored level is
 * locale-dependent resource text, so a value saved under another locale matches no level and is
 * left unshown.
 */
package com.zennelia.runtracker.fragment.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zennelia.runtracker.R
import com.zennelia.runtracker.utils.Utils

class IntroTrainingPlanFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_training_plan, container, false)
    }

    /**
     * onResume runs after onViewCreated, so setDetail can use requireView() here. With nothing
     * stored, the default is the beginner string, so a first visit saves beginner and plan id 1
     * even without a tap.
     */
    override fun onResume() {
        super.onResume()

        val strType: String = Utils.getPref(requireContext(), "preference_selected_level", getString(R.string.beginner))
        setDetail(strType)
    }

    /**
     * Each listener only passes its row's level string, and setDetail does both the restyling and
     * the saving.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.llBeginner).setOnClickListener({
            setDetail(getString(R.string.beginner))
        })

        requireView().findViewById<LinearLayout>(R.id.llIntermediate).setOnClickListener({
            setDetail(getString(R.string.intermediate))
        })

        requireView().findViewById<LinearLayout>(R.id.llAdvance).setOnClickListener({
            setDetail(getString(R.string.advanced))
        })

    }

    /**
     * Highlights one row and resets the other two, so exactly one row looks selected after any
     * matching call. The selected row gets white label and title text, the theme background and
     * its "select" icon. The others get gray labels, black titles, the plain background and
     * "un_select" icons. The level and plan id are then saved. For example, passing
     * getString(R.string.intermediate) takes the second branch, whitens txtIntermediate and
     * txt2Title, themes llIntermediate and saves plan id 2. A string matching none of the three
     * changes no view and no preference. requireView() throws if the view does not exist yet or
     * has been destroyed.
     */
    fun setDetail(strType: String) {
        // Compares against the string resource in the current locale, the same text the listeners
        // pass and the branches save.
        if (strType == getString(R.string.beginner)) {
            requireView().findViewById<AppCompatTextView>(R.id.txtBeginner).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.txtIntermediate).setTextColor(resources.getColor(R.color.txtGray))
            requireView().findViewById<AppCompatTextView>(R.id.txtAdvance).setTextColor(resources.getColor(R.color.txtGray))

            // Title views follow level order: txt1Title is beginner, txt2Title is intermediate and
            // txt3Title is advanced.
            requireView().findViewById<AppCompatTextView>(R.id.txt1Title).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.txt2Title).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.txt3Title).setTextColor(resources.getColor(R.color.black))

            requireView().findViewById<LinearLayout>(R.id.llBeginner).setBackgroundResource(R.drawable.bg_seleted_training_theme)
            requireView().findViewById<LinearLayout>(R.id.llIntermediate).setBackgroundResource(R.drawable.bg_seleted_training)
            requireView().findViewById<LinearLayout>(R.id.llAdvance).setBackgroundResource(R.drawable.bg_seleted_training)

            requireView().findViewById<AppCompatImageView>(R.id.imgBeginnerSelect1).setImageDrawable(resources.getDrawable(R.drawable.ic_select_1))
            requireView().findViewById<AppCompatImageView>(R.id.imgIntermediateSelect2).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_2))
            requireView().findViewById<AppCompatImageView>(R.id.imgAdvanceSelect3).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_3))

            // The level string and plan id are saved together, with beginner mapped to 1.
            Utils.setPref(requireContext(), "preference_selected_level", getString(R.string.beginner))
            Utils.setPref(requireContext(), "preference_selected_plan_id", 1)
        }else if (strType == getString(R.string.intermediate)) {
            requireView().findViewById<AppCompatTextView>(R.id.txtBeginner).setTextColor(resources.getColor(R.color.txtGray))
            requireView().findViewById<AppCompatTextView>(R.id.txtIntermediate).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.txtAdvance).setTextColor(resources.getColor(R.color.txtGray))

            requireView().findViewById<AppCompatTextView>(R.id.txt1Title).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.txt2Title).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.txt3Title).setTextColor(resources.getColor(R.color.black))

            requireView().findViewById<LinearLayout>(R.id.llBeginner).setBackgroundResource(R.drawable.bg_seleted_training)
            requireView().findViewById<LinearLayout>(R.id.llIntermediate).setBackgroundResource(R.drawable.bg_seleted_training_theme)
            requireView().findViewById<LinearLayout>(R.id.llAdvance).setBackgroundResource(R.drawable.bg_seleted_training)

            requireView().findViewById<AppCompatImageView>(R.id.imgBeginnerSelect1).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_1))
            requireView().findViewById<AppCompatImageView>(R.id.imgIntermediateSelect2).setImageDrawable(resources.getDrawable(R.drawable.ic_select_2))
            requireView().findViewById<AppCompatImageView>(R.id.imgAdvanceSelect3).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_3))

            // Intermediate maps to plan id 2.
            Utils.setPref(requireContext(), "preference_selected_level", getString(R.string.intermediate))
            Utils.setPref(requireContext(), "preference_selected_plan_id", 2)
        }else if (strType == getString(R.string.advanced)) {
            requireView().findViewById<AppCompatTextView>(R.id.txtBeginner).setTextColor(resources.getColor(R.color.txtGray))
            requireView().findViewById<AppCompatTextView>(R.id.txtIntermediate).setTextColor(resources.getColor(R.color.txtGray))
            requireView().findViewById<AppCompatTextView>(R.id.txtAdvance).setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<AppCompatTextView>(R.id.txt1Title).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.txt2Title).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.txt3Title).setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<LinearLayout>(R.id.llBeginner).setBackgroundResource(R.drawable.bg_seleted_training)
            requireView().findViewById<LinearLayout>(R.id.llIntermediate).setBackgroundResource(R.drawable.bg_seleted_training)
            requireView().findViewById<LinearLayout>(R.id.llAdvance).setBackgroundResource(R.drawable.bg_seleted_training_theme)

            requireView().findViewById<AppCompatImageView>(R.id.imgBeginnerSelect1).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_1))
            requireView().findViewById<AppCompatImageView>(R.id.imgIntermediateSelect2).setImageDrawable(resources.getDrawable(R.drawable.ic_un_select_2))
            requireView().findViewById<AppCompatImageView>(R.id.imgAdvanceSelect3).setImageDrawable(resources.getDrawable(R.drawable.ic_select_3))

            // Advanced maps to plan id 3. Stored level and plan id stay consistent only because
            // every branch writes both.
            Utils.setPref(requireContext(), "preference_selected_level", getString(R.string.advanced))
            Utils.setPref(requireContext(), "preference_selected_plan_id", 3)
        }
    }


}
