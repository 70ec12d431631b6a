/*
 * Drives EditProfileActivity the way a user reaches it: through the Me tab's row, then each edit
 * row's sheet dialog. Picker values are changed by hand and their listeners called. After each
 * Okay or option click the test reads back both the stored preference and the text on the profile
 * screen, so storage and display are checked together. The second test stores values first and
 * checks that reopening a sheet loads them into the pickers, so that Okay without changes keeps
 * them.
 */
package com.zennelia.runtracker.activity;

import static com.zennelia.runtracker.fragment.MeFragmentTest.openMeTab;
import static com.zennelia.runtracker.fragment.MeFragmentTest.prefs;
import static com.zennelia.runtracker.fragment.MeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.zennelia.runtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** EditProfileActivity as the Me tab's edit-profile row opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * The screen under test, set by open(). sheet() and shown() both read it, so open() must run
     * first in every test.
     */
    private EditProfileActivity screen;

    private EditProfileActivity open() {
        // A one-slot array lets openMeTab hand back the MainActivity it built as well as the tab's
        // view.
        MainActivity[] main = new MainActivity[1];
        openMeTab(main).findViewById(R.id.llEditProfile).performClick();
        // Robolectric records the intent the Me row started but launches nothing, so that intent
        // is replayed into a newly built activity.
        screen = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(main[0]).getNextStartedActivity()).setup().get();
        return screen;
    }

    private Dialog sheet(int rowId) {
        screen.findViewById(rowId).performClick();
        // Idling runs pending main-thread work, so the sheet opened by the row is showing before
        // getLatestDialog picks it up.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog sheet, int id) {
        sheet.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns a picker as the user would: the value changes and its listener hears of it. */
    private static void pick(Dialog sheet, int id, int value) {
        NumberPicker picker = sheet.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // here with the old and new values. A picker with no listener is only set.
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(picker, old, value);
    }

    private String shown(int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static int value(Dialog sheet, int id) {
        return ((NumberPicker) sheet.findViewById(id)).getValue();
    }

    @Test
    public void savesAndShowsGenderWeightStepLengthAndUnits() {
        open();
        click(sheet(R.id.llEditGender), R.id.txtGenderMale);
        assertEquals("Male", prefs().getString("preference_selected_gender", ""));
        assertEquals("Male", shown(R.id.txtGender));

        Dialog weight = sheet(R.id.llEditWeight);
        // 72 in the first picker and 5 in the second make 72.5, which is stored as a float and
        // shown as "72.5 kg".
        pick(weight, R.id.numberKgLbFirst, 72);
        pick(weight, R.id.numberKgLbSecond, 5);
        click(weight, R.id.txtWeightOkay);
        assertEquals(72.5f, prefs().getFloat("preference_selected_weight_kg_value", 0f), 0f);
        assertEquals("72.5 kg", shown(R.id.txtProfileWeight));

        Dialog step = sheet(R.id.llEditStepLength);
        click(step, R.id.llBottomStepLengthManual);
        // Setting numberFtInchCmText to 2 switches the sheet to feet and inches. The 2 ft 0 in
        // picked next is stored as 60, with the unit string "ft/in".
        pick(step, R.id.numberFtInchCmText, 2);
        pick(step, R.id.numberFt, 2);
        pick(step, R.id.numberInch, 0);
        click(step, R.id.txtOkayStepLength);
        assertEquals("ft/in", prefs().getString("preference_selected_weight_cm_ft", ""));
        assertEquals(60, prefs().getInt("preference_selected_weight_cm_ft_value", 0));
        // The profile row is checked only after the sheet is closed, which comes after Okay.
        click(step, R.id.imgBottomClose);
        assertEquals("2 ft 0 in", shown(R.id.txtProfileStepLength));

        click(sheet(R.id.llEditMetric), R.id.txtMetricLbsFt);
        assertEquals("lbs, ft", prefs().getString("preference_selected_metric", ""));
        assertEquals("lbs, ft", shown(R.id.txtProfileMetric));
    }

    @Test
    public void sheetsOpenOnTheStoredValuesSoOkayKeepsThem() {
        open();
        Dialog step = sheet(R.id.llEditStepLength);
        click(step, R.id.llBottomStepLengthManual);
        // With nothing stored, the cm picker opens at 75, and Okay writes that 75 back unchanged.
        assertEquals(75, value(step, R.id.numberCm));
        click(step, R.id.txtOkayStepLength);
        assertEquals(75, prefs().getInt("preference_selected_weight_cm_ft_value", 0));
        click(step, R.id.imgBottomClose);

        // commit() writes synchronously, so the sheets opened next already read these values.
        prefs().edit().putFloat("preference_selected_weight_kg_value", 72.5f)
                .putString("preference_selected_weight_cm_ft", "ft/in")
                .putInt("preference_selected_weight_cm_ft_value", 60).commit();
        Dialog weight = sheet(R.id.llEditWeight);
        // The stored 72.5 splits back into 72 and 5 across the two pickers.
        assertEquals(72, value(weight, R.id.numberKgLbFirst));
        assertEquals(5, value(weight, R.id.numberKgLbSecond));
        click(weight, R.id.txtWeightOkay);
        assertEquals(72.5f, prefs().getFloat("preference_selected_weight_kg_value", 0f), 0f);

        step = sheet(R.id.llEditStepLength);
        // A stored 60 with unit ft/in reopens as 2 ft 0 in, the reverse of the save in the first
        // test.
        assertEquals(2, value(step, R.id.numberFt));
        assertEquals(0, value(step, R.id.numberInch));
        click(step, R.id.txtOkayStepLength);
        assertEquals(60, prefs().getInt("preference_selected_weight_cm_ft_value", 0));
    }
}
