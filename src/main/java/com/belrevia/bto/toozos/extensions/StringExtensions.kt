package com.belrevia.bto.toozos.extensions

/**
 * Lower-cases the word and upper-cases its first letter, e.g. "LEFT" and "left" both give "Left".
 */
fun forceCapitalise(word: String): String = word.lowercase().replaceFirstChar { it.uppercase() }
