/*
 * Checks that frames reach the glasses through the reverse distortion table once the image
 * correction setting is on. The test builds a table in which every pixel of every channel maps to
 * the top left pixel, so a corrected frame comes out in one colour. By reflection it reaches the
 * GlassImageUtils held by the GlassesManager inside ContentProviderManager, puts that table in and
 * marks it loaded. It then turns the setting on and resends the last frame. NATIVE graphics mode
 * gives BitmapFactory real pixels to decode.
 */
package com.belrevia.bto.toozos.service

import android.graphics.BitmapFactory
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.managers.GlassesManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.imagecorrection.Constants.PIXEL_COUNT
import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistortionTable
import com.belrevia.bto.toozos.service.imagecorrection.data.Pixel
import com.belrevia.bto.toozos.util.GlassImageUtils
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class ImageCorrectionTest {

    /**
     * Reads only fields declared on the receiver's own class, not on its superclasses, and makes
     * the field accessible before it is used.
     */
    private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

    /** A frame of one colour, as the test table makes every frame. */
    private fun plain(frame: FrameData): Boolean {
        val bitmap = BitmapFactory.decodeByteArray(frame.payload, 0, frame.payload.size)
        // Compares every eighth pixel in both directions with pixel (0, 0), so only one pixel in
        // 64 is checked.
        return (0 until bitmap.height step 8).all { y -> (0 until bitmap.width step 8).all { x -> bitmap.getPixel(x, y) == bitmap.getPixel(0, 0) } }
    }

    @Test
    fun framesReachTheGlassesCorrectedOnceTheScreenSettingIsOn() {
        val app = startWithGlasses()
        settle()
        // The glasses' own table (assets/data.kry) is not in the tree: in this one every pixel of
        // every channel comes from the top left pixel.
        val corner = arrayOf(Pixel(0, 0))
        val table = ReverseDistortionTable().apply { red = Array(PIXEL_COUNT) { corner }; green = red; blue = red }
        val glassesManager = ContentProviderManager::class.java.getDeclaredField("glassesManager").apply { isAccessible = true }.get(contentProviders(app))
        val utils = GlassesManager::class.java.getDeclaredField("glassImageUtils").apply { isAccessible = true }.get(glassesManager) as GlassImageUtils
        utils.field("reverseDistortionTable").set(utils, table)
        utils.field("imageCorrectionMapIsLoaded").set(utils, true)
        // The latest frame before the switch is not one colour, so any one-colour frame seen later
        // can only come from the correction.
        assertFalse(plain(Glasses.frames().last()))

        // As the screen settings' switch does: store the state, then ask for the frame again.
        GlassParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).imageCorrectionState = true
        // Resending the last frame makes it go out again under the new setting, without waiting
        // for the content to change.
        app.connectivityManager.messageCommunicator.sendUpdatedLastFrame()
        val seen = mutableMapOf<Int, Boolean>()
        // seen stores plain() per frame index, so each frame is decoded once across the repeated
        // polls. The wait ends when any frame is one colour.
        await("a corrected frame on the glasses", seconds = 20) { Glasses.frames().withIndex().any { (i, f) -> seen.getOrPut(i) { plain(f) } } }
    }
}
