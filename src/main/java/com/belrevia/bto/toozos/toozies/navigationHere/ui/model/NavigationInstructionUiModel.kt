/*
 * Immutable holder for an icon resource id, a distance and instruction text.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.model

data class NavigationInstructionUiModel (
    val iconResource: Int,
    val distance: Long,
    val instruction: String
)
