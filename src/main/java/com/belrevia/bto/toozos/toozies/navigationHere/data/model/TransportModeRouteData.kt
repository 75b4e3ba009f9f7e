/*
 * Pairs a route byte chunk with a routing transport mode.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import com.here.android.mpa.routing.RouteOptions

class TransportModeRouteData(val byteArrayChunk: ByteArrayChunk, val transportMode: RouteOptions.TransportMode)
