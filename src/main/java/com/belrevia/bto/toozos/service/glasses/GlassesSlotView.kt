/*
 * Contract for a view that renders the content of a single Card.
 */
package com.belrevia.bto.toozos.service.glasses

import com.belrevia.bto.toozos.service.contentprovider.stack.Card

interface GlassesSlotView {
    fun setContent(card: Card)
}
