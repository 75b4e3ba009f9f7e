/*
 * Reports the global build; as written, it always returns true.
 */
package com.belrevia.bto.toozos.util

private const val global = "global"

fun isGlobalVersion(): Boolean = global.contains("global")
