/*
 * Defines the storage contract for navigation destinations and the last location, and
 * NavigationHereLocalRepository implements it over ToozieParameters. Its nullable return types let
 * an implementation report that nothing is stored.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data

import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination

interface NavigationHereRepository {
    fun saveDestination(placeDestination: PlaceDestination)
    fun getLastDestination(): PlaceDestination?
    fun getDestinationsList(count: Int): List<PlaceDestination>?
    fun saveLastLocation(customCoordinate: CustomCoordinate)
    fun getLastLocation(): CustomCoordinate?
}
