/*
 * Holds a category title and whether it is currently marked active.
 */
package com.belrevia.bto.toozos.toozies.stories

data class MyDemoCategoryButtonItem(
    val title: String,
    var isActive: Boolean=false
)
