/*
 * Tells whether a card is the home screen by matching its cardId against
 * HomeContentProvider.HOME_ID.
 */
package com.belrevia.bto.toozos.extensions

import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

fun Card.isHomeScreen(): Boolean = cardId == HomeContentProvider.HOME_ID
