// Stand-in for locationutils' EasyLocationUtility (com.dmgdesignuk.locationutils, not served by any registry):
// the location permission and the device's location, on top of Android's LocationManager.
package com.dmgdesignuk.locationutils.easylocationutility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

public class EasyLocationUtility {
    /** A last known location younger than this is answered at once; an older one only when no fix can be had. */
    private static final long MAX_AGE_MILLIS = 2 * 60 * 1000;

    private final Activity activity;

    public EasyLocationUtility(Activity activity) {
        this.activity = activity;
    }

    public boolean permissionIsGranted() {
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(int requestCode) {
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    /** The newest last known location of the enabled providers if recent, else one fresh fix of the best provider. */
    @SuppressWarnings("MissingPermission")
    public void getSmartLocation(final LocationRequestCallback callback) {
        if (!permissionIsGranted()) {
            callback.onFailedRequest("Location permission not granted");
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        if (newest != null && System.currentTimeMillis() - newest.getTime() < MAX_AGE_MILLIS) {
            callback.onLocationResult(newest);
            return;
        }
        String provider = manager.getBestProvider(new Criteria(), true);
        if (provider != null) {
            manager.requestSingleUpdate(provider, callback::onLocationResult, Looper.getMainLooper());
        } else if (newest != null) {
            callback.onLocationResult(newest);
        } else {
            callback.onFailedRequest("No location provider is enabled");
        }
    }
}
