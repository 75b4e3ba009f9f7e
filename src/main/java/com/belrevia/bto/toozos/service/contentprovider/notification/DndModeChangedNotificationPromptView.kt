/*
 * Provides a prompt layout whose title, icon and message preview views are public, so callers can
 * fill them in. Each constructor inflates dnd_notification_prompt_view into this FrameLayout and
 * then looks up the three child views. As a result, every lateinit field is set before any
 * constructor returns.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belrevia.bto.toozos.R

class DndModeChangedNotificationPromptView : FrameLayout {

    /**
     * Bound from R.id.title; the lookup only succeeds because the layout was inflated into this
     * view first.
     */
    lateinit var titleView: AppCompatTextView
    lateinit var iconView: AppCompatImageView
    lateinit var messagePreviewView: AppCompatTextView

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.dnd_notification_prompt_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.dnd_notification_prompt_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }

    /**
     * Same inflate-and-bind steps as the shorter constructors, with defStyleAttr passed on to
     * FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.dnd_notification_prompt_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)

    }
}
