/*
 * Turns the settings item models into row views inside a LinearLayout and routes row clicks to the
 * matching screen or dialog. Each row's list index serves as both its view id and its child
 * position, and SettingItemType maps that number to an action. setSettingItems must run before
 * toggleGlassRelatedSettingsItemsAccess, which indexes the container's children. The activity sets
 * access from the connection status; while access is off, glass-related rows ignore clicks and can
 * show an overlay.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.help.HelpActivity
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity
import com.belrevia.bto.toozos.app.ui.views.SettingsItem
import com.belrevia.bto.toozos.app.ui.views.SwitchableSettingsItem
import com.belrevia.bto.toozos.extensions.showPrivacyPolicyPopup
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import dagger.android.support.DaggerAppCompatActivity

class SettingsListItemManager(val context: AppCompatActivity,
                              val container: LinearLayout,
                              private val settingItems: List<SettingsItemModel>,
                              private val preferences: MultiprocessPreferences.MultiprocessSharedPreferences) : View.OnClickListener {

    /**
     * Ids are positions in the list the activity builds; changing a value here without reordering
     * that list pairs rows with the wrong actions.
     */
    enum class SettingItemType(val id: Int) {
        CONNECTED_DEVICES(0),
        SCREEN_SETTINGS(1),
        NOTIFICATIONS(2),
        DO_NOT_DISTURB(3),
        ASSISTANT(4),
        ABOUT(5),
        HELP(6),
        SOFTWARE_UPDATE(7),
        RESET(8),
        PRIVACY(9),
        CRASHLYTICS(10),
        EXPERIMENTAL(11);

        companion object {
            /**
             * Linear search over all values; an id with no match throws NoSuchElementException, so
             * only ids 0 to 11 are valid.
             */
            fun getSettingsItemType(id: Int) = values().first { it.id == id }
        }
    }

    /**
     * Starts false, so glass-related rows ignore clicks until a Connected status has arrived.
     */
    private var accessGranted = false

    /**
     * Ids 1, 7, 5 and 8; all are plain SettingsItem rows, which the cast in the toggle relies on.
     */
    private val glassRelatedSettingsItems = arrayListOf(
            SettingItemType.SCREEN_SETTINGS,
            SettingItemType.SOFTWARE_UPDATE,
            SettingItemType.ABOUT,
            SettingItemType.RESET
    )

    /**
     * Records the access flag for click handling and sets each glass-related row's overlay: hidden
     * when accessible, shown otherwise. For example, false makes child 5 (About) show its overlay.
     */
    fun toggleGlassRelatedSettingsItemsAccess(accessible: Boolean) {
        accessGranted = accessible
        glassRelatedSettingsItems.forEach {
            (container.getChildAt(it.id) as SettingsItem).overlay.visibility = if (accessible) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        v.let {
            when {
                // Drops clicks on glass-related rows while access is off, before any action is
                // looked up.
                isSettingsItemDisabled(it.id) -> return
            }

            // SOFTWARE_UPDATE and CRASHLYTICS fall through to no action; the Crashlytics row has
            // no click listener anyway.
            when (SettingItemType.getSettingsItemType(it.id)) {
                SettingItemType.CONNECTED_DEVICES -> ConnectionsActivity.start(context, 0)
                SettingItemType.DO_NOT_DISTURB -> DoNotDisturbActivity.start(context)
                SettingItemType.SCREEN_SETTINGS -> ScreenSettingsActivity.start(context)
                SettingItemType.NOTIFICATIONS -> NotificationsActivity.start(context)
                SettingItemType.ABOUT -> AboutActivity.start(context)
                SettingItemType.HELP -> context.startActivity(Intent(context, HelpActivity::class.java))
                SettingItemType.RESET -> GlassResetDialogFragment.show((context as DaggerAppCompatActivity).supportFragmentManager)
                SettingItemType.PRIVACY -> showPrivacyPolicyPopup(context.supportFragmentManager, context.getString(R.string.ok))
                SettingItemType.EXPERIMENTAL -> ExperimentalSettingsActivity.start(context)
                SettingItemType.ASSISTANT -> AssistantSettingsActivity.start(context)
                else -> {}
            }
        }
    }

    fun setSettingItems() {
        settingItems.forEachIndexed { index, settingsItemModel ->
            if (index == SettingItemType.CRASHLYTICS.id) {
                val crashlyticsEnabledPrefsKey = "crashlytics_enabled_prefs_key"
                container.addView(SwitchableSettingsItem(context).apply {
                    id = index
                    icon.setImageResource(settingsItemModel.iconId)
                    title.text = settingsItemModel.title
                    setSwitchEnabled(preferences.getBoolean(crashlyticsEnabledPrefsKey, true))
                    // Each toggle saves the new state asynchronously with apply() and updates
                    // Crashlytics collection at once.
                    setOnCheckedChangeListener { isChecked ->
                        preferences.edit().apply {
                            putBoolean(crashlyticsEnabledPrefsKey, isChecked); apply()
                        }
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isChecked)
                    }
                })
            } else {
                container.addView(SettingsItem(context).apply {
                    // The software update item is always hidden
                    if (index == SettingItemType.SOFTWARE_UPDATE.id) {
                        // GONE removes the row from the layout, but it is still added, so later
                        // children keep their positions.
                        visibility = View.GONE
                    }
                    setOnClickListener(this@SettingsListItemManager)
                    id = index
                    icon.setImageResource(settingsItemModel.iconId)
                    title.text = settingsItemModel.title
                    // INVISIBLE hides the indicator on the Reset and Privacy rows, which open a
                    // dialog or popup, but keeps its space.
                    if (index == SettingItemType.RESET.id || index == SettingItemType.PRIVACY.id) indicator.visibility = View.INVISIBLE
                })
            }
        }
    }

    /**
     * True only for a glass-related id while access is off: id 8 (Reset) is disabled while
     * disconnected, and id 0 never is.
     */
    private fun isSettingsItemDisabled(itemId: Int) = glassRelatedSettingsItems.contains(SettingItemType.getSettingsItemType(itemId)) && !accessGranted
}
