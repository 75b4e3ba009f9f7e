/*
 * Blocks every package when doNotShowOnglasses is true; otherwise returns IGNORE so later filters
 * decide.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

class Flag(private val doNotShowOnglasses: Boolean) : Filter {
    override fun filter(pkgName: String): FilterResults {
        return if(doNotShowOnglasses) {
            FilterResults.DO_NOT_ALLOW
        } else {
            FilterResults.IGNORE
        }
    }
}
