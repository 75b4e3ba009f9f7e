/*
 * Stateless helpers for the navigation screens. They convert between Android Location, HERE
 * GeoCoordinate and CustomCoordinate, and build address text from reverse geocoding, falling back
 * to coordinate text. They also produce short duration and distance strings, check GPS and show a
 * prompt dialog, and decide whether a new location fix should replace the current best one. Each
 * helper takes what it needs as arguments and keeps nothing between calls.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager

import com.dmgdesignuk.locationutils.easyaddressutility.EasyAddressUtility
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.Maneuver
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.forceCapitalise
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate

object NavigationUtils {


    /**
     * Altitude is not carried across; every conversion here sets it to 0.0.
     */
    fun mapLocationToGeoCoordinate(location: Location): GeoCoordinate {
        return GeoCoordinate(location.latitude, location.longitude, 0.0)
    }


    fun mapGeoCoordinateToLocation(geoCoordinate: GeoCoordinate): Location {
        return Location("").apply {
            latitude = geoCoordinate.latitude
            longitude = geoCoordinate.longitude
            altitude = 0.0
        }
    }

    fun mapLocationToCustomCoordinate(location: Location): CustomCoordinate {
        return CustomCoordinate(location.latitude, location.longitude)
    }


    fun mapCustomCoordinateToLocation(customCoordinate: CustomCoordinate): Location {
        return Location("").apply {
            latitude = customCoordinate.latitude
            longitude = customCoordinate.longitude
            altitude = 0.0
        }
    }

    /**
     * Keeps the first 8 characters of each coordinate, so 52.520008123 becomes 52.52000, with the
     * longitude on a second line. Shorter strings such as 0.0 are kept whole.
     */
    private fun getStringOfLocation(location: Location): String {
        return try {
            val lat = location.latitude.toString().take(8)
            val lng = location.longitude.toString().take(8)
            """$lat,
            | $lng""".trimMargin()
        } catch (e: StringIndexOutOfBoundsException) {
            ""
        }
    }


    fun getAddressFromLocation(context: Context?, location: Location, addressUtility: EasyAddressUtility): String {
        // Without a context the sentinel strings cannot be read, so coordinate text is returned.
        context ?: return getStringOfLocation(location)

        val streetName = addressUtility.getAddressElement(9, location)

        // Either resource string marks a failed lookup; only the element fetched with 9 is checked
        // against them.
        if (streetName == context.getString(R.string.deviceLocationUtil_geocoder_invalid_element)) {
            return getStringOfLocation(location)
        }
        if (streetName == context.getString(R.string.deviceLocationUtil_geocoder_not_available)) {
            return getStringOfLocation(location)
        }

        val city = addressUtility.getAddressElement(1, location)
        val county = addressUtility.getAddressElement(3, location)

        // Each non-null part is followed by a comma and space, so street Main and city Town with
        // no county give "Main, Town, ", and all null gives an empty string.
        var address = ""

        if (streetName != null) {
            address += "$streetName, "
        }
        if (city != null) {
            address += "$city, "
        }
        if (county != null) {
            address += county
        }
        return address

    }


    fun getNameOfManeuverIcon(maneuver: Maneuver): String {
        // The icon enum name has its underscores turned into spaces, then each word goes through
        // forceCapitalise, and the words are rejoined with single spaces.
        return maneuver.icon.name.replace("_", " ").split(" ").joinToString(separator = " ") { forceCapitalise(it) }
    }


    /**
     * Leftover seconds are dropped: 3725 gives "1 hr 2 min", 3600 gives "1 hr " with a trailing
     * space, and anything under 60 gives an empty string.
     */
    fun formatSeconds(seconds: Int): String {
        val hour = seconds / 3600
        val secondsLeft = seconds - hour * 3600
        val min = secondsLeft / 60

        var result = ""
        val sb = StringBuilder(result)
        if (hour != 0) {
            sb.append("$hour hr")
            sb.append(" ")
        }

        if (min != 0) {
            sb.append("$min min")
        }

        result = sb.toString()

        return result
    }


    /**
     * The same scheme in metres: 2500 gives "2 km 500 m", 3000 gives "3 km " with a trailing
     * space, and 0 gives an empty string.
     */
    fun formatMetres(metres: Int): String {
        val km = metres / 1000
        val metresLeft = metres - km * 1000

        var result = ""
        val sb = StringBuilder(result)
        if (km != 0) {
            sb.append("$km km")
            sb.append(" ")
        }

        if (metresLeft != 0) {
            sb.append("$metresLeft m")
        }

        result = sb.toString()

        return result
    }

    /**
     * Only the GPS provider is checked; any exception from the query is printed and reported as
     * off.
     */
    fun locationIsTurnedOn(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openTurnOnLocationDialog(context: Context, listener: DialogInterface.OnClickListener) {
        // The positive button passes the click to listener; Cancel has no listener, so it only
        // closes the dialog.
        AlertDialog.Builder(context)
            .setMessage("To continue, turn on device location")
            .setPositiveButton("OK", listener)
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Times come from Location.time in milliseconds, so interval must be in milliseconds too.
     * Accuracy is a radius, so a larger value is worse.
     */
    fun isBetterLocation(location: Location, currentBestLocation: Location?, interval: Long): Boolean {
        if (currentBestLocation == null) {
            return true
        }

        val timeDelta = location.time - currentBestLocation.time
        val isSignificantlyNewer = timeDelta > interval
        val isSignificantlyOlder = timeDelta < -interval
        val isNewer = timeDelta > 0

        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        val isFromSameProvider =
            isSameProvider(location.provider, currentBestLocation.provider)

        // Order matters: a fix more than interval newer wins, and one more than interval older
        // loses, before accuracy is looked at. Example: a fix 1 s newer with accuracy 150 against
        // 20 gives a delta of 130. It is less accurate but within 200, so it wins only if it comes
        // from the same provider.
        return when {
            isSignificantlyNewer -> true
            isSignificantlyOlder -> false
            isMoreAccurate -> true
            isNewer && !isLessAccurate -> true
            isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
            else -> false
        }
    }


    /**
     * Two null providers count as the same.
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }
}
