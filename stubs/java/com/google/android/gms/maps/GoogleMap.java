// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps, whose real client
// needs the Play services app): keeps type, camera, markers and polylines, and draws them plainly
// (Web Mercator around the camera target) on its own view, which snapshot() captures.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /** Everything added so far, in order; read by tests (the real map offers no such lists). */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();

    final FrameLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;

    GoogleMap(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas, getWidth(), getHeight());
            }
        };
        view.setWillNotDraw(false);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /**
     * Unlike the real map, the stub puts no bounds on the camera: target and zoom are taken as
     * given, with no clamp to a minimum or maximum zoom.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    /** Moves at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Draws the map's view, at least 1x1, into a new bitmap and hands it over. */
    public void snapshot(SnapshotReadyCallback callback) {
        // The stub calls back at once, on the calling thread, before snapshot returns; the real
        // map hands the bitmap over later.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    private void drawMap(Canvas canvas, int width, int height) {
        // Only a flat fill is drawn, with no tiles or labels: satellite gets the dark colour and
        // every other type, including ones the real map renders differently, gets the light one.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF2F3D2A : 0xFFF2EFE9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            PointF last = null;
            for (LatLng point : polyline.getPoints()) {
                PointF p = toScreen(point, width, height);
                if (last != null) {
                    canvas.drawLine(last.x, last.y, p.x, p.y, paint);
                }
                last = p;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            PointF p = toScreen(marker.getPosition(), width, height);
            // Each marker is drawn as a red circle of 12 px radius, not the real map's pin icon.
            canvas.drawCircle(p.x, p.y, 12f, paint);
        }
    }

    private PointF toScreen(LatLng point, int width, int height) {
        double worldSize = 256 * Math.pow(2, zoom);
        double x = (point.longitude - target.longitude) / 360 * worldSize;
        double y = (mercatorY(target.latitude) - mercatorY(point.latitude)) / (2 * Math.PI)
                * worldSize;
        return new PointF((float) (width / 2.0 + x), (float) (height / 2.0 + y));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }
}
