/*
 * Builds a settings row by inflating settings_item into itself and exposing its icon, title,
 * indicator and overlay views. The first three are filled from SettingsItem styleable attributes;
 * the overlay is only looked up here.
 */
package com.belrevia.bto.toozos.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrevia.bto.toozos.R

class SettingsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var icon: ImageView
    lateinit var title: TextView
    lateinit var indicator: ImageView
    lateinit var overlay: FrameLayout

    init {
        View.inflate(context, R.layout.settings_item, this)
        icon = findViewById(R.id.icon) as ImageView
        title = findViewById(R.id.title) as TextView
        indicator = findViewById(R.id.indicator) as ImageView
        overlay = findViewById(R.id.overlay) as FrameLayout

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem)

            // Indices into R.styleable.SettingsItem
            title.text = typedArray.getText(2)

            val drawableResId = typedArray.getResourceId(1, -1)
            if (drawableResId != -1) {
                icon.setImageResource(drawableResId)
            }

            // The indicator defaults to visible and is set to GONE only when the attribute is
            // explicitly false.
            if (typedArray.getBoolean(3, true)) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }

            // Recycling hands the TypedArray back to the framework, so it must not be read after
            // this.
            typedArray.recycle()
        }
    }
}
