/*
 * A toolbar showing the glasses' name, connection status and battery level, built from one of two
 * layouts chosen once at construction. Callers drive it through the IDeviceToolbar methods.
 * setConnectionStatus switches the Bluetooth icon and status text and shows or hides the battery
 * views. setBatteryPercent picks a battery icon by range and writes the percent text. Name and
 * battery updates are logged through Timber.
 */
package com.belrevia.bto.toozos.app.ui.views.deviceToolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belrevia.bto.toozos.R
import timber.log.Timber

class DeviceConnectionToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IDeviceToolbar {

    /**
     * Read once in init and never changed. It decides which layout is inflated, so every view
     * found afterwards belongs to that layout.
     */
    private val modeHome: Boolean
    private val tvConnectionStatus: TextView
    private val tvGlassName: TextView
    private val tvBatteryPercent: TextView
    private val ivBluetoothIcon: ImageView
    private val ivBatteryIcon: ImageView
    /**
     * Nullable and reached with ?., so a layout without a view of this id still lets the other
     * battery views be shown or hidden.
     */
    private var seperator: View? = null
    private val tvBatteryTitle: TextView

    init {
        // Defaults to true both with no attrs and when the attribute is absent, so the home layout
        // is the default.
        modeHome = if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceConnectionToolbar)
            val value = if (typedArray.hasValue(0)) {
                typedArray.getBoolean(0, true)
            } else {
                true
            }
            typedArray.recycle()
            value
        } else {
            true
        }

        LayoutInflater.from(context)
                .inflate(
                        if (modeHome) R.layout.include_dashboard_toolbar else R.layout.include_dashboard_toolbar_settings,
                        this,
                        true
                )
        tvConnectionStatus = findViewById(R.id.tvConnectionStatus)
        tvGlassName = findViewById(R.id.tvGlassName)
        tvBatteryPercent = findViewById(R.id.tvBatteryPercent)
        ivBluetoothIcon = findViewById(R.id.ivBluetoothIcon)
        ivBatteryIcon = findViewById(R.id.ivBatteryIcon)
        seperator = findViewById(R.id.seperator)
        tvBatteryTitle = findViewById(R.id.tvBatteryTitle)
    }

    override fun setDeviceName(name: String) {
        Timber.d("LNAME setDeviceName($name)")
        tvGlassName.text = name
    }

    override fun setBatteryPercent(percent: Int) {
        Timber.d("setBatteryPercent($percent)")
        // The ranges overlap at their edges and the first match wins: 84 shows full, 50 half, 16
        // low and 15 empty. Values below 0 or above 101 keep the previous icon, but the text is
        // still updated.
        if (84 <= percent && percent < 102) {
            ivBatteryIcon.setImageResource(R.drawable.ic_battery_full)
        } else if (49 <= percent && percent < 85) {
            ivBatteryIcon.setImageResource(R.drawable.ic_battery_half)
        } else if (16 <= percent && percent < 50) {
            ivBatteryIcon.setImageResource(R.drawable.ic_battery_low)
        } else if (percent in 0..16) {
            ivBatteryIcon.setImageResource(R.drawable.ic_battery_empty)
        }

        tvBatteryPercent.text = context.getString(R.string.battery_status, percent)
    }

    private fun hideBatteryStats() {
        tvBatteryPercent.visibility = View.GONE
        ivBatteryIcon.visibility = View.GONE
        seperator?.visibility = View.GONE
        tvBatteryTitle.visibility = View.GONE
    }

    private fun showBatteryStats() {
        tvBatteryPercent.visibility = View.VISIBLE
        ivBatteryIcon.visibility = View.VISIBLE
        seperator?.visibility = View.VISIBLE
        tvBatteryTitle.visibility = View.VISIBLE
    }

    /**
     * Leaving CONNECTED hides the battery views and resets them to 0 percent, which gives the
     * empty icon. After the next CONNECTED they show 0 percent until a new reading is set.
     */
    override fun setConnectionStatus(deviceConnectionStatus: DeviceConnectionStatus) {
        when (deviceConnectionStatus) {
            DeviceConnectionStatus.CONNECTED -> {
                showBatteryStats()
                tvConnectionStatus.text = context.getString(R.string.connection_status_connected)
                ivBluetoothIcon.setImageResource(R.drawable.ic_bluetooth_connected)
            }
            DeviceConnectionStatus.CONNECTING -> {
                hideBatteryStats()
                tvConnectionStatus.text = context.getString(R.string.connection_status_connecting)
                ivBluetoothIcon.setImageResource(R.drawable.ic_bluetooth_connecting)
                setBatteryPercent(0)
            }
            DeviceConnectionStatus.DISCONNECTED -> {
                hideBatteryStats()
                tvConnectionStatus.text = context.getString(R.string.connection_status_disconnected)
                ivBluetoothIcon.setImageResource(R.drawable.ic_bluetooth_disconnected)
                setBatteryPercent(0)
            }
        }
    }
}
