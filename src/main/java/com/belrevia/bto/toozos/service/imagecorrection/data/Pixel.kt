package com.belrevia.bto.toozos.service.imagecorrection.data

import java.io.Serializable

/**
 * A source pixel position in the image. Both fields default to 0, so the class also gets the
 * no-argument constructor that Kryo needs.
 */
data class Pixel(val x: Int = 0, val y: Int = 0) : Serializable
