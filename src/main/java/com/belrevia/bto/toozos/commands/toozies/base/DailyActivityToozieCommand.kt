/*
 * Binds commands to a new DailyActivityToozieApplicationInfo, so every subclass targets that
 * application's service without passing it in.
 */
package com.belrevia.bto.toozos.commands.toozies.base

import android.content.Context
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivityToozieApplicationInfo

abstract class DailyActivityToozieCommand(context: Context) : BaseToozieCommand<DailyActivityToozieApplicationInfo>(context, DailyActivityToozieApplicationInfo())
