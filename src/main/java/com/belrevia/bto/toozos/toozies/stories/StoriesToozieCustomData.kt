/*
 * Carries an optional folder string that StoriesToozieApplicationInfo serializes to JSON.
 */
package com.belrevia.bto.toozos.toozies.stories

data class StoriesToozieCustomData(val folder: String?)
