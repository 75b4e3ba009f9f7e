package com.belrevia.bto.toozos.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Looks the view up in the fragment's view on first use, so it may only be read once the view
 * is created.
 */
fun <V : View> Fragment.bindView(@IdRes id: Int): Lazy<V> = lazy { ViewCompat.requireViewById<V>(requireView(), id) }

fun Fragment.hideKeyboard() {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Lets the dialog's window span the screen width, as high as its content.
 */
fun DialogFragment.setLayout() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
