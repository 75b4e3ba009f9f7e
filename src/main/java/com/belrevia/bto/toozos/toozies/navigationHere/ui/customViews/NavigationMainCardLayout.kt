/*
 * Shows a status card for the navigation flow, with a text and an icon on both a focus view and a
 * prompt view. Callers set the state property, and its setter calls updateState. updateState takes
 * a two-entry string array for the texts and picks one of two icons. The init block inflates the
 * layout, looks up the child views and sets theme-wrapped icons. It then assigns WAITING so the
 * card opens with text in place.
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

class NavigationMainCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CardLayout {
    /**
     * Each state maps to its own string array resource in updateState.
     */
    enum class State {
        WAITING, CALCULATING, ROUTE_CALCULATION_FAILED, ROUTE_CALCULATION_CANCELED,
        NAVIGATION_STOPPED, LOCATION_NOT_FOUND, NAVIGATION_STARTED, UNKNOWN_LOCATION, UNKNOWN_COMMAND
    }

    override val focusView: View
    override val promptView: View
    private val focusViewIconImageView: ImageView
    private val focusViewTextView: TextView
    private val promptViewIconImageView: ImageView
    private val promptViewTextView: TextView

    /**
     * The setter runs on every assignment, even when the value is unchanged, so assigning the same
     * state again redraws the texts and icons. The initializer above does not run the setter.
     */
    var state = State.WAITING
        set(value) {
            field = value
            updateState(value)
        }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_navigation_main_card, this)

        focusView = view.findViewById(R.id.focusView)
        promptView = view.findViewById(R.id.promptView)
        focusViewIconImageView = view.findViewById(R.id.focusViewIconImageView)
        focusViewTextView = view.findViewById(R.id.focusViewTextView)
        promptViewIconImageView = view.findViewById(R.id.promptViewIconImageView)
        promptViewTextView = view.findViewById(R.id.promptViewTextView)

        // The icons set here are replaced when init assigns the state at its end, because
        // updateState always calls setImage.
        val wrappedFocusContext = ContextThemeWrapper(context, R.style.NavigationInstructionIconFrameStyle)
        focusViewIconImageView.setImageDrawable(
            VectorDrawableCompat.create(
                resources, R.drawable.ic_nav_destination_big, wrappedFocusContext.theme
            )
        )

        val wrappedPromptContext = ContextThemeWrapper(context, R.style.NavigationInstructionIconDefaultStyle)
        promptViewIconImageView.setImageDrawable(
            VectorDrawableCompat.create(
                resources, R.drawable.ic_nav_destination_small, wrappedPromptContext.theme
            )
        )

        // This explicit assignment is what runs the setter for the first time. Without it both
        // text views would stay empty until a caller set a state.
        state = State.WAITING
    }

    /**
     * Entry 0 goes to the focus view and entry 1 to the prompt view. Every array used here needs
     * at least two entries, or indexing throws.
     */
    private fun setTitle(stringArrayResId: Int) {
        val array = context.resources.getStringArray(stringArrayResId)
        focusViewTextView.text = array[0]
        promptViewTextView.text = array[1]
    }

    private fun updateState(state: State) {
        when (state) {
            State.WAITING -> setTitle(R.array.waiting_for_navigation)
            State.CALCULATING -> setTitle(R.array.calculating)
            State.ROUTE_CALCULATION_FAILED -> setTitle(R.array.route_calculation_failed)
            State.ROUTE_CALCULATION_CANCELED -> setTitle(R.array.route_calculation_canceled)
            State.NAVIGATION_STOPPED -> setTitle(R.array.navigation_has_stopped)
            State.NAVIGATION_STARTED -> setTitle(R.array.navigation_has_started)
            State.LOCATION_NOT_FOUND -> setTitle(R.array.location_not_found)
            State.UNKNOWN_LOCATION -> setTitle(R.array.unknown_location)
            State.UNKNOWN_COMMAND -> setTitle(R.array.unknown_command)
            else -> {
            }
        }
        // Only WAITING gets the destination icon. Every other state, including the failure and
        // unknown states, gets the calculating icon.
        if (state == State.WAITING) setImage(R.drawable.ic_nav_destination_big) else setImage(R.drawable.ic_nav_calculating_big)
    }

    /**
     * Both views receive the same resource through setImageResource, with no theme wrapper
     * involved.
     */
    private fun setImage(drawable: Int) {
        focusViewIconImageView.setImageResource(drawable)
        promptViewIconImageView.setImageResource(drawable)
    }
}
