/*
 * Shows the main screen: a three-page ViewPager driven by a custom bottom bar, with a banner ad
 * loaded into ll_AdView after the views are set up. initBottomView places a HomeFragment in
 * container_frame_layout, attaches the pager adapter, wires each bottom item to a fixed page
 * index, and registers a listener that passes each newly selected page to changeViewIndexWise.
 * That method restyles the status bar and the bottom icons and labels so only the selected tab
 * shows the theme color. The listener is registered after the adapter is set, so the starting
 * page's styling comes from the layout, not from changeViewIndexWise.
 */
package com.zennelia.runtracker.activity

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennelia.runtracker.R
import com.zennelia.runtracker.adapter.ViewPagerAdapter
import com.zennelia.runtracker.fragment.HomeFragment
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import java.text.NumberFormat
import java.util.Locale

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initBottomView()
        CommonConstantAds.loadGoogleBannerAd(this, findViewById<RelativeLayout>(R.id.ll_AdView))
    }

    private fun initBottomView() {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // This fragment goes into container_frame_layout through its own transaction, apart from
        // the pages the ViewPagerAdapter supplies.
        loadFragment(HomeFragment())

        findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter

        // The three bottom items map to pages 0, 1 and 2; when the page changes, onPageSelected
        // does the recoloring, so these click handlers never touch colors themselves.
        findViewById<LinearLayout>(R.id.ll_Bottom_Home).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        }

        findViewById<LinearLayout>(R.id.ll_Bottom_Report).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        }

        findViewById<LinearLayout>(R.id.ll_Bottom_Me).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        }

        // setOnPageChangeListener keeps a single listener slot, so a later call would replace this
        // one, unlike addOnPageChangeListener.
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeViewIndexWise(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Returns false and does nothing on null; otherwise replace removes whatever fragment is in
     * the container, and commit runs asynchronously, so the fragment is not yet attached when this
     * returns true.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container_frame_layout, fragment)
            transaction.commit()
            return true
        }
        return false
    }

    /**
     * Each branch repeats one pattern: set the status bar color, choose light or dark status bar
     * icons, tint the selected tab's icon and label with R.color.theme and the other two with
     * R.color.txtGray. Positions outside 0..2 change nothing.
     */
    fun changeViewIndexWise(pos: Int) {
        when (pos) {
            0 -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.white)
                val decorView = window.decorView
                val wic = ViewCompat.getWindowInsetsController(decorView)
                // On page 0's white bar, isAppearanceLightStatusBars = true asks for dark status
                // bar icons; if the insets controller is null only the bar color changes.
                wic?.isAppearanceLightStatusBars = true
                findViewById<AppCompatImageView>(R.id.imgBottomHome).setColorFilter(
                    ContextCompat.getColor(this, R.color.theme),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomReport).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomMe).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatTextView>(R.id.txt_bottomHome).setTextColor(resources.getColor(R.color.theme))
                findViewById<AppCompatTextView>(R.id.txt_bottomReport).setTextColor(resources.getColor(R.color.txtGray))
                findViewById<AppCompatTextView>(R.id.txt_bottomMe).setTextColor(resources.getColor(R.color.txtGray))
            }

            1 -> {
                // Pages 1 and 2 put the theme color behind the status bar and switch to light
                // icons.
                window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
                val decorView = window.decorView
                val wic = ViewCompat.getWindowInsetsController(decorView)
                wic?.isAppearanceLightStatusBars = false
                findViewById<AppCompatImageView>(R.id.imgBottomHome).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomReport).setColorFilter(
                    ContextCompat.getColor(this, R.color.theme),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomMe).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatTextView>(R.id.txt_bottomHome).setTextColor(resources.getColor(R.color.txtGray))
                findViewById<AppCompatTextView>(R.id.txt_bottomReport).setTextColor(resources.getColor(R.color.theme))
                findViewById<AppCompatTextView>(R.id.txt_bottomMe).setTextColor(resources.getColor(R.color.txtGray))
            }

            2 -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
                val decorView = window.decorView
                val wic = ViewCompat.getWindowInsetsController(decorView)
                wic?.isAppearanceLightStatusBars = false
                findViewById<AppCompatImageView>(R.id.imgBottomHome).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomReport).setColorFilter(
                    ContextCompat.getColor(this, R.color.txtGray),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatImageView>(R.id.imgBottomMe).setColorFilter(
                    ContextCompat.getColor(this, R.color.theme),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<AppCompatTextView>(R.id.txt_bottomHome).setTextColor(resources.getColor(R.color.txtGray))
                findViewById<AppCompatTextView>(R.id.txt_bottomReport).setTextColor(resources.getColor(R.color.txtGray))
                findViewById<AppCompatTextView>(R.id.txt_bottomMe).setTextColor(resources.getColor(R.color.theme))
            }
        }
    }

    /**
     * The base context is swapped through LocaleHelper.setLocale before the activity is created,
     * so resources read here follow that context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    /**
     * The locale is captured once at class load, so later locale changes do not reach this
     * formatter; NumberFormat is not synchronized, so concurrent callers need their own locking.
     */
    companion object {
        /**
         * Formats step counts in the default locale. It is set when the class loads, so DashClock
         * can use it even when MainActivity never ran in that process.
         */
        val formatter: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    }
}
