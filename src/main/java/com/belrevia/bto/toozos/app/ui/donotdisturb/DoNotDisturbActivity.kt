/*
 * Runs the do-not-disturb settings screen: a master switch, a schedule switch with a time range
 * and weekday toggles, a phone-call switch, and a per-app exception list. onCreate first seeds the
 * controls from doNotDisturbModeParameters through setupStates, and only then attaches listeners,
 * which write every change straight back to the same preferences. Which option groups are visible
 * follows the stored flags; onResume sets them without animation and the switches fade them. The
 * app list is loaded on the io scheduler and delivered on the main thread into the adapter. An
 * error tap on the default SMS app can request RECEIVE_SMS, and a grant clears that entry's
 * problem flag.
 */
package com.belrevia.bto.toozos.app.ui.donotdisturb

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.Telephony
import android.telecom.TelecomManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.adapters.NotificationApplicationsDndAdapter
import com.belrevia.bto.toozos.databinding.ActivityDoNotDisturb2Binding
import com.belrevia.bto.toozos.util.NotificationUtils
import com.belrevia.bto.toozos.util.getFadeInAnimator
import com.belrevia.bto.toozos.util.getFadeOutAnimator
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class DoNotDisturbActivity : DaggerAppCompatActivity(),
    NotificationApplicationsDndAdapter.NotificationApplicationClickListener {

    companion object {
        private const val FADE_ANIMATION_DURATION = 500L
        private const val REQUEST_SMS_PERMISSION = 17

        /**
         * The cast to Activity requires the caller to pass an Activity; any other Context throws
         * ClassCastException before the enter/exit transition is applied.
         */
        fun start(context: Context) {
            val intent = Intent(context, DoNotDisturbActivity::class.java)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }

    @Inject
    lateinit var doNotDisturbModeParameters: DoNotDisturbModeParameters

    @Inject
    lateinit var settingsParameters: SettingsParameters

    @Inject
    lateinit var appNotificationsListManager: AppNotificationsListManager

    @Inject
    lateinit var telecomManager: TelecomManager

    /**
     * Holds the app-list load and the per-app disable subscriptions so that onDestroy can clear
     * them together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Created in setupAppsList and attached to the recycler only once the stored app list arrives.
     */
    var adapter: NotificationApplicationsDndAdapter? = null

    private var notificationRequestStarted = false

    private lateinit var binding : ActivityDoNotDisturb2Binding

    /**
     * Holds an entry for every weekday from the start, so the `!!` lookups in the day click
     * listeners always find a value; it mirrors what the day buttons currently show.
     */
    private val scheduleWeekSelection = mutableMapOf<WeekDay, Boolean>(
        WeekDay.SUNDAY to false,
        WeekDay.MONDAY to false,
        WeekDay.TUESDAY to false,
        WeekDay.WEDNESDAY to false,
        WeekDay.THURSDAY to false,
        WeekDay.FRIDAY to false,
        WeekDay.SATURDAY to false
    )

    enum class WeekDay {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
    }

    /**
     * Updates the in-memory map, optionally the stored schedule days, and the matching day button.
     * For example, tapping Monday while it is false calls this with true, which runs
     * addDndScheduleDay(MONDAY) and paints the button white-on-selected. ignorePersistance is true
     * only from deselectAllDays, so resetting the buttons does not erase the stored days.
     */
    private fun setDaySelection(weekDay: WeekDay, selected: Boolean, ignorePersistance: Boolean = false) {
        scheduleWeekSelection[weekDay] = selected
        if (!ignorePersistance) {
            if (selected) {
                doNotDisturbModeParameters.addDndScheduleDay(weekDay)
            } else {
                doNotDisturbModeParameters.removeDndScheduleDay(weekDay)
            }
        }

        val defBackground = if (selected) {
            R.drawable.background_notifications_setting_card_button_day_selected
        } else {
            R.drawable.background_notifications_setting_card_button_day_normal
        }
        val textColor = if (selected) {
            "#ffffff"
        } else {
            "#000000"
        }
        when (weekDay) {
            WeekDay.SUNDAY -> {
                binding.tvSun.setTextColor(Color.parseColor(textColor))
                binding.tvSun.setBackgroundResource(defBackground)
            }
            WeekDay.MONDAY -> {
                binding.tvMon.setTextColor(Color.parseColor(textColor))
                binding.tvMon.setBackgroundResource(defBackground)
            }
            WeekDay.TUESDAY -> {
                binding.tvTue.setTextColor(Color.parseColor(textColor))
                binding.tvTue.setBackgroundResource(defBackground)
            }
            WeekDay.WEDNESDAY -> {
                binding.tvWed.setTextColor(Color.parseColor(textColor))
                binding.tvWed.setBackgroundResource(defBackground)
            }
            WeekDay.THURSDAY -> {
                binding.tvThu.setTextColor(Color.parseColor(textColor))
                binding.tvThu.setBackgroundResource(defBackground)
            }
            WeekDay.FRIDAY -> {
                binding.tvFri.setTextColor(Color.parseColor(textColor))
                binding.tvFri.setBackgroundResource(defBackground)
            }
            WeekDay.SATURDAY -> {
                binding.tvSat.setTextColor(Color.parseColor(textColor))
                binding.tvSat.setBackgroundResource(defBackground)
            }
        }
    }

    /**
     * The binding must be inflated before setupStates, because setDaySelection and setScheduleTime
     * write to its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoNotDisturb2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupStates runs before setupListeners, so setting isChecked here does not fire
        // listeners that would write the same values back or start fade animations.
        setupStates()
        setupAppsList()
        setupListeners()
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on each resume, which also covers a return from another screen.
        handleAppExceptionsSwitchState()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The apps flag in settingsParameters is switched on only when a request was flagged and
     * notification listener access is now granted. The flag is then reset, so a pending request is
     * honoured at most once. The schedule group is shown only when both the DND and the schedule
     * flags are stored as true.
     */
    private fun handleAppExceptionsSwitchState() {
        val enabled = NotificationUtils.isNotificationServiceEnabled(this)
        if (notificationRequestStarted && enabled) {
            settingsParameters.setAppsEnabled(true)
        }
        notificationRequestStarted = false
        setDndOptionsVisible(doNotDisturbModeParameters.isDndEnabled(), animate = false)
        setScheduleDndOptionsVisible(
            doNotDisturbModeParameters.isDndEnabled() && doNotDisturbModeParameters.isDndScheduleEnabled(),
            animate = false
        )
    }

    /**
     * Disables the tapped app through the manager, then redraws only that row, passing true as the
     * change payload.
     */
    override fun onNotificationApplicationClicked(notificationApplicationModel: NotificationApplicationModel) {
        Timber.d("onNotificationApplicationClicked $notificationApplicationModel")
        disposables.add(
            appNotificationsListManager.setAppEnabled(notificationApplicationModel, false).subscribe {
                adapter?.notificationApplicationModels?.indexOf(notificationApplicationModel)?.let { index ->
                    adapter?.notifyItemChanged(index, true)
                }
            }
        )
    }

    /**
     * Acts only for the device's default SMS app while RECEIVE_SMS is missing; error taps on any
     * other entry do nothing.
     */
    override fun onNotificationApplicationErrorClicked(notificationApplicationModel: NotificationApplicationModel) {
        if (notificationApplicationModel.isDefaultSMSApp(this) &&
            !EasyPermissions.hasPermissions(this, Manifest.permission.RECEIVE_SMS)
        ) {
            requestSMSPermission()
        }
    }

    private fun setupAppsList() {
        adapter = NotificationApplicationsDndAdapter(
            this
        )
        binding.dndAppsRecycler.setHasFixedSize(true)
        binding.dndAppsRecycler.isNestedScrollingEnabled = false
        binding.dndAppsRecycler.layoutManager = LinearLayoutManager(this)

        // The adapter is attached inside the callback, so the recycler stays without an adapter
        // until the stored data is emitted.
        disposables.add(appNotificationsListManager.getStoredData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { apps ->
                binding.dndAppsRecycler.adapter = adapter
                // Installed apps and Toozie, with Toozie/Toozer entries first
                val shownApps = apps.filter { model ->
                    (model.isInstalled || model.isToozie)
                }.sortedBy { it.isToozie || it.isToozer }.reversed()
                adapter?.notificationApplicationModels?.addAll(shownApps)
                // The range starts at 0, which matches addAll only while the adapter's list was
                // empty before this load.
                adapter?.notifyItemRangeInserted(0, shownApps.size)
                apps.forEach {
                    Timber.d("DTA $it")
                }
            }
        )
    }

    /**
     * Copies the stored switch states, times and days onto the controls. setScheduleTime also
     * writes the times it is given back to the preferences.
     */
    private fun setupStates() {
        binding.dndTurnOn.isChecked = doNotDisturbModeParameters.isDndEnabled()
        binding.dndScheduleOn.isChecked = doNotDisturbModeParameters.isDndScheduleEnabled()
        binding.dndPhoneTurnOn.isChecked = doNotDisturbModeParameters.dndPhoneCallsAreAllowed()


        setScheduleTime(true, doNotDisturbModeParameters.getFromHours(), doNotDisturbModeParameters.getFromMinutes())
        setScheduleTime(false, doNotDisturbModeParameters.getToHours(), doNotDisturbModeParameters.getToMinutes())

        // All days are cleared first, without persisting, so only the stored days end up selected.
        // Each stored day string must match a WeekDay name exactly, because valueOf throws
        // otherwise.
        deselectAllDays()
        doNotDisturbModeParameters.getDndScheduleDays().forEach {
            setDaySelection(WeekDay.valueOf(it), true)
        }
    }

    private fun deselectAllDays() {
        WeekDay.values().forEach {
            setDaySelection(it, false, true)
        }
    }

    /**
     * Stores the time as the start or end of the range and shows it zero-padded; hour 7 and minute
     * 5 become "07:05".
     */
    private fun setScheduleTime(isFrom: Boolean, hour: Int, minute: Int) {
        val time = String.format("%02d:%02d", hour, minute)
        if (isFrom) {
            doNotDisturbModeParameters.setFromTime(hour, minute)
            binding.timeFrom.setText(time)
        } else {
            doNotDisturbModeParameters.setToTime(hour, minute)
            binding.timeTo.setText(time)
        }
    }

    /**
     * The picker opens in 24-hour mode at the given time. The chosen value goes through
     * setScheduleTime, so it is displayed and persisted in a single step.
     */
    private fun showTimePicker(title: String, hours: Int, minutes: Int, isFrom: Boolean) {
        TimePickerDialog(
            this,
            { view, hourOfDay, minute ->
                setScheduleTime(isFrom, hourOfDay, minute)
            },
            hours,
            minutes,
            true
        ).apply {
            setTitle(title)
            show()
        }
    }

    private fun setupListeners() {
        // Turning DND off hides the schedule group as well. Turning it on shows the schedule group
        // only if the schedule flag is already stored as true.
        binding.dndTurnOn.setOnCheckedChangeListener { _, isChecked ->
            doNotDisturbModeParameters.setDndEnabled(isChecked)
            setDndOptionsVisible(isChecked, animate = true)
            setScheduleDndOptionsVisible(isChecked && doNotDisturbModeParameters.isDndScheduleEnabled(), animate = true)
        }

        binding.dndScheduleOn.setOnCheckedChangeListener { _, isChecked ->
            doNotDisturbModeParameters.setDndScheduleEnabled(isChecked)
            // isChecked is also passed as the animate flag: switching on fades the group in, while
            // switching off hides it at once without animation.
            setScheduleDndOptionsVisible(isChecked, isChecked)
        }

        binding.dndPhoneTurnOn.setOnCheckedChangeListener { _, isChecked ->
            doNotDisturbModeParameters.setDndPhoneCallsAreAllowed(isChecked)
        }

        // Each picker starts from the currently stored end or start time, not from the text shown
        // on screen.
        binding.timeToContainer.setOnClickListener {
            showTimePicker(
                "Select 'To' Date",
                doNotDisturbModeParameters.getToHours(),
                doNotDisturbModeParameters.getToMinutes(),
                false
            )
        }
        binding.timeFromContainer.setOnClickListener {
            showTimePicker(
                "Select 'From' Date",
                doNotDisturbModeParameters.getFromHours(),
                doNotDisturbModeParameters.getFromMinutes(),
                true
            )
        }

        // Each day button flips its current map value, and setDaySelection then persists the
        // change and repaints the button.
        binding.tvSun.setOnClickListener {
            setDaySelection(WeekDay.SUNDAY, !scheduleWeekSelection[WeekDay.SUNDAY]!!)
        }
        binding.tvMon.setOnClickListener {
            setDaySelection(WeekDay.MONDAY, !scheduleWeekSelection[WeekDay.MONDAY]!!)
        }
        binding.tvTue.setOnClickListener {
            setDaySelection(WeekDay.TUESDAY, !scheduleWeekSelection[WeekDay.TUESDAY]!!)
        }
        binding.tvWed.setOnClickListener {
            setDaySelection(WeekDay.WEDNESDAY, !scheduleWeekSelection[WeekDay.WEDNESDAY]!!)
        }
        binding.tvThu.setOnClickListener {
            setDaySelection(WeekDay.THURSDAY, !scheduleWeekSelection[WeekDay.THURSDAY]!!)
        }
        binding.tvFri.setOnClickListener {
            setDaySelection(WeekDay.FRIDAY, !scheduleWeekSelection[WeekDay.FRIDAY]!!)
        }
        binding.tvSat.setOnClickListener {
            setDaySelection(WeekDay.SATURDAY, !scheduleWeekSelection[WeekDay.SATURDAY]!!)
        }
    }

    /**
     * The animated path hands the six DND option views to the shared fade helpers; fade-out is
     * given View.GONE, matching the non-animated path, which sets every view directly.
     */
    private fun setDndOptionsVisible(visible: Boolean, animate: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (animate) {
            val animationItems = arrayOf<View>(
                binding.settingsItem2,
                binding.dndScheduleOn,
                binding.settingsItem3,
                binding.dndPhoneTurnOn,
                binding.settingsItem4,
                binding.dndAppsRecycler
            )
            if (visible) {
                getFadeInAnimator(animationItems, FADE_ANIMATION_DURATION).forEach { it.start() }
            } else {
                getFadeOutAnimator(animationItems, FADE_ANIMATION_DURATION, View.GONE).forEach { it.start() }
            }
        } else {
            binding.settingsItem2.visibility = visibility
            binding.dndScheduleOn.visibility = visibility
            binding.settingsItem3.visibility = visibility
            binding.dndPhoneTurnOn.visibility = visibility
            binding.settingsItem4.visibility = visibility
            binding.dndAppsRecycler.visibility = visibility
        }
    }

    /**
     * Works like setDndOptionsVisible, but for the nine views of the time range and weekday row.
     */
    private fun setScheduleDndOptionsVisible(visible: Boolean, animate: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (animate) {
            val animationItems = arrayOf<View>(
                binding.textView22,
                binding.timeFromContainer,
                binding.imageArrowDown,
                binding.timeFrom,
                binding.timeToContainer,
                binding.imageArrowDown1,
                binding.timeTo,
                binding.textView21,
                binding.linearLayout
            )
            if (visible) {
                getFadeInAnimator(animationItems, FADE_ANIMATION_DURATION).forEach { it.start() }
            } else {
                getFadeOutAnimator(animationItems, FADE_ANIMATION_DURATION, View.GONE).forEach { it.start() }
            }
        } else {
            binding.textView22.visibility = visibility
            binding.timeFromContainer.visibility = visibility
            binding.imageArrowDown.visibility = visibility
            binding.timeFrom.visibility = visibility
            binding.timeToContainer.visibility = visibility
            binding.imageArrowDown1.visibility = visibility
            binding.timeTo.visibility = visibility
            binding.textView21.visibility = visibility
            binding.linearLayout.visibility = visibility
        }
    }

    /**
     * The request code ties the answer to the branch in onRequestPermissionsResult; the rationale
     * string is passed to EasyPermissions.
     */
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
        if (requestCode == REQUEST_SMS_PERMISSION) {
            // The grant result is read at the same index where RECEIVE_SMS appears in permissions,
            // because the two arrays are parallel.
            if (permissions.contains(Manifest.permission.RECEIVE_SMS) &&
                grantResults[permissions.indexOf(Manifest.permission.RECEIVE_SMS)] ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // The matching entry is found by comparing packageId with the current default SMS
                // package. Its problem flag is cleared and the whole list is redrawn.
                adapter?.notificationApplicationModels?.first {
                    it.packageId == Telephony.Sms.getDefaultSmsPackage(this)
                }?.hasProblem = false
                adapter?.notifyDataSetChanged()
            }
        }
        // Forwarded to EasyPermissions after local handling, so that its own callbacks for this
        // result also run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that the closing transition replaces the default exit animation.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }
}
