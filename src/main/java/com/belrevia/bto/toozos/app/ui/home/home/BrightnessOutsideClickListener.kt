/*
 * Removes the given brightness fragment from the activity with a fade transaction when its
 * listener reports a click outside the overlay.
 */
package com.belrevia.bto.toozos.app.ui.home.home

class BrightnessOutsideClickListener(
    private val activity: HomeActivity,
    private val fragment: BrightnessFragment
) : BrightnessFragment.Companion.BrightnessEventListener {
    override fun onOutsideClicked() {
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .remove(fragment)
            .commit()
    }
}
