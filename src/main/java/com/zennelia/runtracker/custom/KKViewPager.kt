package com.zennelia.runtracker.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The day-card pager of fragment_home; inflated from XML, so it takes the attribute set.
 */
class KKViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
