/*
 * BluetoothConnection reports to btHandler on the main thread: a status string decides whether the
 * link counts as up, and each received message goes to the log. The picker's Uri goes to
 * FlashViewModel, whose firmwareFile LiveData sets the chosen file and its labels. The flash
 * button is enabled only while the link is up and a file is known, and flash reads the whole file
 * and sends it in one message. onDestroy closes the link.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.TestData
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.databinding.ActivityFlashBinding
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Flashes a firmware file to the glasses named by the intent's BLUETOOTH_ADDRESS_EXTRA over an SPP
 * link. The link's statuses and received frames are written to the log.
 */
class FlashActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: ActivityFlashBinding
    private lateinit var log: ShowLogData
    private var connection: BluetoothConnection? = null
    private var connected = false
    private var firmwareFile: FirmwareFile? = null

    /**
     * Runs on the main looper because it touches views. Any status string other than BT_CONNECTED
     * marks the link as down, which disables the button. Returning true marks the message as
     * handled.
     */
    private val btHandler = Handler(Looper.getMainLooper()) { msg ->
        when (val obj = msg.obj) {
            is String -> {
                log.outputStatusData(obj)
                connected = obj == AppConstants.BT_CONNECTED
                updateButtonState()
            }
            is BluetoothMessage -> log.outputLogData(obj.toString())
        }
        true
    }

    /**
     * Registered as a property so that it exists before the activity starts, as the result API
     * requires. A null Uri, which the picker gives when dismissed, does nothing.
     */
    private val selectFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.selectFile(it) }
    }

    private val viewModel: FlashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FlashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first because DaggerAppCompatActivity injects viewModelFactory
        // there, before the viewModel lazy first reads it below.
        super.onCreate(savedInstanceState)
        binding = ActivityFlashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        log = ShowLogData(binding.dataScroller, this)

        binding.deviceName.text = intent.getStringExtra(AppConstants.DEVICE_NAME_EXTRA_MESSAGE)
        binding.btnSelectFwFile.setOnClickListener { selectFile.launch("*/*") }
        binding.btnUpdateDeviceFw.setOnClickListener { flash() }
        // The button starts disabled, because connected is false and no file has been chosen yet.
        updateButtonState()

        viewModel.firmwareFile.observe(this) { file ->
            firmwareFile = file
            binding.fwFileLabel.text = file?.type?.name
            binding.fwFileName.text = file?.name
            // A null file clears both labels and the stored file, so the button turns off.
            if (file == null) log.outputLogDataFail("Unknown firmware file")
            updateButtonState()
        }

        val address = intent.getStringExtra(AppConstants.BLUETOOTH_ADDRESS_EXTRA)
        if (address == null) {
            log.outputLogDataFail("No device address")
        } else {
            // The link starts at once. Without an address no connection exists, connected stays
            // false and the button stays disabled.
            connection = BluetoothConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), btHandler)
                .also { it.start() }
        }
    }

    override fun onDestroy() {
        // A null connection, when there was no address, is skipped.
        connection?.cancel()
        super.onDestroy()
    }

    private fun updateButtonState() {
        binding.btnUpdateDeviceFw.isEnabled = connected && firmwareFile != null
    }

    /**
     * An STM32 image is sent as the payload of a TEST message that names DEVICE_FLASH_STM32_FW.
     */
    private fun flash() {
        // Returns without logging anything when no file is chosen.
        val file = firmwareFile ?: return
        if (file.type != FirmwareType.STM32) {
            log.outputLogDataFail("${file.type} firmware can't be flashed over SPP")
            return
        }
        // Reads the whole file into memory; a null stream returns with nothing sent or logged.
        val bytes = contentResolver.openInputStream(file.uri)?.use { it.readBytes() } ?: return
        val message = BluetoothMessage.createTestMessage(
            TestData(AppConstants.DEVICE_FLASH_STM32_FW).apply { payload = bytes }
        )
        log.outputLogData("Sending ${file.name} (${bytes.size} bytes)")
        // A null connection and a false result both count as failure. Success only means the send
        // call returned true.
        if (connection?.sendBluetoothMessage(message) == true) {
            log.outputLogDataOK("Firmware sent")
        } else {
            log.outputLogDataFail("Firmware send failed")
        }
    }
}
