/*
 * A settings row that inflates an icon, a title and a switch into itself. Callers style the public
 * icon and title directly. The switch is reached only through a checked-state setter and a
 * listener.
 */
package com.belrevia.bto.toozos.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrevia.bto.toozos.R

class SwitchableSettingsItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var icon: ImageView
    lateinit var title: TextView
    private lateinit var settingsSwitch: SwitchCompat

    init {
        View.inflate(context, R.layout.switchable_settings_item, this)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        settingsSwitch = findViewById(R.id.settings_switch)
    }

    /**
     * The switch's callback is wrapped so the caller gets only the new checked flag. The listener
     * also fires when setSwitchEnabled changes the checked state.
     */
    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        settingsSwitch.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        settingsSwitch.isChecked = enabled
    }
}
