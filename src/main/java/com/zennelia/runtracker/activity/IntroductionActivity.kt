/*
 * Runs a pager-based onboarding flow whose pages depend on the "intro_is_from" extra. onCreate
 * reads that extra into isFrom before initTabLayout, which needs it to choose between a lone
 * training page (from the profile screen) and gender, profile and training pages with a tab strip.
 * A page listener turns the bottom button into "done" on the third page. The button then either
 * advances the pager, closes the screen, or, on a first run, stores isFirstTime as false and opens
 * MainActivity.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.zennelia.runtracker.R
import com.zennelia.runtracker.adapter.IntroductionADP
import com.zennelia.runtracker.fragment.introduction.IntroGenderFragment
import com.zennelia.runtracker.fragment.introduction.IntroProfileFragment
import com.zennelia.runtracker.fragment.introduction.IntroTrainingPlanFragment
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import com.google.android.material.tabs.TabLayout

class IntroductionActivity : AppCompatActivity() {
    private lateinit var introductionADP: IntroductionADP
    /**
     * Empty means a launch with no extras and "screenProfile" means a visit from the profile
     * screen; the click handler and initTabLayout both branch on these exact values.
     */
    var isFrom: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introducation)

        if (intent.extras != null) {
            // A caller that sends any extras must include intro_is_from, since !! throws when the
            // string is missing.
            isFrom = intent.getStringExtra("intro_is_from")!!
        }

        initTabLayout()

        findViewById<AppCompatTextView>(R.id.txtNextStep).setOnClickListener {

            // The choice keys off the button label rather than the page index, so initTabLayout
            // and onPageSelected must set the same R.string.done resource.
            if (findViewById<AppCompatTextView>(R.id.txtNextStep).text == getString(R.string.done) && isFrom == "screenProfile") {
                finish()
            } else if (findViewById<AppCompatTextView>(R.id.txtNextStep).text == getString(R.string.done) && isFrom == "") {
                Utils.setPref(this@IntroductionActivity, "isFirstTime", false)

                val intent = Intent(applicationContext, MainActivity::class.java)
                finish()
                startActivity(intent)
            } else {
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(getItem(+1), true)
            }
        }
    }

    /**
     * Offsets the current page, e.g. current page 1 with i = 1 gives 2, the training page.
     */
    private fun getItem(i: Int): Int {
        return findViewById<ViewPager>(R.id.view_pager).currentItem + i
    }

    private fun initTabLayout() {
        introductionADP = IntroductionADP(
            supportFragmentManager, this
        )

        // With a lone page, onPageSelected never fires, so the label is set to done here.
        var isFromProfile = isFrom == "screenProfile"
        if (isFromProfile) {
            findViewById<AppCompatTextView>(R.id.txtNextStep).text = getString(R.string.done)
            introductionADP.addFragment(IntroTrainingPlanFragment(), "Training")
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        } else {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            introductionADP.addFragment(IntroGenderFragment(), "Gender")
            introductionADP.addFragment(IntroProfileFragment(), "Profile")
            introductionADP.addFragment(IntroTrainingPlanFragment(), "Training")
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
                findViewById<ViewPager>(
                    R.id.view_pager
                )
            )
        }

        findViewById<ViewPager>(R.id.view_pager).adapter = introductionADP

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Index 2 is the last page of the three-page layout.
                if (position == 2) {
                    findViewById<AppCompatTextView>(R.id.txtNextStep).text =
                        getString(R.string.done)
                } else {
                    findViewById<AppCompatTextView>(R.id.txtNextStep).text =
                        getString(R.string.next_step)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     * The done/next labels compared above are read through the context returned by
     * LocaleHelper.setLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
