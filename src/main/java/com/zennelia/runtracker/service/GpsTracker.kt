/*
 * Keeps the latest device position for one screen. Construction registers this listener with every
 * enabled provider and seeds latitude and longitude from their last fixes through
 * onLocationChanged. Later updates overwrite the same two fields. canGetLocation reports whether a
 * provider was enabled at construction, not whether a fix exists. Updates continue until
 * stopUsingGPS.
 */
package com.zennelia.runtracker.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.zennelia.runtracker.R

/**
 * Current position from the platform LocationManager: the last known fix of the GPS and network
 * providers at construction, then their updates until stopUsingGPS. Must be created on a thread
 * with a looper (the main thread).
 */
class GpsTracker(private val mContext: Context) : LocationListener {
    private val locationManager =
        mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Set only in init and never cleared, so it reflects the providers as they were at
     * construction.
     */
    private var isLocationAvailable = false

    /**
     * 0.0 until a fix is known.
     */
    var latitude = 0.0
        private set
    /**
     * Both are set only in onLocationChanged, from the same fix, so they always change together.
     */
    var longitude = 0.0
        private set

    init {
        // Each provider has its own try, so an exception on one does not stop the other from being
        // registered.
        for (provider in arrayOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            try {
                // A disabled provider gets no updates and does not set isLocationAvailable.
                if (locationManager.isProviderEnabled(provider)) {
                    isLocationAvailable = true
                    // Updates come at most once a minute and only after 10 m of movement,
                    // delivered on the looper of the creating thread.
                    locationManager.requestLocationUpdates(
                        provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this
                    )
                    // GPS comes last, so its fix wins over the network's when both are known.
                    locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
                }
            } catch (e: SecurityException) {
                // Location permission not granted.
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                // The device has no such provider.
                e.printStackTrace()
            }
        }
    }

    /**
     * True when the GPS or the network provider is enabled.
     */
    fun canGetLocation(): Boolean = isLocationAvailable

    /**
     * Ends the updates, so the providers can stop and the screen that made this is not kept.
     */
    fun stopUsingGPS() = locationManager.removeUpdates(this)

    /**
     * Fixes from every provider go to the same two fields, so the last report wins, whichever
     * provider sent it.
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
    }

    /**
     * Offers the device's location settings screen.
     */
    fun showSettingsAlert() {
        // The positive button opens the system location settings through mContext; the negative
        // button only dismisses the dialog.
        AlertDialog.Builder(mContext)
            .setTitle("GPS settings")
            .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
            .setPositiveButton("Settings") { _, _ ->
                mContext.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    companion object {
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f // metres
        private const val MIN_TIME_BW_UPDATES = 1000L * 60 // 1 minute
    }
}
