/*
 * A handler matched by authority, then run with a path and an optional query.
 */
package com.belrevia.bto.toozos.service.features

interface Feature {
    val authority: String?
    fun run(path: String, query: String?)
}
