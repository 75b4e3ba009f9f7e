/*
 * A FrameLayout for the call prompt that exposes only the caller text and one round image.
 * CallContentProvider fills the image with either the photo or the state icon.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.belrevia.bto.toozos.R

import de.hdodenhof.circleimageview.CircleImageView

class CallNotificationPromptView : FrameLayout {
    lateinit var messagePreviewView: AppCompatTextView
    lateinit var iconView: CircleImageView

    init {
        View.inflate(context, R.layout.call_notification_prompt_view, this)

        // iconView is bound to the notification_prompt_image id, the same id the focus view uses
        // for its photo.
        iconView = findViewById(R.id.notification_prompt_image)
        messagePreviewView = findViewById(R.id.message_preview)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
