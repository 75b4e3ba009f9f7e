/*
 * Contract for one notification check that maps a package name to a FilterResults verdict.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

interface Filter {
    fun filter(pkgName: String): FilterResults
}
