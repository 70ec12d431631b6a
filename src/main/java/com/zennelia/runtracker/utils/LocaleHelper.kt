/*
 * Produces a Context whose resources follow the language the user picked in preferences. setLocale
 * reads the stored language label, getLanguageCode maps it to a code, and updateResources builds a
 * Locale from that code, makes it the JVM default and returns a new context configured with it.
 * The stored value is matched against labels resolved from the incoming context's own string
 * resources.
 */
package com.zennelia.runtracker.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.zennelia.runtracker.R
import java.util.Locale

object LocaleHelper {

    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguageCode(c))
    }

    private fun getLanguageCode(context: Context): String {
        // The same key and default are read twice. A missing preference yields the English label
        // and so "en", and an empty stored value also returns "en".
        if (Utils.getPref(
                context,
                "preference_selected_language",
                context.getString(R.string.english)
            ) != ""
        ) {
            return when (Utils.getPref(
                context,
                "preference_selected_language",
                context.getString(R.string.english)
            )) {
                // Any stored value that equals none of these labels reaches the else branch and
                // yields "en".
                context.getString(R.string.english) -> "en"
                context.getString(R.string.arabic) -> "ar"
                context.getString(R.string.bengali) -> "bn"
                context.getString(R.string.german) -> "de"
                context.getString(R.string.spanish) -> "es"
                context.getString(R.string.french) -> "fr"
                context.getString(R.string.hindi) -> "hi"
                context.getString(R.string.indonesian) -> "in"
                context.getString(R.string.italian) -> "it"
                context.getString(R.string.japanese) -> "ja"
                context.getString(R.string.javanese) -> "jv"
                context.getString(R.string.korean) -> "ko"
                context.getString(R.string.punjabi) -> "pa"
                context.getString(R.string.portuguese) -> "pt"
                context.getString(R.string.russian) -> "ru"
                context.getString(R.string.tamil) -> "ta"
                context.getString(R.string.telugu) -> "te"
                context.getString(R.string.turkish) -> "tr"
                context.getString(R.string.urdu) -> "ur"
                context.getString(R.string.vietnamese) -> "vi"
                context.getString(R.string.chinese) -> "zh"
                // This is the only value that is not a plain language code, and updateResources
                // handles it as a special case.
                context.getString(R.string.chinese_traditional) -> "zh-rTW"
                else -> "en"
            }
        } else {
            return "en"
        }
    }


    private fun updateResources(contextMain: Context, language: String): Context {

        // For example, "zh-rTW" becomes Locale("zh", "TW"), while "de" becomes Locale("de") with
        // no country.
        val locale: Locale = if (language == "zh-rTW") {
            Locale("zh", "TW")
        } else {
            Locale(language)
        }
        // This changes the process-wide default, which also affects locale-sensitive formatting
        // outside these resources.
        Locale.setDefault(locale)
        val resources: Resources = contextMain.resources
        // The configuration is copied, so the incoming context keeps its own configuration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // Only the returned context carries the new locale, so callers must use it instead of
        // contextMain.
        return contextMain.createConfigurationContext(configuration)
    }
}
