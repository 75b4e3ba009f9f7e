/*
 * Looks up a phone number in the device contacts and returns the contact's display name and
 * thumbnail URI. If no contact is found, it falls back to the number itself, or to the
 * unknown-caller string when the number is null, with no image.
 */
package com.belrevia.bto.toozos.util

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.belrevia.bto.toozos.R
import timber.log.Timber

fun getContactDataForNumber(number: String?, context: Context): ContactData {

    var name = number ?: context.getString(R.string.unknown_caller)
    var image: String? = null

    // The filter URI matches the encoded number against stored phone numbers.
    val uri = Uri.withAppendedPath(
        ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(number)
    )

    try {
        context.contentResolver.query(
            uri,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
            ),
            null,
            null,
            null
        )?.use {
            // Only the first matching row is used; with no match, the fallback name stays.
            if (it.moveToNext()) {
                name = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                image =
                    it.getString(it.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
            } else {
                image = null
            }
        }
    } catch (e: IllegalArgumentException) {
        // On either exception, the fallback name and a null image are returned.
        Timber.d("Error retrieving contact data for number: $number because of $e")
    } catch (e: SecurityException) {
        Timber.d("Error retrieving contact data for number: $number because of $e")
    }

    Timber.d("getDataInfoByNumber Content Provider: uri: $uri name: $name image: $image")

    return ContactData(name, image)
}
