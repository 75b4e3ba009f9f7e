/*
 * Shows a screen where the user turns app-notification and phone-call notifications on or off and
 * picks which listed apps are included. onCreate loads the stored app models once into both a
 * local list and the adapter. onResume syncs the two switches from saved settings, the
 * notification-listener state and phone permission, then attaches listeners so that this sync
 * fires no callbacks. Row taps go through AppNotificationsListManager and refresh one row, and SMS
 * and phone permission results update rows, switches and settings. Every Rx subscription is held
 * in one CompositeDisposable that is cleared in onDestroy.
 */
package com.belrevia.bto.toozos.app.ui.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.adapters.NotificationApplicationsAdapter
import com.belrevia.bto.toozos.databinding.ActivityNotificationsBinding
import com.belrevia.bto.toozos.service.contentprovider.notification.call.REQUEST_PHONE_PERMISSION
import com.belrevia.bto.toozos.service.contentprovider.notification.call.hasPhonePermissions
import com.belrevia.bto.toozos.service.contentprovider.notification.call.requestPhonePermissions
import com.belrevia.bto.toozos.util.NotificationUtils
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class NotificationsActivity : DaggerAppCompatActivity(),
    NotificationApplicationsAdapter.NotificationApplicationClickListener,
    EasyPermissions.RationaleCallbacks {

    private lateinit var binding: ActivityNotificationsBinding

    @Inject
    lateinit var appNotificationsListManager: AppNotificationsListManager

    @Inject
    lateinit var settingsParameters: SettingsParameters

    private lateinit var adapter: NotificationApplicationsAdapter
    /**
     * Holds the load and toggle subscriptions so onDestroy can dispose of them together, and
     * results that arrive after that are dropped.
     */
    private val onDestroyDisposables = CompositeDisposable()

    /**
     * Filtered models in adapter order; toggleCheckMark takes row positions from this list, so it
     * must stay in step with the adapter's list.
     */
    private val notificationsApplicationsList: MutableList<NotificationApplicationModel> =
        mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.enter, R.anim.exit)

        adapter = NotificationApplicationsAdapter(this)

        binding.apply {
            toozAppRecycler.layoutManager = LinearLayoutManager(this@NotificationsActivity)
            toozAppRecycler.adapter = adapter
            backButton.setOnClickListener {
                onBackPressed()
            }
        }

        // Each emission keeps only models with isInstalled true and isToozer false and appends
        // them to the local list first and then to the adapter, so both lists share one order.
        appNotificationsListManager.getStoredData()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notificationApplicationModels ->
                notificationsApplicationsList.addAll(
                    notificationApplicationModels.filter { model -> model.isInstalled && !model.isToozer }
                )

                adapter.notificationApplicationModels.addAll(notificationsApplicationsList)
                adapter.notifyDataSetChanged()

                notificationApplicationModels.forEach {
                    // Logs every stored model, including the ones filtered out above.
                    Timber.d("DTA $it")
                }
            }.addTo(onDestroyDisposables)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are removed before handleSwitchState sets isChecked, so restoring state
        // neither calls updateAppListState nor writes the settings back.
        binding.swAppsEnabled.setOnCheckedChangeListener(null)
        binding.swPhoneEnabled.setOnCheckedChangeListener(null)
        handleSwitchState()
        binding.apply {
            // updateAppListState runs before saving. If the listener service is off, its dialog's
            // decline action unchecks the switch, which fires this listener again with false and
            // saves false.
            swAppsEnabled.setOnCheckedChangeListener { _, enabled ->
                updateAppListState()
                settingsParameters.setAppsEnabled(enabled)
            }
            // Turning the switch on without permission only requests it, and
            // onRequestPermissionsResult saves the outcome. In every other case the value saved is
            // enabled AND permission, so switching off always saves false.
            swPhoneEnabled.setOnCheckedChangeListener { _, enabled ->
                if (enabled && !hasPhonePermissions(this@NotificationsActivity)) {
                    requestPhonePermissions(this@NotificationsActivity)
                } else {
                    settingsParameters.setPhoneNotificationsEnabled(enabled && hasPhonePermissions(this@NotificationsActivity))
                }
            }
        }
        // Right after handleSwitchState, the switch is checked only when the listener service is
        // on, so this call normally just sets list visibility without opening the dialog.
        updateAppListState()
    }

    /**
     * Each switch shows on only when both of its conditions hold: the saved setting plus the
     * listener service for apps, and permission plus the saved setting for phone. Saved values are
     * read here, never changed.
     */
    private fun handleSwitchState() {
        val isNLEnabled = NotificationUtils.isNotificationServiceEnabled(this)
        binding.swAppsEnabled.isChecked = settingsParameters.isAppsEnabled() && isNLEnabled
        binding.toozAppRecycler.visibility =
            if (settingsParameters.isAppsEnabled() && isNLEnabled) View.VISIBLE else View.GONE

        binding.swPhoneEnabled.isChecked =
            hasPhonePermissions(this) && settingsParameters.phoneNotificationsEnabled()
    }

    /**
     * There are three cases. Checked with the service on shows the list. Checked with the service
     * off hides the list and opens a dialog whose first action opens listener settings and whose
     * second unchecks the switch. Unchecked hides the list.
     */
    private fun updateAppListState() {
        if (binding.swAppsEnabled.isChecked && NotificationUtils.isNotificationServiceEnabled(this)) {
            binding.toozAppRecycler.visibility = View.VISIBLE
        } else if (binding.swAppsEnabled.isChecked) {
            val arrowDialog = NotificationUtils.buildNotificationServiceAlertDialog(
                this,
                { startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) },
                {
                    binding.swAppsEnabled.isChecked = false
                }
            )
            arrowDialog.show()

            binding.toozAppRecycler.visibility = View.GONE
        } else {
            binding.toozAppRecycler.visibility = View.GONE
        }
    }

    /**
     * Acts only for the default SMS app while RECEIVE_SMS is missing: it flags the row and asks
     * for the permission. Error taps on any other row do nothing.
     */
    override fun onNotificationApplicationErrorClicked(
        notificationApplicationModel: NotificationApplicationModel
    ) {
        if (notificationApplicationModel.isDefaultSMSApp(this) &&
            !EasyPermissions.hasPermissions(this, Manifest.permission.RECEIVE_SMS)
        ) {
            notificationApplicationModel.hasProblem = true
            requestSMSPermission()
        }
    }

    override fun onNotificationApplicationClicked(
        notificationApplicationModel: NotificationApplicationModel
    ) {
        toggleCheckMark(notificationApplicationModel)
    }

    private fun toggleCheckMark(notificationApplicationModel: NotificationApplicationModel) {
        appNotificationsListManager.setAppEnabledFromSettings(notificationApplicationModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The position comes from the local list, which matches the adapter position
                // because both were filled in the same order. The payload true asks the adapter
                // for a partial rebind of that row.
                val index = notificationsApplicationsList.indexOf(notificationApplicationModel)
                adapter.notifyItemChanged(index, true)
            }
            .addTo(onDestroyDisposables)
    }

    private fun requestSMSPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_sms),
            REQUEST_SMS_PERMISSION,
            Manifest.permission.RECEIVE_SMS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permissions and grantResults are parallel arrays, so the grant for RECEIVE_SMS is read
        // at that permission's index.
        if (requestCode == REQUEST_SMS_PERMISSION && permissions.contains(Manifest.permission.RECEIVE_SMS) &&
            grantResults[permissions.indexOf(Manifest.permission.RECEIVE_SMS)] == PackageManager.PERMISSION_GRANTED
        ) {
            // Clears the flag set in onNotificationApplicationErrorClicked on the row whose
            // package is the current default SMS app.
            adapter.notificationApplicationModels.first { it.packageId == Telephony.Sms.getDefaultSmsPackage(this) }.apply {
                hasProblem = false
            }
            adapter.notifyDataSetChanged()
        }

        // 303: phone permissions request
        if (requestCode == REQUEST_PHONE_PERMISSION) {
            // Rechecks the permission instead of reading grantResults, so the switch and the saved
            // setting both follow the actual permission state.
            val isPhonePermissionGranted = hasPhonePermissions(this)
            binding.swPhoneEnabled.isChecked = isPhonePermissionGranted
            settingsParameters.setPhoneNotificationsEnabled(isPhonePermissionGranted)
        }

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    /**
     * Unchecking with the listener attached runs its else branch, which also saves false for phone
     * notifications.
     */
    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == REQUEST_PHONE_PERMISSION) {
            binding.swPhoneEnabled.isChecked = false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    override fun onDestroy() {
        // Disposes of pending subscriptions before the view goes away, so no callback touches the
        // binding or adapter afterwards.
        onDestroyDisposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_SMS_PERMISSION = 0x11
        /**
         * The context is cast to Activity to apply the transition, so callers must pass an
         * Activity.
         */
        fun start(context: Context) {
            context.apply {
                startActivity(Intent(this, NotificationsActivity::class.java))
                (this as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
    }
}
