/*
 * Shows the glasses settings screen. It builds an ordered list of item models and hands it to
 * SettingsListItemManager, which creates the row views. It then keeps the glasses name and the
 * glass-related rows in step with the connectivity stream. Each model's position in the list is
 * the id the manager uses to pick its action, so the list order must match SettingItemType. The
 * status subscription lives until onDestroy disposes it.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.os.Bundle
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.databinding.ActivityGlassSettingsBinding
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectionStatus
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import com.belrevia.bto.toozos.util.isGlobalVersion
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class GlassSettingsActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityGlassSettingsBinding

    @Inject
    lateinit var glassParameters: GlassParameters

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var preferences: MultiprocessPreferences.MultiprocessSharedPreferences

    /**
     * Holds the connection-status subscription so onDestroy can dispose it; clear() disposes it
     * but leaves the container reusable.
     */
    private val onDestroyDisposables = CompositeDisposable()
    /**
     * Filled once in onCreate; entry n becomes view id n and child position n in the container, so
     * it must stay aligned with the SettingItemType ids.
     */
    private val settingsItemsList = ArrayList<SettingsItemModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlassSettingsBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        // Plays the enter animation for this screen in place of the default transition.
        overridePendingTransition(R.anim.enter, R.anim.exit)

        // Must run before the manager is built, because setSettingItems reads this list to create
        // the rows.
        fillSettingsList()

        val listItemManager = SettingsListItemManager(this, binding.settingsItemContainer, settingsItemsList, preferences)
        // The rows must exist before the subscription below, because toggling access looks up
        // container children by position.
        listItemManager.setSettingItems()

        binding.backButton.setOnClickListener { onBackPressed() }

        // Connected sets the name from the device address and removes the overlays; Disconnected
        // shows the overlays and leaves the name as it was; any other status does nothing.
        connectivityManager.connectionStatus.subscribe { status: ConnectionStatus ->
            when (status) {
                is Connected -> {
                    binding.glassesName.setText(glassParameters.getDeviceName(status.device.address))
                    listItemManager.toggleGlassRelatedSettingsItemsAccess(true)
                }
                is Disconnected -> listItemManager.toggleGlassRelatedSettingsItemsAccess(false)
            }
        }.addTo(onDestroyDisposables)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the screen, so the stored last-connected name
        // is shown until the next Connected status replaces it.
        binding.glassesName.setText(glassParameters.lastConnectedDeviceName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the back transition uses these animations instead of the default
        // ones.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    /**
     * Adds the items in SettingItemType order: nine always (ids 0 to 8), then privacy, Crashlytics
     * and experimental settings (ids 9 to 11) only in the global version. Reordering, inserting or
     * removing an entry shifts every later id and sends clicks to the wrong action.
     */
    private fun fillSettingsList() {
        settingsItemsList.apply {
            add(
                SettingsItemModel(
                    getString(R.string.settings_connect_disconnect),
                    "Connect to another pair\nof glasses",
                    R.drawable.ic_connected_devices
                )
            )
            add(
                SettingsItemModel(
                    "Glass Settings",
                    "Manage screen brightness\nand screen duration",
                    R.drawable.ic_glass_settings
                )
            )
            add(
                SettingsItemModel(
                    "Notifications",
                    "Manage the app notification\nsettings",
                    R.drawable.ic_notification
                )
            )
            add(
                SettingsItemModel(
                    "Do Not Disturb (DND)",
                    "Mute Notifications, Schedule\nDND and make exceptions",
                    R.drawable.ic_donotdisturb
                )
            )
            add(
                SettingsItemModel(
                    "AI Assistant",
                    "Enable or disable the Assistant",
                    R.drawable.ic_assistant_settings
                )
            )
            add(
                SettingsItemModel(
                    getString(R.string.about),
                    "Find specific information about \nthe connected glasses ",
                    R.drawable.ic_about
                )
            )
            add(
                SettingsItemModel(
                    "Help",
                    "Get support or call\ncustomer service",
                    R.drawable.ic_help
                )
            )
            add(
                SettingsItemModel(
                    "Software Updates",
                    "Get latest updates for\napps and toozOS",
                    R.drawable.ic_softwareupdate
                )
            )
            add(
                SettingsItemModel(
                    "Reset Glasses to Default",
                    "Reset the glasses’ settings\nto its default settings",
                    R.drawable.ic_reset
                )
            )
            // Without these three the list ends at RESET (id 8), so no switch row is ever created.
            if (isGlobalVersion()) {
                add(
                    SettingsItemModel(
                        "Show Privacy Policy",
                        "",
                        R.drawable.ic_privacy_tip
                    )
                )
                // This entry's position, 10, is what makes the manager build it as a switch row
                // instead of a clickable row.
                add(
                    SettingsItemModel(
                        "Crashlytics",
                        "",
                        R.drawable.ic_report
                    )
                )
                add(
                    SettingsItemModel(
                        getString(R.string.experimental_settings),
                        "",
                        R.drawable.ic_advanced_settings
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Disposes the status subscription before the views are torn down, so the callback no
        // longer writes to the binding.
        onDestroyDisposables.clear()
        super.onDestroy()
    }
}
