/*
 * Holds one process-wide TextToSpeech engine, created in onCreate, and companion functions that
 * speak text through it. Both speak functions do nothing while the engine is null. Each call
 * flushes the queue, so new text cuts off any speech still in progress. onCreate also registers a
 * notification channel on Android O and later.
 */
package com.zennelia.runtracker.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

class MyApplication : Application() {

    companion object {
        //tts
        var textToSpeech: TextToSpeech? = null
        fun speechText(context: Context, strSpeechText: String) {
            Log.e("TAG", "speechText:==>>strSpeechText $strSpeechText")
            textToSpeech?.let { tts ->
                tts.setSpeechRate(0.8f)
                // A rate of 0.8 is slower than the normal rate of 1.0. QUEUE_FLUSH drops anything
                // still queued.
                tts.speak(strSpeechText, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }

        fun speechSettingText(context: Context, strSpeechText: String) {
            textToSpeech?.let { tts ->
                tts.setSpeechRate(0.9f)
                // This uses the three-argument speak overload with no parameter map, at a rate of
                // 0.9.
                tts.speak(strSpeechText, TextToSpeech.QUEUE_FLUSH, null)
            }
        }
        private fun checkVoiceOnOrOff(context: Context): Boolean {
            return Utils.getPref(context, "pref_is_instruction_sound_on", true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Initialization is asynchronous. The language is set to English only after the callback
        // reports a status other than ERROR.
        textToSpeech = TextToSpeech(this) { status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech!!.language = Locale.ENGLISH
            }
        }
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // NotificationChannel is available only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Notifications must use this channel id to be posted to the channel.
            val notificationChannel = NotificationChannel(
                "CHANNEL_ID",
                "Contact Tracing Service",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(
                NotificationManager::class.java
            )
            manager.createNotificationChannel(notificationChannel)
        }
    }

}
