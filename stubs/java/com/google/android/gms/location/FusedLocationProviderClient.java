// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location): hands requests on to the platform LocationManager's GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Delivers each GPS fix on looper as a one-location LocationResult. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                       Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener =
                location -> callback.onLocationResult(
                        LocationResult.create(Collections.singletonList(location)));
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    request.getInterval(), 0f, listener, looper);
            listeners.put(callback, listener);
        } catch (SecurityException e) {
            // The real client reports a missing permission through its Task, not by throwing.
            Log.w("FusedLocation", "No location permission", e);
        }
    }

    /**
     * This returns nothing, where the real client returns a Task that completes once the updates
     * are removed.
     */
    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
