// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a map that draws
// nothing. It keeps its center, zoom level, tilt and objects, and turns pixels of its view into
// coordinates by the Web Mercator projection (256 pixel tiles).
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.view.View;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.List;

public class Map {
    public enum Animation { NONE, LINEAR }

    private static final double MAX_ZOOM_LEVEL = 20;

    /** Set by AndroidXMapFragment; its size is the visible area. */
    View view;
    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel;
    private float tilt;
    private final List<MapObject> mapObjects = new ArrayList<>();

    public GeoCoordinate getCenter() {
        return center;
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        this.center = center;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel, Animation animation) {
        this.zoomLevel = Math.max(0, Math.min(MAX_ZOOM_LEVEL, zoomLevel));
    }

    public float getTilt() {
        return tilt;
    }

    public void setTilt(float tilt, Animation animation) {
        this.tilt = tilt;
    }

    public boolean addMapObject(MapObject mapObject) {
        return mapObjects.add(mapObject);
    }

    public boolean removeMapObject(MapObject mapObject) {
        return mapObjects.remove(mapObject);
    }

    public List<MapObject> getMapObjects() {
        return mapObjects;
    }

    /** Null for a pixel beyond the poles. */
    public GeoCoordinate pixelToGeo(PointF pixel) {
        double worldPixels = 256 * Math.pow(2, zoomLevel);
        return fromWorld(x(center.getLongitude()) + (pixel.x - width() / 2.0) / worldPixels,
                y(center.getLatitude()) + (pixel.y - height() / 2.0) / worldPixels);
    }

    /** The visible area; null when it reaches beyond the poles. */
    public GeoBoundingBox getBoundingBox() {
        GeoCoordinate topLeft = pixelToGeo(new PointF(0, 0));
        GeoCoordinate bottomRight = pixelToGeo(new PointF(width(), height()));
        return topLeft == null || bottomRight == null ? null : new GeoBoundingBox(topLeft, bottomRight);
    }

    /** Centers on the box and, once the view has a size, zooms so that the box fills it. */
    public void zoomTo(GeoBoundingBox box, Animation animation, float orientation) {
        double left = x(box.getTopLeft().getLongitude());
        double right = x(box.getBottomRight().getLongitude());
        double top = y(box.getTopLeft().getLatitude());
        double bottom = y(box.getBottomRight().getLatitude());
        center = fromWorld((left + right) / 2, (top + bottom) / 2);
        if (width() > 0 && height() > 0 && right > left && bottom > top) {
            double scale = Math.min(width() / (right - left), height() / (bottom - top)) / 256;
            setZoomLevel(Math.log(scale) / Math.log(2), animation);
        }
    }

    /** Moves the center by the given pixels, as a drag of the view does. */
    void pan(float dx, float dy) {
        GeoCoordinate moved = pixelToGeo(new PointF(width() / 2f + dx, height() / 2f + dy));
        if (moved != null) {
            center = moved;
        }
    }

    private int width() {
        return view == null ? 0 : view.getWidth();
    }

    private int height() {
        return view == null ? 0 : view.getHeight();
    }

    /** Longitude as a fraction of the world's width, from the west. */
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the Mercator world's height, from the north. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static GeoCoordinate fromWorld(double x, double y) {
        if (y < 0 || y > 1) {
            return null;
        }
        double longitude = ((x * 360) % 360 + 360) % 360 - 180;
        return new GeoCoordinate(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), longitude);
    }
}
