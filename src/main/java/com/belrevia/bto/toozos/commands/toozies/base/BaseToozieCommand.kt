/*
 * Turns a command into a service start. execute builds an explicit intent to the service class
 * named by the application info, tags it with a fixed action, and attaches the subclass's name and
 * argument bundle as extras. Subclasses only supply commandName and commandArguments.
 */
package com.belrevia.bto.toozos.commands.toozies.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrevia.bto.toozos.commands.Command
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo

abstract class BaseToozieCommand<out T : ToozieApplicationInfo>(
    protected val context: Context,
    private val toozieApplicationInfo: T) : Command {

    /**
     * Reads the abstract properties when called, so the subclass's values are taken as they are at
     * that moment.
     */
    override fun execute() {
        val intent = Intent(context, toozieApplicationInfo.service)
        intent.action = COMMAND
        intent.putExtra(COMMAND_NAME, commandName)
        intent.putExtra(COMMAND_ARGUMENTS, commandArguments)
        // Each call sends a new intent, so calling execute again repeats the command.
        context.startService(intent)
    }
    
    abstract val commandName : String
    abstract val commandArguments : Bundle

    companion object {
        /**
         * The key strings differ from the constant names, and receivers must use these literal
         * strings.
         */
        const val COMMAND_NAME = "path_extra"
        const val COMMAND_ARGUMENTS = "query_extra"
        const val COMMAND = "command"
    }
}
