/*
 * Holds a contact's name and an optional image string.
 */
package com.belrevia.bto.toozos.util

data class ContactData(val name: String, val image: String?)
