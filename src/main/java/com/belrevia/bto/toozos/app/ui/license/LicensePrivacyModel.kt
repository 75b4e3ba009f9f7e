/*
 * Pairs the two acceptance flags published together by the view model.
 */
package com.belrevia.bto.toozos.app.ui.license

data class LicensePrivacyModel(
    val hasAcceptedPrivacyPolicy: Boolean,
    val hasAcceptedEula: Boolean
)
