/*
 * Shows a swipeable gallery with one page per drawable id in images, each inflated from
 * item_premium_bg with its ImageView set to that drawable.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.zennelia.runtracker.R

class ViewPagerPremiumAdapter(
    var context: Context,
    var images: IntArray
) : PagerAdapter() {
    var mLayoutInflater: LayoutInflater
    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the page key, so only the same instance matches; the cast
        // requires the layout root to be a LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.item_premium_bg, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageViewMain)
        imageView.setImageResource(images[position])
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    /**
     * The inflater is fetched once here, so instantiateItem can reuse it for every page.
     */
    init {
        mLayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
