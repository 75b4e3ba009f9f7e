/*
 * A card that shows one pair of glasses: its name, its address and a connection state. The state
 * is drawn by toggling connect, disconnect and try-again buttons, a state icon and a progress
 * indicator. A state can come from the layout attribute at inflation, from a direct applyState
 * call, or from setDevice, which derives it from a Device's flags. Each handled state sets every
 * one of those views, so the last applyState call fully decides what is shown.
 */
package com.belrevia.bto.toozos.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.bluetooth.discovery.Device
import com.belrevia.bto.toozos.databinding.ItemGlassesBinding
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeInvisible
import com.belrevia.bto.toozos.extensions.makeVisible

class ToozBtCard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ItemGlassesBinding = ItemGlassesBinding
            .inflate(LayoutInflater.from(context), this, true)
    private val glassName: TextView = findViewById(R.id.text_name)
    private val address: TextView = findViewById(R.id.text_address)
    private val connect: TextView = findViewById(R.id.button_connect)
    private val disconnect: TextView = findViewById(R.id.button_disconnect)
    private val glassesStateIcon: ImageView = findViewById(R.id.icon_state)
    private val tryAgain: TextView = findViewById(R.id.button_try_again)
    /**
     * This is set only from the layout attribute in init. applyState works on its own parameter
     * and does not update this field.
     */
    private var state: State? = null

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToozBtCard)
            // The first styleable attribute holds the ordinal of the initial state
            state = State.values().first {
                it.ordinal == typedArray.getInt(0, 0)
            }
            typedArray.recycle()
            applyState(state)
        }
    }

    /**
     * Null and FAILED_TO_PAIR fall into the empty else branch and leave every view as it was.
     */
    fun applyState(state: State?) {
        when (state) {
            State.CONNECTED -> {
                disconnect.makeVisible()
                connect.makeGone()
                tryAgain.makeGone()
                setGlassesStateIcon(R.drawable.ic_active)
                glassesStateIcon.makeVisible()
                binding.progressState.makeInvisible()
            }
            State.DISCONNECTED -> {
                connect.makeVisible()
                tryAgain.makeGone()
                disconnect.makeGone()
                setGlassesStateIcon(R.drawable.ic_paired)
                glassesStateIcon.makeVisible()
                binding.progressState.makeInvisible()
            }
            State.NOT_PAIRED -> {
                disconnect.makeGone()
                connect.makeVisible()
                tryAgain.makeGone()
                // Not paired has no state icon, so the icon is hidden rather than given an image.
                glassesStateIcon.makeGone()
                binding.progressState.makeInvisible()
            }
            State.FAILED_TO_CONNECT -> {
                connect.makeGone()
                disconnect.makeGone()
                tryAgain.makeVisible()
                setGlassesStateIcon(R.drawable.ic_alert)
                glassesStateIcon.makeVisible()
                binding.progressState.makeInvisible()
            }
            State.CONNECTING -> {
                connect.makeGone()
                disconnect.makeGone()
                tryAgain.makeGone()
                glassesStateIcon.makeGone()
                binding.progressState.makeVisible()
            }
            else -> {
            }
        }
    }

    /**
     * Later checks override earlier ones, so failedToConnect wins over connected, and connected
     * wins over bonded. For example, a bonded, connected device first gets DISCONNECTED and then
     * CONNECTED. If it also failed, it ends as FAILED_TO_CONNECT.
     */
    fun setDevice(device: Device) {
        if (device.isBonded) {
            applyState(State.DISCONNECTED)
        } else {
            applyState(State.NOT_PAIRED)
        }

        if (device.connected) {
            applyState(State.CONNECTED)
        }

        if (device.failedToConnect) {
            applyState(State.FAILED_TO_CONNECT)
        }

        glassName.text = device.name
        address.text = device.address
    }

    private fun setGlassesStateIcon(@DrawableRes icon: Int) {
        glassesStateIcon.setImageResource(icon)
    }

    enum class State {
        CONNECTED, DISCONNECTED, NOT_PAIRED, FAILED_TO_PAIR, FAILED_TO_CONNECT, CONNECTING
    }
}
