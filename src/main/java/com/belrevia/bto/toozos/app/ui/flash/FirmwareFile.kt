/*
 * Holds a chosen firmware file's display name, detected type and content Uri.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.net.Uri

data class FirmwareFile(
    val name: String,
    val type: FirmwareType,
    val uri: Uri,
)
