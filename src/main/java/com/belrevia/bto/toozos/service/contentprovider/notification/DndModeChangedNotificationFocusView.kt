/*
 * Holds the focus frame for the DND change card. Each constructor inflates
 * dnd_notification_focus_view into this FrameLayout and binds the title, icon and message-preview
 * children, which DndModeChangedContentProvider then fills with text and an image. All three
 * constructors repeat the same steps, so the lateinit fields are set whichever constructor is
 * used.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belrevia.bto.toozos.R

class DndModeChangedNotificationFocusView : FrameLayout {

    lateinit var titleView: AppCompatTextView
    lateinit var iconView: AppCompatImageView
    lateinit var messagePreviewView: AppCompatTextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.dnd_notification_focus_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }
    /**
     * These constructors are the forms used for inflation from XML; attrs and defStyleAttr only
     * reach FrameLayout and do not affect the children.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.dnd_notification_focus_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.dnd_notification_focus_view, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }
}
