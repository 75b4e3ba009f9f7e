/*
 * Undoes an image distortion with a per-channel lookup table. Each output pixel takes its red,
 * green and blue values from the averages of the source pixels listed for that channel. The output
 * is always a new 400 × 640 bitmap.
 */
package com.belrevia.bto.toozos.service.imagecorrection

import android.graphics.Bitmap
import android.graphics.Color

import com.belrevia.bto.toozos.service.imagecorrection.Constants.IMAGE_HEIGHT
import com.belrevia.bto.toozos.service.imagecorrection.Constants.IMAGE_WIDTH
import com.belrevia.bto.toozos.service.imagecorrection.Constants.PIXEL_COUNT
import com.belrevia.bto.toozos.service.imagecorrection.data.Pixel

import java.io.Serializable

class ReverseDistortionTable() : Serializable {
    /**
     * Indexed by y * IMAGE_WIDTH + x. Each entry lists the source coordinates that feed that
     * output pixel's channel. A null or empty entry yields 0.
     */
    var red: Array<Array<Pixel>?> = arrayOfNulls(PIXEL_COUNT)
    var green: Array<Array<Pixel>?> = arrayOfNulls(PIXEL_COUNT)
    var blue: Array<Array<Pixel>?> = arrayOfNulls(PIXEL_COUNT)

    /**
     * Sums all three channels over the listed pixels, then divides each sum by the count as an
     * integer, which truncates. For example, red values 10 and 15 give 12. Coordinates outside the
     * source bitmap make getPixel throw.
     */
    private fun calPixelAverage(pixels: Array<Pixel>?, image: Bitmap):IntArray {
        val rgb = intArrayOf(0, 0, 0);
        pixels?.let { inputPixel ->
            if (inputPixel.isNotEmpty()) {
                inputPixel.forEach { pixel ->
                    val originalColor = image.getPixel(pixel.x, pixel.y)
                    rgb[0] += Color.red(originalColor)
                    rgb[1] += Color.green(originalColor)
                    rgb[2] += Color.blue(originalColor)
                }
                for (index in 0..2) {
                    rgb[index] /= inputPixel.size
                }
            }
        }
        return rgb;
    }

    fun transform(image: Bitmap): Bitmap {
        // The output size is fixed and does not depend on the input bitmap's size.
        val resultImage = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        for (x in 0 until IMAGE_WIDTH) {
            for (y in 0 until IMAGE_HEIGHT) {
                val index = y * IMAGE_WIDTH + x

                // Each channel of the output pixel is the average of the source pixels mapped to it
                val rp = calPixelAverage(red[index], image)
                val gp = calPixelAverage(green[index], image)
                val bp = calPixelAverage(blue[index], image)

                // Only the matching channel is kept from each average, so the red table decides
                // red alone, and so on.
                resultImage.setPixel(x, y, Color.rgb(rp[0], gp[1], bp[2]))
            }
        }
        return resultImage
    }
}
