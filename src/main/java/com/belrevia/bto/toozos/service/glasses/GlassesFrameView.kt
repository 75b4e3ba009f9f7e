/*
 * Custom view that stacks three image planes from one inflated layout: a home image, a
 * focused-card image with battery text, and a prompt overlay with a title, an icon and a blurred
 * background. Callers push image bytes through the set methods and clear planes with the remove
 * methods. The prompt background is made by blurring whichever of the focused or home images holds
 * a bitmap. Focus or home content should therefore be set before a prompt is shown.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.makeInvisible
import com.belrevia.bto.toozos.extensions.makeVisible

import jp.wasabeef.blurry.Blurry

import timber.log.Timber

class GlassesFrameView : FrameLayout {
    private val promptImage: ImageView
    private val frontImage: ImageView
    private val homeImage: ImageView
    private val promptBackground: ImageView
    private val txtPromptTitle: TextView
    private val imgPromptHeaderIcon: ImageView
    private val layoutPrompt: FrameLayout
    private val txtFrontBatteryPercentage: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors delegate here, so inflation and child lookup run once on every
     * construction path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.frame_container, this, true)
        promptImage = view.findViewById(R.id.img_frame_prompt)
        frontImage = view.findViewById(R.id.img_frame_front)
        homeImage = view.findViewById(R.id.img_frame_home)
        promptBackground = view.findViewById(R.id.img_frame_prompt_background)
        txtPromptTitle = view.findViewById(R.id.txt_prompt_title)
        imgPromptHeaderIcon = view.findViewById(R.id.img_prompt_icon)
        layoutPrompt = view.findViewById(R.id.layout_prompt)
        txtFrontBatteryPercentage = view.findViewById(R.id.txt_frame_status_battery_percentage)
    }

    /**
     * Decodes the whole byte array as a bitmap; BitmapFactory returns null for bytes it cannot
     * decode, which leaves the image blank.
     */
    fun setHomeScreenContent(bytes: ByteArray, batteryPercentage: Int) {
        Timber.tag("TESTHOMESCREEN").d("setHomeScreenContent")
        homeImage.makeVisible()
        // The battery label is shared with the focus screen, so the later of the two set calls
        // wins; for example, 87 shows as "87%".
        txtFrontBatteryPercentage.text = "$batteryPercentage%"
        homeImage.setImageBitmap(
            BitmapFactory.decodeByteArray(
                bytes, 0, bytes.size
            )
        )
    }

    fun setPromptScreenContent(bytes: ByteArray?, title: String, icon: ByteArray?) {
        // The prompt image and icon are replaced only when prompt bytes are given; with null bytes
        // the previous image and icon stay.
        if (bytes != null) {
            Timber.tag("TESTHOMESCREEN").d("setPromptScreenContent")
            promptImage.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    bytes, 0, bytes.size
                )
            )

            // A missing icon falls back to the default prompt drawable.
            if (icon == null) {
                imgPromptHeaderIcon.setImageResource(R.drawable.prompt_icon_default)
            } else {
                imgPromptHeaderIcon.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.size))
            }
        }

        promptBackground.makeVisible()
        layoutPrompt.makeVisible()

        // Blur the focused card if present, otherwise the home screen, as the prompt background
        if (promptBackground.drawable == null) {
            val frontDrawableBitmap = frontImage.drawable
            val homeDrawableBitmap = homeImage.drawable
            if (frontDrawableBitmap != null && (frontDrawableBitmap as BitmapDrawable).bitmap != null) {
                // The focused card takes precedence over home. It is blurred with radius 10, while
                // the home image uses the library's default radius.
                Blurry.with(context).radius(10).capture(frontImage).into(promptBackground)
                txtPromptTitle.text = title
                // The title is set here because this early return skips the shared assignment
                // below.
                return
            } else if (homeDrawableBitmap != null && (homeDrawableBitmap as BitmapDrawable).bitmap != null) {
                Blurry.with(context).capture(homeImage).into(promptBackground)
            }
        }
        txtPromptTitle.text = title
    }

    fun setFocusScreenContent(bytes: ByteArray, batteryPercentage: Int) {
        frontImage.makeVisible()
        Timber.tag("TESTHOMESCREEN").d("setFocusScreenContent")
        txtFrontBatteryPercentage.text = "$batteryPercentage%"
        frontImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    /**
     * Hides and clears the focused image, so a later prompt blurs the home image instead.
     */
    fun removeFocusScreenContent() {
        Timber.tag("TESTHOMESCREEN").d("removeFocusScreenContent")
        frontImage.makeInvisible()
        frontImage.setImageBitmap(null)
    }

    /**
     * Emptying the background drawable lets the next prompt capture a new blur.
     */
    fun removePromptScreenContent() {
        Timber.tag("TESTHOMESCREEN").d("removePromptScreenContent")
        layoutPrompt.makeInvisible()
        promptBackground.makeInvisible()
        promptImage.setImageBitmap(null)
        promptBackground.setImageDrawable(null)
    }

    /**
     * Once home is cleared, only the focused image remains as a blur source for prompts.
     */
    fun removeHomeScreenContent() {
        Timber.tag("TESTHOMESCREEN").d("removeHomeScreenContent")
        homeImage.setImageBitmap(null)
        homeImage.makeInvisible()
    }
}
