/*
 * Checks that each bottom-bar tab moves the main pager to its page and colours only that page's
 * label with the theme colour, leaving the other two gray. It also checks that the banner
 * container is hidden at start.
 */
package com.zennelia.runtracker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zennelia.runtracker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zennelia.runtracker.ScreensTestKit.app;
import static com.zennelia.runtracker.ScreensTestKit.open;
import static com.zennelia.runtracker.ScreensTestKit.tap;
import static org.junit.Assert.assertEquals;

/** Job 3: the bottom bar drives the pager and recolours itself; the unfilled banner hides. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void bottomBarSwitchesPagesAndRecoloursLabels() {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The banner row is expected to stay GONE when nothing has filled it.
        assertEquals(View.GONE, main.findViewById(R.id.ll_AdView).getVisibility());

        // The tabs are tapped in the order Report, Me, Home, so every page is reached from a
        // different one; pages[i] is the page that tabs[i] should show.
        int[] tabs = {R.id.ll_Bottom_Report, R.id.ll_Bottom_Me, R.id.ll_Bottom_Home};
        int[] pages = {1, 2, 0};
        // Labels are listed by page index, so labels[p] is the label that belongs to page p.
        int[] labels = {R.id.txt_bottomHome, R.id.txt_bottomReport, R.id.txt_bottomMe};
        int theme = ContextCompat.getColor(app(), R.color.theme);
        int gray = ContextCompat.getColor(app(), R.color.txtGray);
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
            // After each tap, all three labels are checked, not only the tapped one; for example,
            // after Report (page 1) only txt_bottomReport may carry the theme colour.
            for (int page = 0; page < labels.length; page++) {
                int colour = ((TextView) main.findViewById(labels[page])).getCurrentTextColor();
                assertEquals("label " + page + " on page " + pages[i],
                        page == pages[i] ? theme : gray, colour);
            }
        }
    }
}
