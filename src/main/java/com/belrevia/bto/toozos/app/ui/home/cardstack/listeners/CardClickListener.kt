/*
 * Receives card clicks, with their UI origin, and scroll-down requests.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.listeners

import com.belrevia.bto.toozos.service.contentprovider.stack.Card

interface CardClickListener {
    fun itemClicked(item: Card, clickedFromUi: Boolean)
    fun scrollDown()
}
