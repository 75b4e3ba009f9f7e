/*
 * Fixed image dimensions for distortion correction; PIXEL_COUNT equals 400 × 640.
 */
package com.belrevia.bto.toozos.service.imagecorrection

object Constants {
    const val PIXEL_COUNT = 256000
    const val IMAGE_WIDTH = 400
    const val IMAGE_HEIGHT = 640
    const val KRYO_FILE_NAME = "data.kry"
}
