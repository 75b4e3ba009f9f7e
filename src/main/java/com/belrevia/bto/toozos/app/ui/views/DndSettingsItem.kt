/*
 * Builds a settings row by inflating dnd_settings_item into itself, then fills the icon, title and
 * optional subtitle from DndSettingsItem styleable attributes. The child views are looked up once
 * in init and kept public so callers can change them later.
 */
package com.belrevia.bto.toozos.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrevia.bto.toozos.R

class DndSettingsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var icon: ImageView
    lateinit var title: TextView
    lateinit var subTitle: TextView

    init {
        View.inflate(context, R.layout.dnd_settings_item, this)
        icon = findViewById(R.id.icon) as ImageView
        title = findViewById(R.id.title) as TextView
        subTitle = findViewById(R.id.sub_title) as TextView

        // With no attributes, as with the one-argument constructor, the layout's own defaults
        // stand.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DndSettingsItem)

            // Indices into R.styleable.DndSettingsItem
            title.text = typedArray.getText(4)

            val subTitleVisibility = typedArray.getBoolean(2, false)
            val subTitleText = typedArray.getText(3)
            // The subtitle shows only when its flag is true and its text is non-empty. For
            // example, a true flag with no text still hides it as GONE, taking no space.
            if (subTitleVisibility && subTitleText?.isNotEmpty() == true) {
                subTitle.visibility = View.VISIBLE
                subTitle.text = subTitleText
            } else {
                subTitle.visibility = View.GONE
            }

            // -1 marks a missing icon reference and leaves the layout's default image.
            val drawableResId = typedArray.getResourceId(1, -1)
            if (drawableResId != -1) {
                icon.setImageResource(drawableResId)
            }

            typedArray.recycle()
        }
    }
}
