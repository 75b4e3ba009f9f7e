/*
 * Keeps a list of found Bluetooth glasses, each with a connection status, and draws each row with
 * a name, an address, a state icon or spinner, and a button picked by that status. Callers fill
 * the list with setDevices or addDevice and then change statuses with setDeviceConnecting,
 * setDeviceConnected, setDeviceError and setDisconnected, and each call refreshes the view. Button
 * taps leave through the ItemClickListener given to setOnItemClickListener. As a singleton, the
 * adapter shares one list and one listener with every place it is injected within its scope.
 */
package com.belrevia.bto.toozos.app.ui.pairing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.databinding.ItemGlassesBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adapter that holds found devices along with their connection state
 */
@Singleton
class FoundDevicesAdapter @Inject constructor() :
    RecyclerView.Adapter<FoundDevicesAdapter.ViewHolder>() {

    /**
     * Only one listener is held, and setting a new one replaces the old one. Taps made while this
     * is null are ignored.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * This field is injected, so it must be set before any row binds, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var glassParameters: GlassParameters

    enum class ConnectionStatus {
        DISCONNECTED, CONNECTING, CONNECTED, ERROR
    }

    /**
     * The status is mutable and starts as DISCONNECTED, so a row's state changes in place without
     * replacing the device.
     */
    class DataHolder(val device: BluetoothDevice, var status: ConnectionStatus = ConnectionStatus.DISCONNECTED)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(data: DataHolder) {
            val binding = ItemGlassesBinding.bind(itemView)
            // The row uses a stored name for this address when there is one, and falls back to the
            // device's own name when the stored name is null or empty.
            binding.textName.text = glassParameters.getDeviceName(data.device.address)
                ?.takeIf { it.isNotEmpty() }
                ?: data.device.name
            binding.textAddress.text = data.device.address
            // Each status shows either the icon or the spinner, and at most one button.
            // DISCONNECTED shows Connect, CONNECTING shows none, CONNECTED shows Disconnect, and
            // ERROR shows Try again.
            when (data.status) {
                ConnectionStatus.DISCONNECTED -> {
                    binding.iconState.setImageResource(R.drawable.ic_paired)
                    binding.iconState.visibility = View.VISIBLE
                    binding.progressState.visibility = View.GONE
                    binding.buttonConnect.visibility = View.VISIBLE
                    binding.buttonDisconnect.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }

                ConnectionStatus.CONNECTING -> {
                    binding.iconState.visibility = View.GONE
                    binding.progressState.visibility = View.VISIBLE
                    binding.buttonConnect.visibility = View.GONE
                    binding.buttonDisconnect.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }

                ConnectionStatus.CONNECTED -> {
                    binding.iconState.setImageResource(R.drawable.ic_active)
                    binding.iconState.visibility = View.VISIBLE
                    binding.progressState.visibility = View.GONE
                    binding.buttonConnect.visibility = View.GONE
                    binding.buttonDisconnect.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.GONE
                }

                ConnectionStatus.ERROR -> {
                    binding.iconState.setImageResource(R.drawable.ic_alert)
                    binding.iconState.visibility = View.VISIBLE
                    binding.progressState.visibility = View.GONE
                    binding.buttonConnect.visibility = View.GONE
                    binding.buttonDisconnect.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                }
            }

            // The listeners are set again on every bind, so a recycled view always reports the
            // device of the row it now shows.
            binding.buttonConnect.setOnClickListener {
                itemClickListener?.onConnectButtonClicked(data.device)
            }

            binding.buttonDisconnect.setOnClickListener {
                itemClickListener?.onDisconnectButtonClicked(data.device)
            }

            // Try again goes through the same connect callback as the Connect button.
            binding.buttonTryAgain.setOnClickListener {
                itemClickListener?.onConnectButtonClicked(data.device)
            }
        }
    }

    interface ItemClickListener {
        fun onConnectButtonClicked(device: BluetoothDevice)
        fun onDisconnectButtonClicked(device: BluetoothDevice)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Rows are kept in display order, so a row's adapter position is its index here.
     */
    private val data: MutableList<DataHolder> = mutableListOf()

    /**
     * Replace the list of devices
     */
    fun setDevices(devices: List<BluetoothDevice>) {
        // New holders are built, so every status goes back to DISCONNECTED.
        data.clear()
        data.addAll(devices.map { DataHolder(it) })
        notifyDataSetChanged()
    }

    /**
     * Add a found device to the list
     */
    fun addDevice(device: BluetoothDevice) {
        // Duplicates are found by address alone, so a device found again keeps its existing row
        // and status.
        if (data.any { it.device.address == device.address }) {
            // Device already in list
            return
        }
        data.add(DataHolder(device))
        // The row is appended, so its position is the last index, size - 1.
        notifyItemInserted(data.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_glasses_wrapper, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Find the position of a device by its address
     */
    fun getItemPosition(address: String): Int {
        // Returns -1 when no row has this address.
        return data.indexOfFirst { it.device.address == address }
    }

    /**
     * Set a device to connected state
     */
    fun setDeviceConnected(address: String) {
        // At most one row stays connecting or connected. For example, with A CONNECTED and B
        // ERROR, a call for C leaves A DISCONNECTED, B still ERROR and C CONNECTED. If the address
        // matches no row, the other rows are still reset.
        data.forEach { dataHolder ->
            if (dataHolder.device.address == address) {
                dataHolder.status = ConnectionStatus.CONNECTED
            } else if (dataHolder.status == ConnectionStatus.CONNECTING || dataHolder.status == ConnectionStatus.CONNECTED) {
                dataHolder.status = ConnectionStatus.DISCONNECTED
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Set a device to connecting state
     */
    fun setDeviceConnecting(address: String) {
        // The same exclusivity rule as setDeviceConnected applies, so a previously connected row
        // drops to DISCONNECTED while the new one connects.
        data.forEach { dataHolder ->
            if (dataHolder.device.address == address) {
                dataHolder.status = ConnectionStatus.CONNECTING
            } else if (dataHolder.status == ConnectionStatus.CONNECTING || dataHolder.status == ConnectionStatus.CONNECTED) {
                dataHolder.status = ConnectionStatus.DISCONNECTED
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Set a device to error state
     */
    fun setDeviceError(address: String) {
        // Only the first matching row changes. An unknown address causes no change and no refresh,
        // and other rows keep their status, including any that are CONNECTING.
        val position = data.indexOfFirst { it.device.address == address }
        if (position != -1) {
            data[position].status = ConnectionStatus.ERROR
            notifyDataSetChanged()
        }
    }

    /**
     * Only CONNECTED rows are reset. CONNECTING and ERROR rows keep their state.
     */
    fun setDisconnected() {
        data.forEach { dataHolder ->
            if (dataHolder.status == ConnectionStatus.CONNECTED) {
                dataHolder.status = ConnectionStatus.DISCONNECTED
            }
        }
        notifyDataSetChanged()
    }
}
