package com.belrevia.bto.toozos.toozapps.toozer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrevia.bto.toozos.toozapps.base.IToozApplicationLauncher

/**
 * Starts an installed third-party glasses app through its launch intent. An app without a
 * launcher activity has no intent and is not started.
 */
class ToozerApplicationLauncher
(val context: Context) : IToozApplicationLauncher<ToozerApplicationInfo> {

    override fun launch(toozApp: ToozerApplicationInfo, bundle: Bundle?) {
        toozApp.intent?.let { intent ->
            // Needed because the context may not be an Activity, which cannot start one without a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
