/*
 * Defines a single-method action contract; implementers do their work when execute is called.
 */
package com.belrevia.bto.toozos.commands

interface Command {
    fun execute()
}
