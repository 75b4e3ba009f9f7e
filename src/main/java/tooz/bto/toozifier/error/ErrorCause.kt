/*
 * Pairs a numeric error code with its description, and equality compares both.
 */
package tooz.bto.toozifier.error

data class ErrorCause(val code: Int, val description: String)
