/*
 * Kinds of firmware a selected file can be classified as.
 */
package com.belrevia.bto.toozos.app.ui.flash

enum class FirmwareType {
    BLUETOOTH,
    STM32,
}
