/*
 * Shows the summary of a finished run: it reads distance, duration, calories and per-segment
 * walk/run arrays from the launching intent, fills the text views, works out an average pace, and
 * wires the share, close and feedback controls. It also asks for location permission and starts
 * fused location updates. Each fix that passes a distance threshold extends a blue polyline on the
 * map and moves the camera. Two seconds after each accepted fix, a map snapshot is written to the
 * cache, and its path is stored in the database under historyDataId. onCreate must run
 * getAllLatLongData before initMap, because the location callback dereferences the lists it
 * creates.
 */
package com.zennelia.runtracker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat

import com.zennelia.runtracker.R
import com.zennelia.runtracker.db.DataHelper
import com.zennelia.runtracker.service.GpsTracker
import com.zennelia.runtracker.utils.CommonConstantAds
import com.zennelia.runtracker.utils.LocaleHelper
import com.zennelia.runtracker.utils.Utils
import com.zennelia.runtracker.utils.WorkaroundMapFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hsalf.smileyrating.SmileyRating

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A screen that implements OnMapReadyCallback, so getMapAsync in initMap delivers the map to
 * onMapReady. Until then mMap is null, and every map call before that point goes through a safe
 * call.
 */
@Suppress(
    "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_LAMBDA_EXPRESSION",
    "DEPRECATED_IDENTITY_EQUALS"
)
class CompletedRunActivity : AppCompatActivity(), OnMapReadyCallback {
    private var mMap: GoogleMap? = null
    var gpsTracker: GpsTracker? = null
    var locationRequest: LocationRequest? = null
    private var TAG = "TAG"
    /**
     * Distance from the last stored route point to the newest fix, as computed by
     * Utils.calculateDistance in the location callback.
     */
    var lastDistance = 0.0
    /**
     * Running sum of the distances of accepted fixes only. Rejected fixes add nothing.
     */
    var totalDistance = 0.0
    /**
     * Route points taken from the intent, then extended and periodically emptied by the location
     * callback.
     */
    var listOfLatLong: ArrayList<LatLng>? = null

    private var totalTimeForWalk: ArrayList<Int>? = null
    private var totalTimeForRun: ArrayList<Int>? = null
    private var totalDistanceForWalk: ArrayList<String>? = null
    private var totalDistanceForRun: ArrayList<String>? = null
    private var totalTimeForRunAndWalk = ""
    private var totalDistanceForRunAndWalk = ""
    private var totalCaloriesForRunAndWalk = ""
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Row id used by saveGoogleMapImage to store the snapshot path. It stays 0 when the extra is
     * absent.
     */
    var historyDataId = 0
    lateinit var db: DataHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_completed_run)
        ViewCompat.getWindowInsetsController(window.decorView)
            ?.isAppearanceLightStatusBars = true
        // Created before anything else, because saveGoogleMapImage writes through it once
        // snapshots start arriving.
        db = DataHelper(this)
        getAllLatLongData()
        initFunction()
        initMap()
        CommonConstantAds.loadGoogleBannerAd(this, findViewById<RelativeLayout>(R.id.llAdView))
    }

    private fun getAllLatLongData() {
        // Every list starts empty, so a launch without extras still leaves non-null lists for the
        // location callback.
        listOfLatLong = ArrayList<LatLng>()
        totalTimeForWalk = ArrayList<Int>()
        totalTimeForRun = ArrayList<Int>()
        totalDistanceForWalk = ArrayList<String>()
        totalDistanceForRun = ArrayList<String>()

        // Without extras, only the empty lists exist: the text views keep their layout values and
        // historyDataId stays 0.
        if (intent.extras != null) {
            listOfLatLong = Gson().fromJson(
                intent.getStringExtra("latLongData"),
                object : TypeToken<ArrayList<LatLng>>() {}.type
            )
            historyDataId = intent.getIntExtra("historyDataId", 0)
            // The three total strings are required: a missing extra throws here because of the
            // non-null assertion.
            totalTimeForRunAndWalk = intent.getStringExtra("totalTimeForRunAndWalk")!!
            totalDistanceForRunAndWalk = intent.getStringExtra("totalDistanceForRunAndWalk")!!
            totalCaloriesForRunAndWalk = intent.getStringExtra("totalCaloriesForRunAndWalk")!!

            findViewById<AppCompatTextView>(R.id.txxTotalMainTopMile).text =
                totalDistanceForRunAndWalk
            findViewById<AppCompatTextView>(R.id.txtTotalMainDistance).text =
                totalDistanceForRunAndWalk
            findViewById<AppCompatTextView>(R.id.txtTotalMainDuration).text =
                totalTimeForRunAndWalk
            findViewById<AppCompatTextView>(R.id.txtTotalMainKcal).text =
                totalCaloriesForRunAndWalk


            if (totalDistanceForRunAndWalk.toDouble() > 0) {
                // Seconds per unit of distance: if timeToSeconds returns 1800 and the distance is
                // 5.0, the pace is 360 seconds, which secondsToTime formats for display.
                val averagePaceTime =
                    (Utils.timeToSeconds(totalTimeForRunAndWalk) / totalDistanceForRunAndWalk.toDouble())

                findViewById<AppCompatTextView>(R.id.txtTotalPace).text =
                    Utils.secondsToTime(averagePaceTime)

            } else {
                findViewById<AppCompatTextView>(R.id.txtTotalPace).text =
                    getString(R.string._00_00)
            }


            // These four arrays replace the empty lists created above, decoded from their JSON
            // extras. They are only logged in this screen.
            totalTimeForWalk = Gson().fromJson(
                intent.getStringExtra("totalTimeForWalkArray"),
                object : TypeToken<ArrayList<Int>>() {}.type
            )
            totalTimeForRun = Gson().fromJson(
                intent.getStringExtra("totalTimeForRunArray"),
                object : TypeToken<ArrayList<Int>>() {}.type
            )
            totalDistanceForWalk = Gson().fromJson(
                intent.getStringExtra("totalDistanceForWalkArray"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
            totalDistanceForRun = Gson().fromJson(
                intent.getStringExtra("totalDistanceForRunArray"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
            Log.e(
                TAG,
                "getAllLatLongData:" +
                        "listOfLatLong Gson=>>  ${Gson().toJson(listOfLatLong)}  " +
                        "${Gson().toJson(totalTimeForWalk)}  " +
                        "${Gson().toJson(totalTimeForRun)}  " +
                        "${Gson().toJson(totalDistanceForWalk)}  " +
                        "${Gson().toJson(totalDistanceForRun)}  " +
                        "$totalTimeForRunAndWalk  " +
                        "$totalDistanceForRunAndWalk  " +
                        "$totalCaloriesForRunAndWalk"
            )
        }
    }


    private fun initFunction() {
        findViewById<CardView>(R.id.cardDropDown).setOnClickListener {
            // Flips between collapsed and expanded: the arrow icon and the visibility of the
            // record list change together with isRecordExpand.
            if (isRecordExpand) {
                isRecordExpand = false
                findViewById<AppCompatImageView>(R.id.imgDropDownUp)
                    .setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                findViewById<LinearLayout>(R.id.llRecordCount).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.imgDropDownUp)
                    .setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                isRecordExpand = true
                findViewById<LinearLayout>(R.id.llRecordCount).visibility = View.VISIBLE
            }
        }
        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            // Builds a three-line text of the totals read in getAllLatLongData, each value
            // preceded by its localized label.
            val message =
                getString(R.string.total_distance) + " : " + totalDistanceForRunAndWalk + " \n " +
                        getString(R.string.total_duration) +
                        " : " + totalTimeForRunAndWalk + " \n " +
                        getString(R.string.total_calories) +
                        " : " + totalCaloriesForRunAndWalk
            Utils.sendFeedBack(this, message)
        }
        findViewById<AppCompatTextView>(R.id.txtLater).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.txtNotReally).setOnClickListener {
            Utils.sendFeedBack(this, getString(R.string.feedback_1))
        }
        findViewById<AppCompatTextView>(R.id.txtGood).setOnClickListener {
            Utils.sendFeedBack(this, getString(R.string.feedback_4))
        }
        findViewById<AppCompatTextView>(R.id.txtSendFeedback).setOnClickListener {
            // Sends whatever is in the feedback box at the moment of the click, including text
            // typed over a smiley preset.
            Utils.sendFeedBack(this, findViewById<AppCompatEditText>(R.id.edtFeedbackText).text.toString())

        }
        // Each of the five smiley types fills the feedback box with its own preset string. Any
        // other value leaves the box as it is.
        findViewById<SmileyRating>(R.id.smile_rating).setSmileySelectedListener {
            if (SmileyRating.Type.TERRIBLE === it) {
                findViewById<AppCompatEditText>(R.id.edtFeedbackText).setText(getString(R.string.feedback_1))
            } else if (SmileyRating.Type.BAD === it) {
                findViewById<AppCompatEditText>(R.id.edtFeedbackText).setText(getString(R.string.feedback_2))
            } else if (SmileyRating.Type.OKAY === it) {
                findViewById<AppCompatEditText>(R.id.edtFeedbackText).setText(getString(R.string.feedback_3))
            } else if (SmileyRating.Type.GOOD === it) {
                findViewById<AppCompatEditText>(R.id.edtFeedbackText).setText(getString(R.string.feedback_4))
            } else if (SmileyRating.Type.GREAT === it) {
                findViewById<AppCompatEditText>(R.id.edtFeedbackText).setText(getString(R.string.feedback_5))
            }
        }
    }

    private fun initGps() {
        // Once created, gpsTracker is non-null for the life of the screen.
        // onRequestPermissionsResult and initMap use that to decide whether GPS has already
        // started.
        gpsTracker = GpsTracker(this@CompletedRunActivity)
        // When no location is available, only the settings prompt is shown, but gpsTracker still
        // exists, so location updates are requested anyway.
        if (gpsTracker!!.canGetLocation()) {
            Log.e(
                TAG,
                "onCreate::::Lat Long " + gpsTracker!!.latitude + "  " + gpsTracker!!.longitude
            )
        } else {
            gpsTracker!!.showSettingsAlert()
        }
    }


    @SuppressLint("MissingPermission")
    private fun initMap() {
        try {
            // Permissions are requested only when both fine and coarse are denied. With coarse
            // alone granted, the code goes straight to initGps.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 101 is shared with onMapReady, and onRequestPermissionsResult does
                // not check it.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    101
                )
            } else {
                initGps()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // A missing map fragment throws on the non-null assertion. Otherwise the map is delivered
        // later through onMapReady.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment?
        mapFragment!!.getMapAsync(this)
        // Asks for high-accuracy fixes every 100 ms, accepting them as often as every 50 ms.
        locationRequest = LocationRequest.create()
        locationRequest!!.interval = 100
        locationRequest!!.fastestInterval = 50
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    val newLocation =
                        LatLng(location.latitude, location.longitude)
                    // An empty list is seeded with the fix itself, so its distance below is 0 and
                    // it is rejected while the list holds at most two points.
                    if (listOfLatLong!!.isEmpty()) {
                        listOfLatLong!!.add(newLocation)
                    }
                    lastDistance = Utils.calculateDistance(
                        listOfLatLong!![listOfLatLong!!.size - 1].latitude,
                        listOfLatLong!![listOfLatLong!!.size - 1].longitude,
                        newLocation.latitude,
                        newLocation.longitude
                    )

                    // With two or fewer points, a fix must be at least 0.01 from the last point: a
                    // fix 0.005 away is dropped. From three points on, any distance of at least
                    // zero is accepted.
                    val startChecking: Double = if (listOfLatLong!!.size <= 2) {
                        0.01
                    } else
                        0.00

                    if (lastDistance >= startChecking) {
                        totalDistance += Utils.calculateDistance(
                            listOfLatLong!![listOfLatLong!!.size - 1].latitude,
                            listOfLatLong!![listOfLatLong!!.size - 1].longitude,
                            newLocation.latitude,
                            newLocation.longitude
                        )
                        // The point is added after the distance is summed, so the next fix is
                        // measured from this one.
                        listOfLatLong!!.add(newLocation)

                        // Add polylines to the map.
                        // Polylines are useful to show a route or some other connection between points.
                        // A fix can come before the map is ready: it counts, undrawn.
                        mMap?.addPolyline(
                            PolylineOptions()
                                .width(10f).color(Color.BLUE)
                                .geodesic(true)
                                .addAll(listOfLatLong!!)

                        )

                        Log.e(
                            TAG,
                            "onLocationResult:==>>locationCallback  $newLocation   $totalDistance  $lastDistance  "
                        )

                        // Centre the camera on the middle point of the route
                        val averageListIndex =
                            if (listOfLatLong!!.size > 2)
                                listOfLatLong!!.size / 2
                            else
                                0
                        // With seven points the camera targets index 3. With one or two points it
                        // targets the first point.
                        mMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                listOfLatLong!![averageListIndex],
                                15f
                            )
                        )
                        // The callback runs on the main looper given to requestLocationUpdates, so
                        // myLooper is non-null. Emptying the list 100 ms later makes a later fix
                        // seed it again as its first point.
                        Handler(Looper.myLooper()!!).postDelayed({
                            listOfLatLong!!.clear()
                        }, 100)

                        // Every accepted fix schedules its own snapshot, so several fixes in a row
                        // save several images.
                        Handler(Looper.getMainLooper()).postDelayed({
                            captureScreen()
                        }, 2000)
                    }
                }
            }
        }

        // Updates need a location permission, which initGps above ran with: without one they
        // start when it is granted (onRequestPermissionsResult).
        if (gpsTracker != null) {
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Assigned in initMap and read by onRequestPermissionsResult and onDestroy. It stays null if
     * initMap throws before reaching that assignment.
     */
    private var locationCallback: LocationCallback? = null

    // The answer to the location request of initMap or onMapReady: a first grant starts GPS and
    // the location updates, as initMap starts them when permission was already there.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single granted entry counts, coarse included. The null check keeps a second grant,
        // from the repeated request in onMapReady, from starting updates twice.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED) && gpsTracker == null) {
            initGps()
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    // Location updates continue until removed, and each accepted fix saves a snapshot, so they are
    // removed when the screen is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        gpsTracker?.stopUsingGPS()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // While the map is touched, the enclosing layout is told not to intercept touch events, so
        // map drags are not taken by the scroll container.
        val workaroundMapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as WorkaroundMapFragment?

        workaroundMapFragment?.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                findViewById<LinearLayout>(R.id.mainScrollView)
                    .requestDisallowInterceptTouchEvent(true)
            }
        })

        mMap = googleMap

        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Hides the my-location button and the map toolbar. The marker and camera below are set by
        // code.
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isMapToolbarEnabled = false
        val location: LatLng

        // Only fine location is checked here, unlike initMap, so a coarse-only grant shows the
        // fixed fallback point and asks for fine location again.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            location = LatLng(-32.0, 151.0)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                101
            )

        } else {
            // Fine location is granted, so initGps already created gpsTracker, from initMap or
            // from the answer to its request.
            location = LatLng(
                gpsTracker!!.latitude,
                gpsTracker!!.longitude
            )
        }
        // One marker at either the GPS position or the fallback point. The camera jumps there at
        // zoom 17, closer than the zoom 15 used when following the route.
        mMap?.addMarker(
            MarkerOptions().position(location)
        )
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))
    }

    /**
     * Resources such as the strings used throughout this screen are resolved from the context that
     * LocaleHelper.setLocale returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }


    /**
     * The snapshot arrives asynchronously. A null bitmap fails the non-null assertion, and that
     * exception, like any from saving, is caught and printed.
     */
    private fun captureScreen() {
        mMap?.snapshot { bitmap ->
            try {
                saveGoogleMapImage(
                    bitmap!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Writes the bitmap as a PNG named by the current time in milliseconds under cache/images,
     * records its absolute path for historyDataId, and returns a content URI for the file. It
     * returns null after an IOException.
     */
    private fun saveGoogleMapImage(image: Bitmap): Uri? {
        val imagesFolder = File(cacheDir, "images")
        try {
            // mkdirs creates the folder on first use and does nothing once it exists.
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "${System.currentTimeMillis()}.png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()

            // The authority is the package name followed by .fileprovider. An exception other than
            // IOException from this call is not caught here and reaches the catch in
            // captureScreen.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            Log.e(TAG, "saveGoogleMapImage:File path==>>  ${file.absolutePath}")

            val path = file.absolutePath
            // The database receives the file path rather than the content URI, and each new
            // snapshot overwrites the path stored for this row.
            db.updateHistoryImagePathIdWise(historyDataId, path)

            return uri
        } catch (e: IOException) {
            Log.d(TAG, "IOException while trying to write file for sharing: " + e.message)
        }
        return null
    }

    /**
     * Starts a send intent for a PNG content URI, granting read access on it to the app that
     * receives the intent.
     */
    private fun shareImageUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"
        startActivity(intent)
    }

    /**
     * Whether the record list is shown. It starts false, which is the collapsed state, and only
     * the drop-down click listener changes it.
     */
    private var isRecordExpand = false
}
