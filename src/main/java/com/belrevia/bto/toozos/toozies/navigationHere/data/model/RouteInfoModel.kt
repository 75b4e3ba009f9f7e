/*
 * Bundles an optional route chunk with an optional destination coordinate and title.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

class RouteInfoModel(val route: ByteArrayChunk?, val destinationLocation: CustomCoordinate?, val destinationTitle: String?)
