/*
 * Lets the user choose a gender by tapping one of two rounded images. A tap gives the tapped image
 * the theme-colored border and the other a white border, then saves the choice under
 * "preference_selected_gender" through Utils.setPref. The saved value is the text of a string
 * resource, so it depends on the current locale. Nothing reads the saved preference back here, so
 * the borders start as the layout defines them until a tap.
 */
package com.zennelia.runtracker.fragment.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zennelia.runtracker.R
import com.zennelia.runtracker.utils.Utils
import com.makeramen.roundedimageview.RoundedImageView

class IntroGenderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RoundedImageView>(R.id.imgWomen).setOnClickListener({
            requireView().findViewById<RoundedImageView>(R.id.imgWomen).setBorderColor(resources.getColor(R.color.theme))
            requireView().findViewById<RoundedImageView>(R.id.imgMen).setBorderColor(resources.getColor(R.color.white))
            Utils.setPref(requireContext(), "preference_selected_gender", getString(R.string.female))
        })

        requireView().findViewById<RoundedImageView>(R.id.imgMen).setOnClickListener({
            requireView().findViewById<RoundedImageView>(R.id.imgWomen).setBorderColor(resources.getColor(R.color.white))
            requireView().findViewById<RoundedImageView>(R.id.imgMen).setBorderColor(resources.getColor(R.color.theme))
            Utils.setPref(requireContext(), "preference_selected_gender", getString(R.string.male))
        })

    }

}
