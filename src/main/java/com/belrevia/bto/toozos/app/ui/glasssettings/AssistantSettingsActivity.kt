/*
 * Screen with one switch that shows and stores whether the assistant is enabled in
 * SettingsParameters. It also has a back button that closes the screen with a slide-out animation.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.databinding.ActivityAssistantBinding

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class AssistantSettingsActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityAssistantBinding

    @Inject
    lateinit var settingsParameters: SettingsParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after finishing so the closing transition replaces the default one.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    private fun setupUi() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Set before the listener is attached so restoring the saved state does not write it
        // straight back.
        binding.swAssistantEnabled.isChecked = settingsParameters.isAssistantEnabled()
        binding.swAssistantEnabled.setOnCheckedChangeListener { _, isChecked ->
            settingsParameters.setAssistantEnabled(isChecked)
        }
    }

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, AssistantSettingsActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }
}
