/*
 * Provides the voice-guide settings screen: testing the current voice, choosing or downloading a
 * text-to-speech engine, and opening the system TTS settings. The test path speaks a phrase
 * through MyApplication.speechSettingText, pauses one second, then asks whether it was heard.
 * Answering no leads to a second dialog that offers download or engine selection. That second
 * dialog reuses the same helpers as the screen's own buttons. attachBaseContext applies
 * LocaleHelper so spoken and shown strings follow the chosen language.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.zennelia.runtracker.R
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.MyApplication
import com.zennelia.runtracker.utils.Utils

class VoiceTtsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_tts)

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.llTestVoice).setOnClickListener {
            MyApplication.speechSettingText(this, getString(R.string.did_you_hear_test_voice))
            Thread.sleep(1000)
            showVoiceConfirmationDialog()
        }

        findViewById<LinearLayout>(R.id.llSelectTTS).setOnClickListener {
            showSelectTTSEngineDialog()
        }

        findViewById<LinearLayout>(R.id.llDownloadTTS).setOnClickListener {
            Utils.downloadTTSEngine(this)
        }

        findViewById<LinearLayout>(R.id.llDeviceTTS).setOnClickListener {
            // Opens the system text-to-speech settings screen by its action string; the new-task
            // flag starts it in a task of its own.
            val intent = Intent("com.android.settings.TTS_SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        //CALL FOR AD
        CommonConstantAds.loadGoogleBannerAd(this,findViewById<RelativeLayout>(R.id.llAdView))
    }

    private fun showVoiceConfirmationDialog() {
        // Yes only closes the dialog; No closes it and then chains into showTestVoiceFailDialog.
        val dialog = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
            .setMessage(R.string.did_you_hear_test_voice)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                showTestVoiceFailDialog()
            }
            .create()

        // The buttons are recolored after show because AlertDialog creates them only when the
        // dialog is shown.
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.black))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.black))

    }

    private fun showTestVoiceFailDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_test_voice_fail, null)
        builder.setView(dialogView)

        // Assigned at create below; the click handlers that dereference it can only fire after
        // show, by which time it is set.
        var cancelDialog: AlertDialog? = null

        val tvDownloadTTSEngine = dialogView.findViewById<TextView>(R.id.tvDownloadTTSEngine)
        val tvSelectTTSEngine = dialogView.findViewById<TextView>(R.id.tvSelectTTSEngine)

        // Each option runs its action before closing the dialog, so selecting an engine opens its
        // dialog on top of this one as it closes.
        tvDownloadTTSEngine.setOnClickListener {
            Utils.downloadTTSEngine(this)
            cancelDialog!!.dismiss()
        }

        tvSelectTTSEngine.setOnClickListener {
            showSelectTTSEngineDialog()
            cancelDialog!!.dismiss()
        }

        builder.setView(dialogView)

        cancelDialog = builder.create()
        cancelDialog.show()
    }

    private fun showSelectTTSEngineDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_select_tts_engine, null)
        builder.setView(dialogView)

        builder.setTitle(getString(R.string.please_choose_guide_voice_engine))

        // Filled in by create below, before any tap on the container can reach the listener.
        var alertDialog: AlertDialog? = null

        val llContainer = dialogView.findViewById<LinearLayout>(R.id.llContainer)

        // A tap anywhere in the container closes the dialog.
        llContainer.setOnClickListener {
            alertDialog!!.dismiss()
        }

        builder.setView(dialogView)
        alertDialog = builder.create()
        alertDialog.show()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

}
