/*
 * Starts a Toozie app by opening ToozieActivity with an intent built from its info; bundle is
 * ignored.
 */
package com.belrevia.bto.toozos.toozapps.toozie

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrevia.bto.toozos.toozapps.base.IToozApplicationLauncher
import com.belrevia.bto.toozos.toozies.base.ToozieActivity

class ToozieApplicationLauncher
(val context: Context) : IToozApplicationLauncher<ToozieApplicationInfo> {

    override fun launch(toozApp: ToozieApplicationInfo, bundle: Bundle?) {
        val intent = ToozieActivity.createIntent(context, toozApp)
        // NEW_TASK lets this start from a Context that is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
