/*
 * Reduces a new display frame to the smallest region that changed since the previous frame.
 * makeDiff decodes both encoded frames with one shared set of decode options and copies their
 * pixels into arrays. getDiffRectangle finds the inclusive bounds of the differing pixels in four
 * scans. That region is cropped from the current frame and re-encoded as PNG together with its
 * top-left offset.
 */
package com.belrevia.bto.toozos.service.bluetooth

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * It finds the rectangle that includes the changes between two frames.
 */
object FrameDiffMaker {

    /**
     * Frames are assumed to decode to 400 by 640 pixels, because the pixel arrays are indexed with
     * these constants and not with the decoded size.
     */
    private const val frameWidth = 400
    private const val frameHeight = 640

    private val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()

    init {
        bitmapOptions.inBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        bitmapOptions.inSampleSize = 1
    }

    data class Diff(var x: Int, var y: Int, var payload: ByteArray)
    data class Rectangle(val top: Int, val left: Int, val bottom: Int, val right: Int)

    fun makeDiff(lastPayload: ByteArray?, currentPayLoad: ByteArray): Diff {

        if (lastPayload == null) {
            // With no previous frame, the whole payload is returned at offset 0,0.
            return Diff(0, 0, currentPayLoad)
        }

        val previousBitmap = BitmapFactory.decodeByteArray(lastPayload, 0, lastPayload.size, bitmapOptions)
        /**
         * Pixels are copied out before the next decode, because both decodes may write into the
         * same reused inBitmap.
         */
        val frame0Pix = getBitmapPixels(previousBitmap)

        val currentBitmap = BitmapFactory.decodeByteArray(currentPayLoad, 0, currentPayLoad.size, bitmapOptions)
        val frame1Pix = getBitmapPixels(currentBitmap)

        val diffRectangle = getDiffRectangle(frame0Pix, frame1Pix, frameWidth, frameHeight)
        /**
         * When bottom is above top, no pixel differs and the full payload is returned.
         */
        if (diffRectangle.bottom < diffRectangle.top) {
            return Diff(0, 0, currentPayLoad)
        }

        with(diffRectangle) {
            // The bounds are inclusive, so one is added: left 1 and right 5 give a width of 5.
            val diffBitmap = cropBitmap(currentBitmap, left, top, right - left + 1, bottom - top + 1)
            return Diff(left, top, toByteArray(diffBitmap))
        }
    }

    private fun cropBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(bitmap, x, y, width, height)
    }

    private fun toByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, and the cropped bitmap is recycled once its bytes are taken.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        bitmap.recycle()
        return byteArray
    }

    /**
     * Finds the bounds of the area where the two frames differ,
     * scanning from the top, the left, the bottom and the right in turn.
     */
    private fun getDiffRectangle(lastFrame: IntArray, currentFrame: IntArray, width: Int, height: Int): Rectangle {
        // These start values mean that no difference was found, and bottom stays below top unless
        // a scan finds a pixel.
        var top: Int = height
        var left: Int = width
        var right: Int = -1
        var bottom: Int = -1

        // The first differing pixel in row-major order fixes top exactly and seeds the other three
        // bounds.
        l1@for (y in 0 until height) {

            for (x in 0 until width) {
                val compareBitIndex = y * width + x

                if (lastFrame[compareBitIndex] != currentFrame[compareBitIndex]) {
                    top = minOf(top, y)
                    left = minOf(left, x)
                    bottom = maxOf(bottom, y)
                    right = maxOf(right, x)
                    break@l1
                }
            }
        }

        // With differences at (5,2) and (1,7), the seed is x 5, y 2, and this scan finds column 1
        // at row 7, so left becomes 1 and bottom becomes 7.
        l3@for (x in 0 until left) {

            for (y in top until height) {
                val compareBitIndex = y * width + x

                if (lastFrame[compareBitIndex] != currentFrame[compareBitIndex]) {
                    left = minOf(left, x)
                    bottom = maxOf(bottom, y)
                    break@l3
                }
            }
        }

        // Scanning upward from the last row, the first differing row below bottom becomes the new
        // bottom.
        l5@for (y in height - 1 downTo bottom + 1) {
            for (x in left until width) {
                val compareBitIndex = y * width + x

                if (lastFrame[compareBitIndex] != currentFrame[compareBitIndex]) {
                    bottom = maxOf(bottom, y)
                    right = maxOf(right, x)
                    break@l5
                }
            }
        }

        // The rows top through bottom are final here, so only the columns right of right are
        // checked.
        l6@for (x in width - 1 downTo right + 1) {

            if (top <= bottom) {
                for (y in top..bottom) {
                    val compareBitIndex = y * width + x

                    if (lastFrame[compareBitIndex] != currentFrame[compareBitIndex]) {
                        right = maxOf(right, x)
                        break@l6
                    }
                }
            }
        }
        return Rectangle(top, left, bottom, right)
    }

    /**
     * Parsing bitmap image to int array
     *
     * @param bitmap image that is going to be parsed
     * @return array of pixels containing parsed image
     */
    private fun getBitmapPixels(bitmap: Bitmap): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

}
