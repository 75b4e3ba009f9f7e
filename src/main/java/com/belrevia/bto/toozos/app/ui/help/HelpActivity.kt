/*
 * Shows a help screen with two expandable sections, a support email button and a support phone
 * button, plus a toolbar up button that behaves like back. Tapping a section header calls
 * changeState, which toggles that section's description, title color and arrow icon. The email and
 * phone buttons hand off to other apps through ACTION_SEND and ACTION_DIAL intents, reading the
 * address and number from string resources. Every resume calls
 * NotificationUtils.clearNotifications.
 */
package com.belrevia.bto.toozos.app.ui.help

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.ActivityHelpBinding
import com.belrevia.bto.toozos.util.NotificationUtils

class HelpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        with(binding) {
            // The binding has to be inflated before setContentView(root), and the toolbar has to
            // be installed as the support action bar before supportActionBar is read, or the `!!`
            // calls below would throw.
            setContentView(root)
            setSupportActionBar(helpActivityToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            // Each header toggles only its own title, description and arrow, so the two sections
            // open and close independently.
            howToConfigureContainer.setOnClickListener {
                changeState(howToConfigure, expandableConfigure, configureImg)
            }
            howToGetAppsContainer.setOnClickListener {
                changeState(howToGetApps, expandableHoTo, getAppsImg)
            }

            mail.setOnClickListener {
                // The intent sets one recipient in EXTRA_EMAIL and no subject or body, so the user
                // writes the message in the chosen mail app.
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "plain/text"
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(
                            getString(R.string.support_mail)
                        )
                    )
                }
                val newActivityIntent = emailIntent
                startActivity(newActivityIntent)
            }

            mobileNumber.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call.
                intent.data = Uri.parse("tel:${getString(R.string.support_mobile_number)}")
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        NotificationUtils.clearNotifications(this)
    }

    private fun changeState(
        title: TextView,
        description: ConstraintLayout,
        stateIndicator: ImageView
    ) {

        // The description's visibility is the only record of state. VISIBLE collapses the section,
        // and any other value (GONE or INVISIBLE) expands it, turning the title blue and showing
        // the expanded arrow.
        if (description.visibility == View.VISIBLE) {
            title.setTextColor(Color.parseColor("#000000"))
            description.visibility = View.GONE
            stateIndicator.setBackgroundResource(R.drawable.collapsed_arrow)
        } else {
            title.setTextColor(Color.parseColor("#5a74ff"))
            description.visibility = View.VISIBLE
            stateIndicator.setBackgroundResource(R.drawable.expanded_arrow)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports the up event as handled after it is routed to the back behaviour.
        onBackPressed()
        return true
    }
}
