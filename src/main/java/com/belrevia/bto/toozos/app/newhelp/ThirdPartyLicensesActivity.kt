/*
 * Shows a screen with a back button and a WebView that renders the bundled licenses page from the
 * app assets, using custom transition animations on entry and exit.
 */
package com.belrevia.bto.toozos.app.newhelp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.ActivityThirdPartyLicensesBinding

class ThirdPartyLicensesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityThirdPartyLicensesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateUi()
        // Called right after setContentView, so the opening transition uses these animations
        // instead of the default.
        overridePendingTransition(R.anim.enter, R.anim.exit)
        setupUi()
    }

    private fun inflateUi() {
        binding = ActivityThirdPartyLicensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupUi() {
        binding.backButton.setOnClickListener {
            onBackPressed()
            // Placed after onBackPressed, so it replaces the animation of the closing transition.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
        }
        binding.webView.loadUrl("file:///android_asset/licenses.html")
    }
}
