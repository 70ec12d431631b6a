/*
 * Follows the daily reminder from ReminderActivity's time picker, repeat-days dialog and switch
 * through Save. Save writes the hour, the minute, the switch and a Gson-encoded ReminderTableClass
 * to default preferences, and schedules one repeating RTC_WAKEUP alarm. AlarmReceiver is then
 * exercised directly: firing its PendingIntent posts a notification only when today is among the
 * saved days, and a boot broadcast schedules again from the saved reminder. saveReminder writes
 * the JSON the way the dialog does, so the delivery and boot tests skip the screen.
 * assertDailyAlarmAt is the shared check that exactly one alarm is due at the given hour and
 * minute within the next day.
 */
package com.zennelia.runtracker.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.Gson;
import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.ReminderActivity;
import com.zennelia.runtracker.activity.SplashActivity;
import com.zennelia.runtracker.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the daily reminder, from ReminderActivity's Save to the alarm, its delivery and boot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences the activity and receiver read, and the tests write here
     * to set up saved reminders.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void saveStoresTimeDaysSwitchAndSetsTheDailyAlarm() {
        // An hour before now (past today, so the alarm goes to tomorrow), avoiding hour 0.
        int hour = Math.max(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 1, 1);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();

        // The picker is driven without idling the looper while it shows: laying out its material
        // shapes under Robolectric's legacy graphics takes minutes.
        activity.findViewById(R.id.ll_ReminderTime).performClick();
        // executePendingTransactions adds the picker fragment synchronously, so it can be found by
        // tag without idling the looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        MaterialTimePicker picker = (MaterialTimePicker)
                activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        android.view.View pv = picker.requireView();
        // The mode button switches the picker to keyboard input, so the hour and minute below can
        // be typed.
        pv.findViewById(com.google.android.material.R.id.material_timepicker_mode_button).performClick();
        pv.findViewById(hour < 12 ? com.google.android.material.R.id.material_clock_period_am_button
                : com.google.android.material.R.id.material_clock_period_pm_button).performClick();
        // The 24-hour value becomes picker text: 13 gives "1", 12 gives "12" because 12 % 12 is 0,
        // and 9 gives "9".
        typeInto(pv, com.google.android.material.R.id.material_hour_text_input, String.valueOf(hour % 12 == 0 ? 12 : hour % 12));
        // Minute 0 is stored like any other.
        typeInto(pv, com.google.android.material.R.id.material_minute_text_input, "0");
        pv.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        ShadowLooper.idleMainLooper();

        // Repeat dialog: every day starts checked; keep Sunday and Wednesday.
        activity.findViewById(R.id.ll_ReminderDays).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = days.getListView();
        // Every item starts checked, so toggling positions 1, 2, 4, 5 and 6 leaves 0 and 3. Those
        // are saved below as "1,4", each position plus one.
        for (int i : new int[]{1, 2, 4, 5, 6}) list.performItemClick(null, i, i);
        days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The switch starts off here, so one click turns it on, as the preference asserted below
        // confirms.
        activity.findViewById(R.id.switch_ReminderOnOff).performClick();
        activity.findViewById(R.id.txt_SaveBtn).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertTrue(prefs.getBoolean(Constant.PREFERENCE_SWITCH_REMINDER, false));
        assertEquals(hour, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_HOUR, -1));
        assertEquals(0, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_MINUTES, -1));
        ReminderTableClass saved = new Gson().fromJson(
                prefs.getString(Constant.PREFERENCE_SELECTED_REMINDER, ""), ReminderTableClass.class);
        // The saved time uses two-digit 24-hour text: hour 9 gives "09:00" and hour 14 gives
        // "14:00".
        assertEquals(String.format("%02d:00", hour), saved.getRemindTime());
        assertEquals("1,4", saved.getDays());
        assertDailyAlarmAt(activity, hour, 0);
        // A newly built ReminderActivity reads the saved time back as 12-hour text, so hour 14
        // shows "2:00 PM" and hour 12 shows "12:00 PM".
        assertEquals((hour % 12 == 0 ? 12 : hour % 12) + ":00 " + (hour < 12 ? "AM" : "PM"), shownTime(
                Robolectric.buildActivity(ReminderActivity.class).setup().get()));
    }

    /** Save and the repeat dialog use the time the screen shows when none is picked. */
    @Test
    public void saveWithoutPickingKeepsTheShownTime() {
        ReminderActivity first = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // With nothing saved, the screen shows 8:30 AM, and Save stores exactly that as 8 and 30.
        assertEquals("8:30 AM", shownTime(first));
        first.findViewById(R.id.switch_ReminderOnOff).performClick();
        first.findViewById(R.id.txt_SaveBtn).performClick();
        assertEquals(8, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_HOUR, -1));
        assertEquals(30, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_MINUTES, -1));
        assertDailyAlarmAt(first, 8, 30);

        // The reminder JSON and the hour and minute preferences are seeded together, as an earlier
        // save would leave them.
        saveReminder("07:20", "1,4");
        prefs.edit().putInt(Constant.PREFERENCE_SELECTED_TIME_HOUR, 7)
                .putInt(Constant.PREFERENCE_SELECTED_TIME_MINUTES, 20).apply();
        ReminderActivity again = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        assertEquals("7:20 AM", shownTime(again));
        again.findViewById(R.id.ll_ReminderDays).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // With "1,4" saved, toggling position 1 appends day 2, giving "1,4,2". The new day goes at
        // the end rather than in sorted order.
        days.getListView().performItemClick(null, 1, 1);
        days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The time still shows 7:20 AM after the dialog, so confirming days does not reset the
        // shown time that Save then stores.
        assertEquals("7:20 AM", shownTime(again));
        again.findViewById(R.id.txt_SaveBtn).performClick();

        ReminderTableClass saved = new Gson().fromJson(
                prefs.getString(Constant.PREFERENCE_SELECTED_REMINDER, ""), ReminderTableClass.class);
        assertEquals("07:20", saved.getRemindTime());
        assertEquals("1,4,2", saved.getDays());
        assertEquals(7, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_HOUR, -1));
        assertEquals(20, prefs.getInt(Constant.PREFERENCE_SELECTED_TIME_MINUTES, -1));
        assertDailyAlarmAt(again, 7, 20);
    }

    /** A toggle of the switch stands through the repeat dialog until Save. */
    @Test
    public void switchToggledBeforeTheRepeatDialogIsSaved() {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        activity.findViewById(R.id.switch_ReminderOnOff).performClick();
        activity.findViewById(R.id.ll_ReminderDays).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Casting to Checkable reads the switch state without depending on its exact widget class.
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.switch_ReminderOnOff)).isChecked());
        activity.findViewById(R.id.txt_SaveBtn).performClick();
        assertTrue(prefs.getBoolean(Constant.PREFERENCE_SWITCH_REMINDER, false));
        assertDailyAlarmAt(activity, 8, 30);
    }

    private static String shownTime(ReminderActivity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.txt_SatedTimer)).getText().toString();
    }

    @Test
    public void alarmPostsTheReminderOnASavedDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // today % 7 + 1 is tomorrow with wrap-around, so Saturday (7) gives 1. Putting tomorrow
        // first means the match has to find today beyond the first entry.
        List<Notification> posted = deliverAlarm((today % 7 + 1) + "," + today);
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The posted notification's channel id must name a channel that exists on
        // NotificationManager.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()));
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmPostsNothingOnAnotherDay() {
        int tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1;
        // Only tomorrow is saved, so firing the alarm today posts nothing.
        assertEquals(0, deliverAlarm(String.valueOf(tomorrow)).size());
    }

    @Test
    public void bootSetsTheSavedReminderAgain() {
        // All seven days are saved at 12:30, so the boot receiver has a reminder to schedule.
        saveReminder("12:30", "1,2,3,4,5,6,7");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling runs the broadcast's receiver before the scheduled alarms are read.
        ShadowLooper.idleMainLooper();
        assertDailyAlarmAt(app, 12, 30);
    }

    @Test
    public void bootWithoutSavedReminderSetsNothing() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // With no saved reminder JSON, boot leaves AlarmManager with no alarm.
        assertTrue(alarms(app).isEmpty());
    }

    /**
     * Saves an 08:30 reminder for the given days with the switch on, and schedules it through
     * setAlarm with id 1. It then fires the scheduled PendingIntent itself and returns every
     * notification posted.
     */
    private List<Notification> deliverAlarm(String days) {
        saveReminder("08:30", days);
        prefs.edit().putBoolean(Constant.PREFERENCE_SWITCH_REMINDER, true).apply();
        new AlarmReceiver().setAlarm(app, Calendar.getInstance(), 1);
        try {
            // Robolectric never fires scheduled alarms on its own, so the operation is sent by
            // hand. A CanceledException is turned into a test failure.
            alarms(app).get(0).operation.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** As ReminderActivity's repeat dialog writes it. */
    private void saveReminder(String time, String days) {
        ReminderTableClass r = new ReminderTableClass();
        r.setRemindTime(time);
        r.setDays(days);
        // setActive takes the string "true", the form this JSON uses.
        r.setActive("true");
        prefs.edit().putString(Constant.PREFERENCE_SELECTED_REMINDER, new Gson().toJson(r)).apply();
    }

    private List<ScheduledAlarm> alarms(Context c) {
        return shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** One daily alarm at the next hour:minute from now, reaching AlarmReceiver with the id. */
    private void assertDailyAlarmAt(Context c, int hour, int minute) {
        List<ScheduledAlarm> all = alarms(c);
        assertEquals(1, all.size());
        ScheduledAlarm alarm = all.get(0);
        // now is read after the alarm was set, so the trigger must be strictly later, and no later
        // than one day ahead, which makes it the next occurrence of that time.
        long now = System.currentTimeMillis();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // Seconds must be zero, so the trigger is set to the whole minute.
        assertEquals(0, at.get(Calendar.SECOND));
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), sent.getComponent().getClassName());
        // Reading with a default of 0 means the value 1 proves the reminder id extra was actually
        // sent.
        assertEquals(1, sent.getIntExtra(Constant.EXTRA_REMINDER_ID, 0));
    }

    private static void typeInto(android.view.View root, int comboId, String text) {
        findEditText(root.findViewById(comboId)).setText(text);
    }

    private static EditText findEditText(android.view.View v) {
        // The material text-input ids point at container layouts, so the search goes depth-first
        // through child views and returns the first EditText, or null if there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
