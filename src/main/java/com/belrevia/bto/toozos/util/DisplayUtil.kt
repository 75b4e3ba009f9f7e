package com.belrevia.bto.toozos.util

import android.content.Context

object DisplayUtil {

    /**
     * @param context the context of the application
     * @param pxValue a value in px
     * @return a value in dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest whole for non-negative input. For
        // example, 101 px at density 3.0 gives 33.67 + 0.5, which becomes 34.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * @param context the context of the application
     * @param dipValue a value in dp
     * @return a value in px
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * @param context the context of the application
     * @param pxValue a value in px
     * @return a value in sp
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so sp results change when that
        // setting changes.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * @param context the context of the application
     * @param spValue a value in sp
     * @return a value in px
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
