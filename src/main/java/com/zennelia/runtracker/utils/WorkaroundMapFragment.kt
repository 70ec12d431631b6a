/*
 * Wraps the map view built by SupportMapFragment in a FrameLayout that sees every touch before the
 * map does. The wrapper calls the host's listener on press and on release, then passes the event
 * on unchanged, so the map still pans and zooms. The host sets the listener, which may be null.
 */
package com.zennelia.runtracker.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map inside a scrolling page: touches on it are reported through OnTouchListener, so the page
 * can stop intercepting them and let the map pan.
 */
class WorkaroundMapFragment : SupportMapFragment() {
    private var mListener: OnTouchListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the parent builds no view, nothing is wrapped and null is returned.
        val mapView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        val touchableWrapper = TouchableWrapper(requireContext())
        touchableWrapper.addView(mapView)
        return touchableWrapper
    }

    fun setListener(listener: OnTouchListener?) {
        mListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    /**
     * inner, so each touch reads the fragment's current mListener.
     */
    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Only press and release are reported, not moves, so a tap or a drag calls the
                // listener twice.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> mListener?.onTouch()
            }
            // The map's own result is returned, so the wrapper never consumes a touch.
            return super.dispatchTouchEvent(event)
        }
    }
}
