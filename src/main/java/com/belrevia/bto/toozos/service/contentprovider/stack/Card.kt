package com.belrevia.bto.toozos.service.contentprovider.stack

import com.belrevia.bto.toozos.common.AppId

import java.io.Serializable

/**
 * A [Card] is a stack item that has a [focusView], a [promptView] or both.
 * The [cardId] must be unique within the stack.
 */
class Card(
    cardId: String? = null,
    var cardTitle: String? = null,
    var focusView: ByteArray? = null,
    var promptView: ByteArray? = null,
    var cardIcon: ByteArray? = null,
    var launcherIcon: ByteArray? = null,
    var appId: AppId? = null,
    var color: Int = 0,
    var headlineColor: Int? = null,
) : Serializable {

    /**
     * Falls back to the appId's id when none was given. It is null only if both are missing.
     */
    val cardId: String? = cardId
        get() = field ?: appId?.id

    /**
     * Cards are equal when their ids match, whatever their views. CardCollection's contains,
     * indexOf and remove depend on this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Card) {
            cardId == other.cardId
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return cardId.hashCode()
    }

    override fun toString(): String {
        return cardId ?: super.toString()
    }
}
