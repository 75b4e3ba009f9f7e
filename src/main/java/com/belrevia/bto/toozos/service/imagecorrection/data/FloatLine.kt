/*
 * Immutable set of four float x/y pairs, named plain, r, g and b, each defaulting to zero.
 */
package com.belrevia.bto.toozos.service.imagecorrection.data

data class FloatLine(val x:Float=0.0f, val y:Float=0.0f, val rx: Float=0.0f, val ry:Float=0.0f, val gx: Float=0.0f, val gy:Float=0.0f, val bx:Float=0.0f, val by: Float=0.0f)
