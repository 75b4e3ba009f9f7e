package tooz.bto.toozifier.frame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.belrevia.bto.lib.R
import java.io.ByteArrayOutputStream
import tooz.bto.common.Constants

/**
 * Toolkit that holds some utilities for views and frames.
 * Responsibilities:
 * - converting views and bitmaps to byte arrays ([ByteArray])
 */
object FrameUtil {

    const val COMPRESS_QUALITY = 50
    val COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

    /** {@link View} to byte array.
     * For this, first the {@link View} is set to the prompt size. Then, the {@link View}
     * is compressed to a JPEG image. The image is converted to a byte array.
     *
     * If there's no background set, a default one is assigned to the view.
     */
    @Throws(NullPointerException::class, IndexOutOfBoundsException::class)
    fun getPromptFrameBytes(view: View): ByteArray {

        // Set default background if none exist
        if (view.background == null) {
            // JPEG has no alpha channel, so a view without a background gets an opaque fill. A
            // background the caller already set is kept. This changes the caller's view.
            view.setBackgroundColor(view.context.getColor(R.color.background_prompt))
        }

        // Should always be of the prompt size for notification
        setViewSizeForPrompt(view)

        // Measure and layout must run first. Otherwise width or height can be 0, and createBitmap
        // throws for a zero size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the view and its children onto the bitmap through the canvas.
        view.draw(canvas)

        val byteArray = compress(bitmap)
        // Recycle only after compress has produced the byte array. This overload created the
        // bitmap, so it also frees it.
        bitmap.recycle()

        return byteArray
    }
    /** {@link Bitmap} to byte array.
     * The {@link Bitmap} is compressed to a JPEG image.
     * The image is converted to a byte array.
     */
    fun getPromptFrameBytes(bitmap: Bitmap): ByteArray {
        // The bitmap is compressed at its own size with no resizing. It is not recycled, so the
        // caller still owns it.
        return compress(bitmap)
    }

    /** {@link View} to byte array.
     * For this, first the {@link View} is set to the focus size. Then, the {@link View}
     * is compressed to a JPEG image. The image is converted to a byte array.
     *
     * If there's no background set, a default one is assigned to the view.
     */
    @Throws(NullPointerException::class, IndexOutOfBoundsException::class)
    fun getFocusFrameBytes(view: View): ByteArray {

        // Set default background if none exist
        if (view.background == null) {
            view.setBackgroundColor(view.context.getColor(R.color.background_focus))
        }

        // Should always be of the focus size for cards or screens
        setViewSizeForFocus(view)

        // Same steps as the prompt overload, but with the focus size and the focus background
        // colour.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val byteArray = compress(bitmap)
        bitmap.recycle()

        return byteArray
    }

    /** {@link Bitmap} to byte array.
     * The {@link Bitmap} is compressed to a JPEG image.
     * The image is converted to a byte array.
     */
    fun getFocusFrameBytes(bitmap: Bitmap): ByteArray {
        return compress(bitmap)
    }

    /**
     * Sets the view to the focus size used for cards or screens.
     */
    @Throws(NullPointerException::class, IndexOutOfBoundsException::class)
    private fun setViewSizeForFocus(view: View): View {
        return setViewSize(view, Constants.FOCUS_VIEW_WIDTH, Constants.FOCUS_VIEW_HEIGHT)
    }

    /**
     * Sets the view to the prompt size used for notifications.
     */
    @Throws(NullPointerException::class, IndexOutOfBoundsException::class)
    private fun setViewSizeForPrompt(view: View): View {
        return setViewSize(view, Constants.PROMPT_VIEW_WIDTH, Constants.PROMPT_VIEW_HEIGHT)
    }

    /**
     * Set size of view.
     */
    @Throws(NullPointerException::class, IndexOutOfBoundsException::class)
    private fun setViewSize(view: View, width: Int, height: Int): View {
        // EXACTLY forces the given size whatever the layout params say. The Constants width and
        // height become measuredWidth and measuredHeight.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Keeps the current left and top, and sizes the bounds from the measure pass. Without
        // layout, width and height keep their old values.
        view.layout(
            view.left,
            view.top,
            view.left + view.measuredWidth,
            view.top + view.measuredHeight
        )

        return view
    }

    /** {@link Bitmap} to byte array.
     * The {@link Bitmap} is compressed to a JPEG image.
     * The image is converted to a byte array.
     */
    private fun compress(bitmap: Bitmap): ByteArray {
        // use closes the stream even if compress throws. The return inside use runs after the
        // bytes are copied out.
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(
                COMPRESS_FORMAT,
                COMPRESS_QUALITY,
                stream
            )
            return stream.toByteArray()
        }
    }
}
