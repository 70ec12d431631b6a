/*
 * Checks that every generated view-binding class can inflate its layout under the app theme inside
 * a live AppCompatActivity, and that the two data-binding layouts go through the generated mapper.
 * Binding classes are found by listing the compiled databinding package on the classpath and
 * calling each static inflate reflectively; inflation errors are collected so one run reports all
 * of them. A second test compares the navigation bar height helper with the platform dimension on
 * a 0.75-density screen.
 */
package com.zennelia.runtracker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.zennelia.runtracker.databinding.ItemReportChildBindingImpl;
import com.zennelia.runtracker.databinding.ItemReportParentBindingImpl;
import com.zennelia.runtracker.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 3, resources: every layout inflates with the app theme and its binding class binds it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        String pkg = "com.zennelia.runtracker.databinding";
        // This only works when the package is a directory on the test classpath; a package inside
        // a jar gives a URI that File cannot open.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            // Class names are matched by suffix, so nested or synthetic classes whose names do not
            // end in Binding.class are skipped too.
            if (!file.endsWith("Binding.class")) {
                continue; // the two *BindingImpl classes come through their base's inflate
            }
            Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
            // Each screen has its own activity in the app: two hold a map fragment with one id.
            for (Fragment fragment : fragments.getFragments()) {
                // Removing the fragments before every inflate stops a map fragment left by an
                // earlier layout from clashing with the same id in the next one.
                fragments.beginTransaction().remove(fragment).commitNow();
            }
            try {
                ViewBinding result = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class,
                        ViewGroup.class, boolean.class)
                        .invoke(null, activity.getLayoutInflater(), new FrameLayout(activity), false);
                assertNotNull(binding.getSimpleName(), result.getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                // Only failures thrown inside inflate are collected; a class without that static
                // inflate method throws out of the test at once.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The count also makes the test fail if binding classes are added or lost without the
        // expected total changing.
        assertEquals(34, bound);

        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        // HistoryExpandableAdapter's path: the mapper finds the data-binding layouts by their tags.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_report_child, parent, false)
                instanceof ItemReportChildBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_report_parent, parent, false)
                instanceof ItemReportParentBindingImpl);
    }

    /** The navigation bar height in dp on a screen of density 0.75. */
    @Test
    @Config(qualifiers = "ldpi")
    public void navigationBarHeightOnALowDensityScreen() {
        android.content.Context app = ScreensTestKit.app();
        int id = app.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int px = app.getResources().getDimensionPixelSize(id);
        // ldpi density is 0.75, so a bar of 36 px should give 36 / 0.75 = 48 dp; the cast
        // truncates any fraction.
        assertEquals((int) (px / 0.75f), Utils.INSTANCE.getNavigationBarHeight(app));
    }
}
