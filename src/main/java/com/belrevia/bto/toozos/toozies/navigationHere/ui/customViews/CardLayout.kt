/*
 * Gives card views a shared pair of views: one for focus and one for prompt.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.view.View

interface CardLayout {
    val focusView: View
    val promptView: View
}
