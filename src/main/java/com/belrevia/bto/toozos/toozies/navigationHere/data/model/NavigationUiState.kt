/*
 * Enumerates the five states the navigation user interface can take.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

enum class NavigationUiState {
        IDLE,
        ROUTE_OPTIONS,
        NAVIGATION,
        CALCULATION,
        ERROR
}
