/*
 * Checks three settings actions: the profile row starts EditProfileActivity, the brightness bar
 * sets this window's brightness in proportion to its position, and the back button finishes the
 * screen.
 */
package com.zennelia.runtracker;

import android.content.Intent;
import android.widget.SeekBar;

import com.zennelia.runtracker.activity.EditProfileActivity;
import com.zennelia.runtracker.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.open;
import static com.zennelia.runtracker.ScreensTestKit.started;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16: settings open the profile editor, set this window's brightness and go back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void editsProfileSetsBrightnessAndGoesBack() {
        SettingActivity settings = open(SettingActivity.class, new Intent(app(), SettingActivity.class));
        tap(settings.findViewById(R.id.llEditProfile));
        started(settings, EditProfileActivity.class);

        SeekBar brightness = settings.findViewById(R.id.seekBar_luminosite);
        // A quarter of the bar's maximum must set the window brightness to 0.25, whatever the
        // maximum is.
        brightness.setProgress(brightness.getMax() / 4);
        assertEquals(0.25f, settings.getWindow().getAttributes().screenBrightness, 0.001f);

        tap(settings.findViewById(R.id.imgBack));
        assertTrue(settings.isFinishing());
    }
}
