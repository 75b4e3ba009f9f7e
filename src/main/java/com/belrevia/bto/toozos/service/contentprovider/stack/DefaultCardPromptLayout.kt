/*
 * Inflates layout_default_card_prompt into this frame and keeps its text view, which shows
 * "Waiting for" followed by a given title; DefaultCardProvider renders it into prompt frame bytes.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.belrevia.bto.toozos.R

class DefaultCardPromptLayout @SuppressLint("ViewConstructor")
constructor(context: Context) : FrameLayout(context) {

    private val textView = LayoutInflater.from(context)
        .inflate(R.layout.layout_default_card_prompt, this, true)
        .findViewById<TextView>(R.id.textView)!!

    fun setTitle(title: String) {
        textView.text = "Waiting for $title"
    }
}
