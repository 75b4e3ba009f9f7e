/*
 * Declares six card placement constants; their ordinals follow this declaration order.
 */
package com.belrevia.bto.toozos.common.message.model

enum class CardPlacement {
    PROMPT, FOCUS, HOME, END_OF_STACK, TOP_OF_STACK, NONE
}
