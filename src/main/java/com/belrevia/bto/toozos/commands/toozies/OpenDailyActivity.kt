/*
 * A daily-activity command that sends the name "Open Daily Activity" with no arguments. The base
 * class starts the target service.
 */
package com.belrevia.bto.toozos.commands.toozies

import android.content.Context
import android.os.Bundle
import com.belrevia.bto.toozos.commands.toozies.base.DailyActivityToozieCommand

class OpenDailyActivity(context: Context) : DailyActivityToozieCommand(context) {

    override val commandName = COMMAND_NAME
    /**
     * An empty bundle means the service still receives a non-null arguments extra.
     */
    override val commandArguments = Bundle()

    companion object {
        const val COMMAND_NAME = "Open Daily Activity"
    }
}
