/*
 * Shows that a named pair of glasses is not connected, with a button that opens
 * ConnectionsActivity and a settings icon that opens GlassSettingsActivity. createInstance stores
 * the name in the arguments, using "Glasses" when it is null, and onViewCreated reads it back to
 * build the label.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.extensions.bindView
import dagger.android.support.DaggerFragment

class DisconnectedStateFragment : DaggerFragment() {

    private val connectedGlassesName by bindView<TextView>(R.id.connected_glasses_name)
    private val connectButton by bindView<ToozFloatingActionButton>(R.id.connect_button)
    private val settings by bindView<AppCompatImageView>(R.id.settings)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_disconnected_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was not built with arguments, for example
        // without createInstance.
        val glassesName = requireArguments().getString(KEY_GLASSES_NAME)
        // The newline splits the label into two lines, for example "Glasses not" and "connected".
        connectedGlassesName.text = "$glassesName not\nconnected"

        connectButton.setOnClickListener {
            ConnectionsActivity.start(context, 8)
        }
        settings.setOnClickListener {
            startActivity(Intent(activity, GlassSettingsActivity::class.java))
        }
    }

    companion object {
        private const val KEY_GLASSES_NAME = "glassesName"

        /**
         * A null name is replaced by "Glasses" here, so the argument read in onViewCreated is
         * never null.
         */
        fun createInstance(glassesName: String?) = DisconnectedStateFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_GLASSES_NAME, glassesName ?: "Glasses")
            }
        }
    }
}
