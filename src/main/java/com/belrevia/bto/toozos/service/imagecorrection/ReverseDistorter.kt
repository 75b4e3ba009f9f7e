/*
 * Injectable entry point that applies a given table's transform to a bitmap and returns the new
 * bitmap.
 */
package com.belrevia.bto.toozos.service.imagecorrection

import android.graphics.Bitmap

import javax.inject.Inject

class ReverseDistorter @Inject constructor() {
    fun reverseDistort(image: Bitmap, table: ReverseDistortionTable): Bitmap {
        return table.transform(image)
    }
}
