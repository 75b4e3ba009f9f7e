/*
 * Builds placeholder frame bytes for a card by filling a fresh default focus or prompt layout with
 * the card's title and passing it to FrameUtil. A null title becomes an empty string, so the text
 * reads "Waiting for ".
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import android.content.Context

import tooz.bto.toozifier.frame.FrameUtil

class DefaultCardProvider(private val context: Context) {

    fun getDefaultFocusView(card: Card): ByteArray {
        return FrameUtil.getFocusFrameBytes(DefaultCardFocusLayout(context).also { layout ->
            card.cardTitle.orEmpty().let {
                layout.setTitle(it)
            }
        })
    }

    fun getDefaultPromptView(card: Card): ByteArray {
        return FrameUtil.getPromptFrameBytes(DefaultCardPromptLayout(context).also { layout ->
            card.cardTitle.orEmpty().let {
                layout.setTitle(it)
            }
        })
    }
}
