package com.belrevia.bto.toozos.app.ui.home.home

/**
 * Callbacks for clicks and swipes on the home page's glasses, cards and add-apps button.
 */
interface HomePageInteractionEventListener {

    fun onGlassesClicked()

    fun onCardSelected()

    fun onCardClicked()

    fun onCardSwipedUp()

    fun onCardSwipedDown()

    fun onAddAppsButtonClicked()

}
