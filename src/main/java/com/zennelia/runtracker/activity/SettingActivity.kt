/*
 * Settings screen: the back arrow closes it, the edit-profile row opens EditProfileActivity, and
 * the seek bar sets the brightness of this window as it moves, by user or by code.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.zennelia.runtracker.databinding.ActivitySettingBinding
import com.zennelia.runtracker.utils.LocaleHelper

class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.llEditProfile.setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java))
        }

        // The brightness applies to this window only, as the share of the bar's maximum.
        binding.seekBarLuminosite.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val params = window.attributes
                // For example, progress 50 of max 100 gives 0.5, and progress 0 gives 0.0, the
                // lowest level. Reassigning window.attributes is what makes the window apply the
                // changed value.
                params.screenBrightness = progress.toFloat() / seekBar.max
                window.attributes = params
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun attachBaseContext(newBase: Context) {
        // Resources of this screen resolve through the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
