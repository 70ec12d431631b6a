/*
 * Tests the step counter across a started service, the step tracker screen and a DashClock
 * extension, all fed by one shadow TYPE_STEP_COUNTER sensor that setUp adds with the steps switch
 * preference on. step sends a reading to every registered listener and idles the main looper so
 * posted work has run. Results are read from the Database singleton, which setUp clears so each
 * test opens its own, and from DataHelper, notifications, scheduled alarms, views and the data the
 * extension publishes to a stub host.
 */
package com.zennelia.runtracker.trackerservice;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.google.android.apps.dashclock.api.internal.IExtension;
import com.google.android.apps.dashclock.api.internal.IExtensionHost;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zennelia.runtracker.R;
import com.zennelia.runtracker.activity.MainActivity;
import com.zennelia.runtracker.activity.StepTrackerActivity;
import com.zennelia.runtracker.db.DataHelper;
import com.zennelia.runtracker.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the step counter service, the step tracker screen and the DashClock extension. */
@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow holds the counter sensor and records which listeners are registered for it.
     */
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private Sensor counter;

    @Before
    public void stepsSwitchOnWithAStepCounter() {
        // The steps Database is a process-wide singleton; each test has a fresh app and data dir.
        ReflectionHelpers.setStaticField(Database.class, "instance", null);
        // Written before any component is built, so each one starts with steps switched on.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(Constant.PREFERENCE_STEPS_SWITCH_ON_OFF, true).apply();
        // A shadow step-counter sensor added to the manager, so code that looks one up finds it.
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
    }

    @Test
    public void serviceSavesStepsAndShowsThemInItsNotification() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<SensorListener> controller =
                Robolectric.buildService(SensorListener.class).create().startCommand(0, 1);
        SensorListener service = controller.get();
        // Before any reading, the foreground notification shows a zero total.
        assertEquals("Total Steps : 0", text(shadowOf(service).getLastForegroundNotification()));
        assertTrue(shadowOf(sensors).hasListener(service, counter));
        // Exactly one alarm, due within the next hour, whose pending intent targets SensorListener
        // itself.
        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        long now = System.currentTimeMillis();
        assertTrue(alarms.get(0).triggerAtTime > now && alarms.get(0).triggerAtTime <= now + AlarmManager.INTERVAL_HOUR);
        assertEquals(SensorListener.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

        // Two readings of the cumulative counter: the first marks the day's start, the second is
        // 600 past it.
        step(100000);
        step(100600);

        Database db = Database.Companion.getInstance(app);
        // Today's total is the stored start plus the current counter: -100000 + 100600 = 600, the
        // figure the notification must show.
        assertEquals(-100000, db.getSteps(Util.INSTANCE.getToday())); // the day's row: counter at its start
        assertEquals(100600, db.getCurrentSteps());
        db.close();
        // Read back from NotificationManager by the foreground id, where the notification as
        // updated after counting is found.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Total Steps : 600", text(shown));
        controller.destroy();
    }

    @Test
    public void stepTrackerCountsTodaySetsTheGoalAndChartsTheWeek() {
        ActivityController<StepTrackerActivity> controller =
                Robolectric.buildActivity(StepTrackerActivity.class).setup();
        StepTrackerActivity screen = controller.get();
        TextView total = screen.findViewById(R.id.txtTotalSteps);
        TextView goal = screen.findViewById(R.id.txtMainStepGoal);
        // With no readings yet, the screen shows 0 steps and the default goal of 500.
        assertEquals("0", total.getText().toString());
        assertEquals("500", goal.getText().toString());

        step(5000);
        // The first reading is the baseline, so 5350 - 5000 = 350 shows on screen, in DataHelper's
        // row for today and on the progress ring.
        step(5350);
        assertEquals("350", total.getText().toString());
        assertEquals(350, new DataHelper(app).getStepsData(false, Util.INSTANCE.getCurrentDate()).get(0).getSteps());
        CircularProgressBar progress = screen.findViewById(R.id.circularProgressBar);
        assertEquals(350f, progress.getProgress(), 0f);
        // In the background the screen stops listening, and listens again once back.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(screen, counter));
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(screen, counter));

        screen.findViewById(R.id.llStepsGoal).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker picker = sheet.findViewById(R.id.numberStepsGoal);
        // The picker's value is 1-based, so its displayed text is read at getValue() - 1.
        assertEquals("500", picker.getDisplayedValues()[picker.getValue() - 1]);
        // Robolectric's NumberPicker keeps the listener in its shadow: scroll to the 4th value there.
        picker.setValue(4);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 4);
        // Confirming stores the goal in preferences and updates the goal text and the ring's
        // maximum; the main looper is idled before these are checked.
        sheet.findViewById(R.id.txtOkayStepGoal).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2000, PreferenceManager.getDefaultSharedPreferences(app).getInt(Constant.PREFERENCE_SET_GOAL_STEP, 0));
        assertEquals("2000", goal.getText().toString());
        assertEquals(2000f, progress.getProgressMax(), 0f);

        // Back to the screen later: a fresh one charts the week.
        BarChart chart = Robolectric.buildActivity(StepTrackerActivity.class).setup().get().findViewById(R.id.chart);
        // The first data set holds seven bars, one per day, with the day of month on X.
        IBarDataSet week = chart.getData().getDataSetByIndex(0);
        assertEquals(7, week.getEntryCount());
        float todayX = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Starts at -1, so a week with no bar for today fails the check.
        float todaySteps = -1;
        for (int i = 0; i < 7; i++) {
            if (week.getEntryForIndex(i).getX() == todayX) todaySteps = week.getEntryForIndex(i).getY();
        }
        assertEquals(350f, todaySteps, 0f);
    }

    @Test
    public void dashClockPublishesTodaysSteps() throws Exception {
        Database db = Database.Companion.getInstance(app); // as SensorListener saves: the day's start, then the counter
        // A day start of 1000 and a counter of 2234 give 1234 steps today, the figure the
        // extension must publish.
        db.insertNewDay(Util.INSTANCE.getToday(), 1000, Util.INSTANCE.getCurrentDate());
        db.saveCurrentSteps(2234);
        db.close();

        Intent bind = new Intent(DashClockExtension.ACTION_EXTENSION);
        ServiceController<DashClock> controller = Robolectric.buildService(DashClock.class, bind).create();
        // onBind is called by hand and the binder wrapped as IExtension, standing in for a
        // DashClock host; the stub host below stores the published data and releases the latch.
        IBinder binder = controller.get().onBind(bind);
        AtomicReference<ExtensionData> published = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        IExtension extension = IExtension.Stub.asInterface(binder);
        extension.onInitialize(new IExtensionHost.Stub() {
            @Override public void publishUpdate(ExtensionData data) {
                published.set(data);
                done.countDown();
            }
            @Override public void addWatchContentUris(String[] uris) { }
            @Override public void setUpdateWhenScreenOn(boolean on) { }
            @Override public void removeAllWatchContentUris() { }
        }, true);
        // Waits up to 10 s on the latch instead of assuming publishUpdate has already run when
        // onUpdate returns.
        extension.onUpdate(DashClockExtension.UPDATE_REASON_INITIAL);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        ExtensionData data = published.get();
        assertTrue(data.visible());
        // The status is 1234 in MainActivity's number format, shown with the DashClock icon and a
        // click intent that opens the main screen.
        assertEquals(MainActivity.Companion.getFormatter().format(1234), data.status());
        assertEquals(R.drawable.ic_dashclock, data.icon());
        assertEquals(MainActivity.class.getName(), data.clickIntent().getComponent().getClassName());
        controller.destroy();
    }

    /** The step counter's running total reaches every registered listener. */
    private void step(float count) {
        // values[0] carries the counter's running total, as TYPE_STEP_COUNTER reports it; idling
        // the main looper afterwards runs any work the listeners posted.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{count})
                        .setTimestamp(System.nanoTime()).build());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads EXTRA_TEXT from the notification's extras; a notification without that text throws
     * here.
     */
    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
