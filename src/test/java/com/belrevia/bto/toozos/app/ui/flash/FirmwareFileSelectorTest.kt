/*
 * Writes small temporary files and runs FirmwareFileSelector on their file Uris, checking the
 * reported type. Content carrying the marker gives STM32 under any name, the Bluetooth image name
 * gives BLUETOOTH without the marker, and an unknown name with plain content gives null.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirmwareFileSelectorTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * blockingGet waits for the selector's result, and null stands for a file that matched no
     * firmware type.
     */
    private fun select(name: String, content: String): FirmwareFile? {
        val file = File(folder.root, name).apply { writeText(content) }
        return FirmwareFileSelector(RuntimeEnvironment.getApplication())
            .selectFile(Uri.fromFile(file)).blockingGet()
    }

    @Test
    fun tellsTheFirmwareTypeFromContentThenName() {
        assertEquals(FirmwareType.STM32, select("any.bin", "tooz-ota-bin and the image")?.type)
        val bluetooth = "ble_btc_uart-CYW920719Q40EVB_01-rom-ram-Wiced-release.ota.bin"
        assertEquals(FirmwareType.BLUETOOTH, select(bluetooth, "other bytes")?.type)
        assertNull(select("firmware.bin", "other bytes"))
    }
}
