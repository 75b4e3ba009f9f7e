/*
 * Stores and reads navigation destinations and the last known location by passing every call to
 * ToozieParameters. On reads it adds only list trimming and de-duplication.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data

import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination

class NavigationHereLocalRepository(
    val toozieParameters: ToozieParameters
) : NavigationHereRepository {
    override fun saveDestination(placeDestination: PlaceDestination) {
        toozieParameters.savePlaceDestination(placeDestination)
    }

    /**
     * Index 0 of the stored list is treated as the last destination, and an empty list gives null.
     */
    override fun getLastDestination(): PlaceDestination? {
        val destList = toozieParameters.getPlaceDestinationsList()
        return if (destList.isEmpty()) {
            null
        } else {
            destList[0]
        }
    }

    /**
     * Trims to the first count entries before removing duplicates, so the result can be shorter
     * than count: with count 3 and coordinates A, A, B, C it returns A, B. A negative count makes
     * subList throw.
     */
    override fun getDestinationsList(count: Int): List<PlaceDestination>? {
        val destList = toozieParameters.getPlaceDestinationsList()
        var listWithExactSize = if (destList.size >= count) {
            destList.subList(0, count)
        } else {
            destList
        }
        // keeps only the first destination for each coordinate pair
        var set = HashSet<String>()
        return listWithExactSize.filter { set.add("${it.lat} ${it.lng}") }
    }

    override fun saveLastLocation(customCoordinate: CustomCoordinate) {
        toozieParameters.saveLastLocation(customCoordinate)
    }

    override fun getLastLocation(): CustomCoordinate? {
        return toozieParameters.getLastLocation()
    }
}
