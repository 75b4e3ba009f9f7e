/*
 * Requests and checks the runtime permissions needed for call notifications, and the set depends
 * on the API level. On Android O (API 26) and later, ANSWER_PHONE_CALLS is added to
 * READ_PHONE_STATE, READ_CONTACTS and READ_CALL_LOG; earlier releases use only those three. Both
 * functions hold the same list in each branch, so a change to one must be made in the other, or
 * the check and the request will disagree. The request goes through EasyPermissions with a
 * rationale string and REQUEST_PHONE_PERMISSION, so the result comes back to the activity tagged
 * with that code.
 */
@file:JvmName("PhoneStateKt")

package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.belrevia.bto.toozos.R

import pub.devrel.easypermissions.EasyPermissions

/**
 * Request code given to EasyPermissions; the activity's permission result handling has to match on
 * this value.
 */
const val REQUEST_PHONE_PERMISSION = 303

fun requestPhonePermissions(activity: Activity) {
    // ANSWER_PHONE_CALLS exists only from API 26, so it is requested only on those releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        EasyPermissions.requestPermissions(
            activity, activity.getString(R.string.rationale_phone),
            REQUEST_PHONE_PERMISSION,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG)
    } else {
        EasyPermissions.requestPermissions(
            activity, activity.getString(R.string.rationale_phone),
            REQUEST_PHONE_PERMISSION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG)
    }
}

/**
 * Returns true only when every permission in the branch is granted; && stops at the first one that
 * is denied.
 */
fun hasPhonePermissions(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
    }
}
