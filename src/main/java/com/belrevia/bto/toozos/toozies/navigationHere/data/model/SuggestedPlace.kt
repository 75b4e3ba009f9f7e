/*
 * Represents a suggested place with a title, an optional address and a coordinate, and is
 * Serializable.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import com.here.android.mpa.common.GeoCoordinate

import java.io.Serializable

class SuggestedPlace(val title: String, val address: String?, val customCoordinate: CustomCoordinate) : Serializable {

    /**
     * Accepts a HERE GeoCoordinate by passing it to the CustomCoordinate constructor.
     */
    constructor(title: String, address: String?, geoCoordinate: GeoCoordinate) :
            this(title, address, CustomCoordinate(geoCoordinate))

}
