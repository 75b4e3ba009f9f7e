/*
 * Carries an optional target address as the navigation toozie's custom data.
 */
package com.belrevia.bto.toozos.toozies.navigationHere

data class NavigationToozieCustomData(
    val targetAddress: String?
)
