/*
 * Provides a reusable error panel whose concrete layout file comes from a subclass. Each
 * constructor calls init, which inflates that layout into this view and binds six child views by
 * fixed IDs. The retry and cancel clicks are passed to an optional listener. setError then adjusts
 * the icon, title, subtitle and cancel visibility to match the error type.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible

abstract class BaseErrorLayout : FrameLayout {

    private lateinit var imageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var retryButton: TextView
    private lateinit var cancelButton: TextView
    private lateinit var space: Space
    /**
     * When this is null, retry and cancel clicks are silently dropped.
     */
    var errorListener: ErrorListener? = null

    enum class ErrorType {
        NETWORK,
        UNKNOWN
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * This runs inside the superclass constructors, before subclass properties are set, so it
     * should return a constant and not read subclass state.
     */
    abstract fun getLayoutRes(): Int

    fun init() {
        // The inflated layout must contain every ID bound below; a missing one fails when it is
        // assigned to its non-null field.
        val view = LayoutInflater.from(context).inflate(getLayoutRes(), this)
        imageView = view.findViewById(R.id.imageView)
        titleTextView = view.findViewById(R.id.titleTextView)
        subTitleTextView = view.findViewById(R.id.subTitleTextView)
        retryButton = view.findViewById(R.id.retryButton)
        cancelButton = view.findViewById(R.id.cancelButton)
        space = view.findViewById(R.id.space)

        retryButton.setOnClickListener {
            errorListener?.onRetry()
        }

        cancelButton.setOnClickListener {
            errorListener?.onCancel()
        }
    }

    private var errorType : ErrorType? = null

    fun setError(errorType: ErrorType?, text: String) {
        this.errorType = errorType
        // NETWORK hides the cancel button and its spacer, leaving only retry, while UNKNOWN shows
        // both. A null type stores null and leaves the current views unchanged.
        when(errorType) {
            ErrorType.NETWORK -> {
                imageView.setImageResource(R.drawable.ic_navigation_error_type_network)
                titleTextView.setText(R.string.network_error)
                subTitleTextView.text = text
                space.makeGone()
                cancelButton.makeGone()
            }
            ErrorType.UNKNOWN -> {
                imageView.setImageResource(R.drawable.ic_navigation_error_type_unknown)
                titleTextView.setText(R.string.error_occurred)
                subTitleTextView.text = text
                space.makeVisible()
                cancelButton.makeVisible()
            }
            null -> {}
        }
    }

    interface ErrorListener {
        fun onCancel()
        fun onRetry()
    }
}
