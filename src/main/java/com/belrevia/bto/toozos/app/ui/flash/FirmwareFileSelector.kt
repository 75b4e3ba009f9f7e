/*
 * Classifies a content Uri as firmware by reading the file's leading bytes and comparing them with
 * a fixed header. If they do not match, it checks whether the Uri's last path segment contains a
 * known Bluetooth image name. The work is wrapped in a Maybe so the caller chooses the thread it
 * runs on.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.content.Context
import android.net.Uri

import io.reactivex.Maybe

import javax.inject.Inject

class FirmwareFileSelector @Inject constructor(
    private val appContext: Context,
) {
    fun selectFile(uri: Uri): Maybe<FirmwareFile?> {
        return Maybe.fromCallable {
            val fileName = uri.lastPathSegment ?: ""
            appContext.contentResolver.openInputStream(uri)?.use { inputStream ->
                val magic = ByteArray(stm32Magic.size)
                inputStream.read(magic)
                val isMagicMatch = magic.contentEquals(stm32Magic)

                if (isMagicMatch) {
                    return@fromCallable FirmwareFile(
                        fileName,
                        FirmwareType.STM32,
                        uri,
                    )
                }
            }
            // Reached when the stream could not be opened or the header did not match; returning
            // null makes the Maybe complete empty.
            return@fromCallable if (fileName.contains(BT_FLASH_FILE_NAME)) {
                FirmwareFile(
                    fileName,
                    FirmwareType.BLUETOOTH,
                    uri,
                )
            } else {
                null
            }
        }
    }

    companion object {
        private val stm32Magic = "tooz-ota-bin".toByteArray()
        private const val BT_FLASH_FILE_NAME = "ble_btc_uart-CYW920719Q40EVB_01-rom-ram-Wiced-release.ota.bin"
    }
}
