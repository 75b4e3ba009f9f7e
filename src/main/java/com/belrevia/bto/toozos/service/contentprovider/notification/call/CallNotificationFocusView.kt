/*
 * A FrameLayout that inflates the call focus layout into itself and exposes its title, photo, icon
 * and caller text views. CallContentProvider fills these views before rendering the frame to
 * bytes.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.belrevia.bto.toozos.R

import de.hdodenhof.circleimageview.CircleImageView

class CallNotificationFocusView : FrameLayout {
    lateinit var titleView: AppCompatTextView
    lateinit var imageView: CircleImageView
    lateinit var iconView: CircleImageView
    lateinit var messagePreviewView: AppCompatTextView

    /**
     * Each secondary constructor runs this after its super call, so context is ready and all four
     * fields are bound however the view is created.
     */
    init {
        View.inflate(context, R.layout.call_notification_focus_view, this)

        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.notification_prompt_image)
        iconView = findViewById(R.id.notification_prompt_icon)
        messagePreviewView = findViewById(R.id.message_preview)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
