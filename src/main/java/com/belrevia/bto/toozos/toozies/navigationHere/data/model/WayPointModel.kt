/*
 * Holds a waypoint's icon resource id, title and margin text.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

class WayPointModel(val iconRes: Int, val title: String, val margin: String)
