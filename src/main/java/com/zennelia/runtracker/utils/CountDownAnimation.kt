/*
 * A main-thread countdown driven by one Runnable posted to a main-looper Handler. start resets
 * mCurrentCount and posts it. Each run shows the count, animates, decrements it and reposts itself
 * one second later. The run that finds zero calls the listener instead of reposting. The animation
 * and listener are read at each tick and the start count at each start, so the setters take effect
 * from then.
 */
package com.zennelia.runtracker.utils

import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.widget.TextView

/**
 * Shows startCount, startCount - 1, ... 1 in the text view, one number a second, playing the
 * animation on each, then tells the listener.
 */
class CountDownAnimation(private val mTextView: TextView, private var mStartCount: Int) {
    private var mAnimation: Animation? = null
    private var mListener: CountDownListener? = null
    private var mCurrentCount = 0
    private val mHandler = Handler(Looper.getMainLooper())

    private val mCountDown: Runnable = object : Runnable {
        override fun run() {
            // For example, a start count of 3 shows 3, 2 and 1 at 0 s, 1 s and 2 s, and the
            // listener is called at 3 s. A start count of 0 or less calls it at once.
            if (mCurrentCount > 0) {
                mTextView.text = mCurrentCount.toString()
                mAnimation?.let { mTextView.startAnimation(it) }
                mCurrentCount--
                mHandler.postDelayed(this, 1000)
            } else {
                // Nothing is reposted here, so each run of the countdown calls the listener once.
                mListener?.onCountDownEnd(this@CountDownAnimation)
            }
        }
    }

    /**
     * Starts from the first number again, dropping any count still running.
     */
    fun start() {
        // Removing first keeps a second start from running two chains at once.
        mHandler.removeCallbacks(mCountDown)
        mCurrentCount = mStartCount
        mHandler.post(mCountDown)
    }

    /**
     * After cancel the listener is never called for this run.
     */
    fun cancel() {
        mHandler.removeCallbacks(mCountDown)
        mTextView.clearAnimation()
    }

    fun setAnimation(animation: Animation?) {
        mAnimation = animation
    }

    fun setStartCount(startCount: Int) {
        mStartCount = startCount
    }

    fun setCountDownListener(listener: CountDownListener?) {
        mListener = listener
    }

    interface CountDownListener {
        fun onCountDownEnd(animation: CountDownAnimation?)
    }
}
