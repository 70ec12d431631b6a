/*
 * Gathers shared values for the rest of the program: SharedPreferences key names, intent extra
 * keys, date pattern strings, subscription product ids and AdMob unit ids. It also holds a few
 * mutable ad settings. Members declared with var can change at runtime; const val members are
 * fixed at compile time.
 */
package com.zennelia.runtracker.utils

object Constant {
    var MAIN_CLICK_COUNT = 0
    var SUB_CLICK_COUNT = 10
    var ENABLE = "Enable"
    var DISABLE = "Disable"
    /**
     * CommonConstantAds compares this with ENABLE using Kotlin ==, which checks string equality.
     * Assigning DISABLE here turns off banner and interstitial loading for the whole process.
     */
    var AD_ENABLE_DISABLE = ENABLE

    // subscription product ids
    const val SKU_MONTH = "monthly_subscription"
    const val SKU_YEAR = "yearly_subscription"

    /**
     * Four-digit year, two-digit month and two-digit day, separated by dashes, in date-formatter
     * pattern letters.
     */
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val latLongData = "latLongData"
    const val totalTimeForRunAndWalk = "totalTimeForRunAndWalk"
    const val totalDistanceForRunAndWalk = "totalDistanceForRunAndWalk"
    const val totalCaloriesForRunAndWalk = "totalCaloriesForRunAndWalk"
    const val WEEK_DATA = "week_data"
    const val totalTimeForRunArray = "totalTimeForRunArray"
    const val totalTimeForWalkArray = "totalTimeForWalkArray"
    const val totalDistanceForRunArray = "totalDistanceForRunArray"
    const val totalDistanceForWalkArray = "totalDistanceForWalkArray"
    const val historyDataId = "historyDataId"
    const val screenProfile = "screenProfile"
    const val screenRunInDetail = "screenRunInDetail"
    const val levelBeginner = "Beginner"
    const val levelIntermediate = "Intermediate"
    const val levelAdvance = "Advance"

    const val IS_FROM_PREMIUM = "is_from_premium"


    const val PREFERENCE_MAIN_CLICK_COUNT = "main_click_count"
    const val PREFERENCE_SUB_CLICK_COUNT = "sub_click_count"


    const val PREFERENCE_SELECTED_GENDER = "preference_selected_gender"
    const val PREFERENCE_SELECTED_LANGUAGE = "preference_selected_language"
    const val PREFERENCE_SELECTED_LEVEL = "preference_selected_level"
    const val PREFERENCE_SELECTED_METRIC = "preference_selected_metric"
    const val PREFERENCE_SELECTED_PLAN_ID = "preference_selected_plan_id"
    const val PREFERENCE_SELECTED_REMINDER = "preference_selected_reminder"
    const val PREFERENCE_SET_GOAL_STEP = "preference_set_goal_step"
    /**
     * SensorListener reads this with a default of false, so step readings are dropped until it is
     * stored as true.
     */
    const val PREFERENCE_STEPS_SWITCH_ON_OFF = "preference_steps_switch_on_off"
    const val PREFERENCE_SWITCH_REMINDER = "preference_switch_reminder"
    const val PREFERENCE_SELECTED_TIME_HOUR = "preference_selected_time_hour"
    const val PREFERENCE_SELECTED_TIME_MINUTES = "preference_selected_time_minutes"
    const val PREFERENCE_SELECTED_WEIGHT_KG_VALUE = "preference_selected_weight_kg_value"
    const val PREFERENCE_SELECTED_WEIGHT_KG_LB = "preference_selected_weight_kg_lb"
    const val PREFERENCE_SELECTED_WEIGHT_CM_FT = "preference_selected_weight_cm_ft"
    const val PREFERENCE_SELECTED_WEIGHT_LBS_VALUE = "preference_selected_weight_lbs_value"
    const val PREFERENCE_SELECTED_WEIGHT_CM_FT_VALUE = "preference_selected_weight_cm_ft_value"
    const val PREFERENCE_SELECTED_REMINDER_DAYS = "preference_selected_reminder_days"
    const val EXTRA_REMINDER_ID = "Reminder_ID"
    /**
     * HH is the 24-hour clock field, and seconds are included, unlike DATE_FORMAT, which has no
     * time part.
     */
    const val DATE_TIME_24_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val PREF_IS_REMINDER_SET = "PREF_IS_REMINDER_SET"
    const val PREF_IS_INSTRUCTION_SOUND_ON = "pref_is_instruction_sound_on"
    const val prefIsFirstTime = "isFirstTime"
    const val PREF_KEY_PURCHASE_STATUS = "pref_key_purchase_status"

    /**
     * Read by googleBeforeLoadAd as the interstitial unit id passed to InterstitialAd.load.
     */
    const val GOOGLE_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111"

    /**
     * Read by loadGoogleBannerAd as the banner AdView's unit id.
     */
    const val GOOGLE_BANNER_AD = "ca-app-pub-0000000000000000/0000000000"

    const val INTRO_IS_FROM = "intro_is_from"
}
