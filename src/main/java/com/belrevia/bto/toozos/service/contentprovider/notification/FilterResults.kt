/*
 * Verdicts a Filter can return; IGNORE means no decision and defers to the next filter.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

enum class FilterResults {
    ALLOW, IGNORE, DO_NOT_ALLOW
}
