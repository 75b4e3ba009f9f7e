/*
 * Receives the Card newly placed into the focus, home or prompt slot.
 */
package com.belrevia.bto.toozos.service.contentprovider

import com.belrevia.bto.toozos.service.contentprovider.stack.Card

interface GlassesFrameListener {

    fun onFocusSlotUpdated(card: Card)

    fun onHomeSlotUpdated(card: Card)

    fun onPromptSlotUpdate(card: Card)
}
