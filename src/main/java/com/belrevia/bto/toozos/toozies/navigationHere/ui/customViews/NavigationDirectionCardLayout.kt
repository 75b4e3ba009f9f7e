/*
 * Shows one turn-by-turn instruction as a card with two parallel views, a focus view and a prompt
 * view, which CardLayout exposes as focusView and promptView. Each view has a distance label and
 * an icon, and only the focus view also shows the instruction text. The init block inflates the
 * layout into this FrameLayout and looks up every child view once. setModel then rounds the
 * distance and compares what it would show with what the last call showed, and it touches the
 * views only when that differs.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.visibleOrGone
import com.belrevia.bto.toozos.toozies.navigationHere.ui.model.NavigationInstructionUiModel

/**
 * The child view fields are non-null vals set in init, so every ID looked up there must exist in
 * layout_navigation_direction_card.
 */
class NavigationDirectionCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CardLayout {
    override val focusView: View
    override val promptView: View
    private val focusViewMarginTextView: TextView
    private val focusViewIconImageView: ImageView
    private val focusViewInstructionsTextView: TextView
    private val promptViewMarginTextView: TextView
    private val promptViewIconImageView: ImageView

    /**
     * Holds what the last model showed: distance text and its visibility, icon and instruction.
     * It starts as null, so the first model always renders.
     */
    private var previousShown: List<Any>? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_navigation_direction_card, this)

        focusView = view.findViewById(R.id.focusView)
        promptView = view.findViewById(R.id.promptView)
        focusViewMarginTextView = view.findViewById(R.id.focusViewMarginTextView)
        focusViewIconImageView = view.findViewById(R.id.focusViewIconImageView)
        focusViewInstructionsTextView = view.findViewById(R.id.focusViewInstructionsTextView)
        promptViewMarginTextView = view.findViewById(R.id.promptViewMarginTextView)
        promptViewIconImageView = view.findViewById(R.id.promptViewIconImageView)
    }

    fun setModel(navigationInstructionUiModel: NavigationInstructionUiModel) {
        // A negative distance means there is no distance to show, and hasDistance is passed to
        // visibleOrGone for both labels. Rounding uses Long integer division: 1210 becomes 1260 /
        // 100 * 100 = 1200, 230 becomes 255 / 50 * 50 = 250, and 74 becomes 79 / 10 * 10 = 70.
        // Exactly 1000 falls in the 50 m band and stays 1000, and exactly 100 falls in the 10 m
        // band and stays 100.
        val hasDistance = navigationInstructionUiModel.distance >= 0

        // Round to 100 m above 1 km, to 50 m above 100 m, otherwise to 10 m
        val distance =
            if (navigationInstructionUiModel.distance > 1000) (navigationInstructionUiModel.distance + 50) / 100 * 100
            else if (navigationInstructionUiModel.distance > 100) (navigationInstructionUiModel.distance + 25) / 50 * 50
            else (navigationInstructionUiModel.distance + 5) / 10 * 10

        // Only a raw distance of exactly 0 gives "Now". Distances from 1 to 4 round down to 0 and
        // show "0m".
        val distanceString = if (navigationInstructionUiModel.distance == 0L) "Now" else "${distance}m"

        // Rounding absorbs small moves. For example, 1210 and 1240 both become 1200, so a second
        // model with the same icon and instruction is dropped. 1260 becomes 1300 and renders.
        val shown = listOf(distanceString, hasDistance, navigationInstructionUiModel.iconResource, navigationInstructionUiModel.instruction)
        // List equality compares the four entries one by one. The check runs before any view is
        // changed, so a repeated model leaves the card exactly as it was.
        if (shown == previousShown) return
        // The snapshot is stored only on the rendering path, so the next comparison is always
        // against the state currently on screen.
        previousShown = shown
        focusViewMarginTextView.visibleOrGone(hasDistance)
        promptViewMarginTextView.visibleOrGone(hasDistance)

        focusViewMarginTextView.text = distanceString
        promptViewMarginTextView.text = distanceString

        // An iconResource of -1 skips the icon update. Both image views keep whatever drawable
        // they already had, while the distance and instruction text still change.
        if (navigationInstructionUiModel.iconResource != -1) {
            // The same vector resource is created twice, each time against a different theme
            // overlay, so one icon can take a different style in the focus view and in the prompt
            // view. A new drawable is built on every rendered model.
            val wrappedFocusContext = ContextThemeWrapper(context, R.style.NavigationInstructionIconFrameStyle)
            val focusDrawable = VectorDrawableCompat.create(
                resources, navigationInstructionUiModel.iconResource, wrappedFocusContext.theme
            )
            focusViewIconImageView.setImageDrawable(focusDrawable)

            val wrappedPromptContext = ContextThemeWrapper(context, R.style.NavigationInstructionIconDefaultStyle)
            val promptDrawable = VectorDrawableCompat.create(
                resources, navigationInstructionUiModel.iconResource, wrappedPromptContext.theme
            )
            promptViewIconImageView.setImageDrawable(promptDrawable)
        }

        // The prompt view has no instruction field, so only the focus view receives the text.
        focusViewInstructionsTextView.text = navigationInstructionUiModel.instruction
    }
}
