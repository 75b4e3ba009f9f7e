/*
 * Drives the phone-side home screen for the connected glasses. Card events from
 * ConnectivityManager arrive through deviceCallbackListenerImp and are mirrored into stackView1
 * and toozCardView. Button and stack clicks only send requests through MessageCommunicator and
 * wait for those callbacks to update the views. Connection status subscriptions switch between the
 * connected header and a DisconnectedStateFragment in fragment_container, which the brightness
 * overlay also uses. Setup that depends on layout runs from posted blocks after measuring, so
 * homeStateManager and the gesture detector exist only once those blocks have run, and gestures
 * reach HomeStateManager through HomeGestureListener.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.help.HelpActivity
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity
import com.belrevia.bto.toozos.app.ui.home.ConnectHeadsetDialog
import com.belrevia.bto.toozos.app.ui.home.cardstack.listeners.CardControllerCallback
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.CardStackView
import com.belrevia.bto.toozos.app.ui.home.cardstack.view.AppLauncherGridView
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassesStatusUpdateMessage
import com.belrevia.bto.toozos.common.message.model.CardPlacement
import com.belrevia.bto.toozos.databinding.ActivityHomeBinding
import com.belrevia.bto.toozos.extensions.getYLocationOnScreen
import com.belrevia.bto.toozos.extensions.isHomeScreen
import com.belrevia.bto.toozos.extensions.makeInvisible
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectionStatus
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel
import com.belrevia.bto.toozos.toozapps.ToozApplicationUiModel
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider
import com.belrevia.bto.toozos.toozapps.ToozAppsProviderListener
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationLauncher
import com.belrevia.bto.toozos.toozies.clock.ClockToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.navigationHere.NavigationHereToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.navigationHere.NavigationToozieCustomData
import com.belrevia.bto.toozos.toozies.stories.StoriesToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.stories.StoriesToozieCustomData
import com.belrevia.bto.toozos.toozies.weather.WeatherToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.weather.WeatherToozieCustomData
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import com.belrevia.bto.toozos.util.NotificationUtils
import com.belrevia.bto.toozos.util.isGlobalVersion
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("SetTextI18n")
@Suppress("TooManyFunctions", "LargeClass", "PrivatePropertyName", "MagicNumber")
class HomeActivity : DaggerAppCompatActivity(), CardControllerCallback, ToozAppsProviderListener, AppLauncherGridView.GridViewClickListener {

    /**
     * Maps an angle in degrees, measured counterclockwise from the right with y pointing up, to a
     * swipe direction: [45,135) is UP, [0,45) and [315,360) are RIGHT, and [225,315) is DOWN.
     * Everything else falls to LEFT, including 135 to 225 and any value outside 0 to 360.
     */
    enum class Direction {
        UP, DOWN, LEFT, RIGHT;

        companion object {
            fun fromAngle(angle: Double): Direction = when {
                inRange(angle, 45f, 135f) -> UP
                inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f) -> RIGHT
                inRange(angle, 225f, 315f) -> DOWN
                else -> LEFT
            }

            /**
             * Half-open test with the lower bound included and the upper bound excluded, so 45
             * maps to UP and 135 maps to LEFT.
             */
            private fun inRange(angle: Double, init: Float, end: Float): Boolean = angle >= init && angle < end
        }
    }

    private companion object {
        /**
         * Read with a default of true when absent. NeverAgainClickAction writes false under the
         * same literal string, which hides the headset dialog from then on.
         */
        private const val SHOW_HEADSET_CONNECTION_POPUP_KEY = "SHOW_HEADSET_CONNECTION_POPUP_KEY"
    }

    @Inject
    lateinit var preferences: MultiprocessPreferences.MultiprocessSharedPreferences

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    @Inject
    lateinit var glassParameters: GlassParameters

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var doNotDisturbModeParameters: DoNotDisturbModeParameters

    @Inject
    lateinit var appNotificationsListManager: AppNotificationsListManager

    @Inject
    lateinit var toozApplicationsProvider: ToozApplicationsProvider

    /**
     * Created in createStates only after the posted layout passes in onCreate, so code that can
     * run earlier checks isInitialized first.
     */
    lateinit var homeStateManager: HomeStateManager

    /**
     * Starts true, so the disconnected overlay is not added before onResume. changeConnectionState
     * reads this flag.
     */
    private var activityIsPaused = true
    /**
     * Non-null while the disconnected overlay is shown. This keeps changeConnectionState from
     * adding a second overlay when Disconnected events repeat.
     */
    private var disconnectedStateFragment: DisconnectedStateFragment? = null
    /**
     * Main-looper handler used for the 600 ms delayed battery read and the delayed card reorder.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the connection subscription opened in onResume and disposed in onPause. The same
     * subscription is also added to onDestroyDisposables.
     */
    var disposable: Disposable? = null

    lateinit var binding: ActivityHomeBinding

    /**
     * The first value is the brightness card's top as a fraction of root height. The second is the
     * width from that card's left edge to the DND button's right edge. Both stay 0 until the
     * posted measurement in onCreate runs, and both are passed to BrightnessFragment.
     */
    private var brightnessGuidelinePercent: Float = 0f
    private var brightnessCardViewWidth: Float = 0f
    private val onDestroyDisposables = CompositeDisposable()

    /**
     * Receives card and glasses events from ConnectivityManager between addDeviceCallbackListener
     * in onCreate and removal in onDestroy. It keeps stackView1 and toozCardView in line with the
     * card list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val deviceCallbackListenerImp: DeviceCallbackListenerImp = object : DeviceCallbackListenerImp() {

        override fun onCardAdded(card: Card, position: Int, selected: Boolean) {
            Timber.d("CardLog onCardAdded ${card.cardId} $position")
            binding.stackView1.addCard(position, card)
            // When the home card arrives, it becomes the shown card with two fake cards drawn
            // behind it.
            if (card.isHomeScreen()) {
                binding.toozCardView.apply {
                    setCard(card)
                    setFakeCards(2)
                }
            }
            refreshButtonStates()
        }

        override fun onCardRemoved(card: Card, position: Int, homeCard: Card) {
            Timber.d("CardLog onCardRemoved ${card.cardId} $position")
            binding.stackView1.removeCard(card)
            // The view falls back to the home card passed with the event only when the removed
            // card is the one being shown.
            if (card.cardId == binding.toozCardView.currentCard?.cardId) {
                binding.toozCardView.setCard(homeCard)
            }
            refreshButtonStates()
        }

        override fun onCardPlacementChanged(card: Card, newPosition: Int, previousPosition: Int) {
            Timber.d("CardLog onCardPlacementChanged $newPosition,$previousPosition")
            // Runs 600 ms later on the main looper, in a fixed order: the card is reordered, then
            // its stack position is detected, then the stack layout is updated.
            handler.postDelayed({
                binding.stackView1.reorderCard(card, newPosition, previousPosition)
                binding.stackView1.detectCardPositionInStack(card)
                binding.stackView1.updateStackPosition()
            }, 600)
        }

        override fun onCardSelected(card: Card, cardCountBehindSelectedCard: Int) {
            binding.stackView1.detectCardPositionInStack(card)
            binding.stackView1.updateStackPosition()
            binding.toozCardView.apply {
                setCard(card)
                setFakeCards(cardCountBehindSelectedCard)
            }
            // Selection events can arrive before createStates has run from the posted layout
            // blocks.
            if (this@HomeActivity::homeStateManager.isInitialized) {
                homeStateManager.onCardSelected()
            }
            refreshButtonStates()
        }

        override fun onCardUpdated(card: Card) {
            Timber.d("CardLog onCardUpdated ${card.cardId}")
            binding.stackView1.updateCard(card)
            binding.toozCardView.updateCard(card)
        }

        override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
            Timber.d("Glasses info received: $glassInfoMessage")
        }

        override fun onAppStateChanged(appId: AppId, runningState: RunningState) {
            toozApplicationsProvider.updateRunningStateOfApp(appId, runningState)
        }

        override fun onGlassStatusChanged(glassesStatusUpdateMessage: GlassesStatusUpdateMessage) {
            Timber.d("onGlassStatusChanged($glassesStatusUpdateMessage)")
            refreshDNDButtonStatus()
            // Converts the reported percent to a fraction, for example 85 becomes 0.85, which
            // setBatteryPercentage shows as 85%.
            setBatteryPercentage(glassesStatusUpdateMessage.batteryPercentage / 100f)
        }

        override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
            super.onBrightnessChanged(brightness, autoBrightness)
            // Auto mode shows AUTO instead of a number; otherwise a brightness of 40 shows as 40%.
            if (autoBrightness) {
                binding.brightnessCardView.setCardText("AUTO")
            } else {
                binding.brightnessCardView.setCardText("$brightness%")
            }
        }
    }

    override fun onAppSelected(toozApplicationUiModel: IToozApplicationUiModel) {
        // Launches the app and asks for its card to be focused only while connected. When
        // disconnected, the selection is dropped, including selections built by handleIntent.
        if (connectivityManager.isConnected()) {
            toozApplicationUiModel.launch()
            toozApplicationUiModel.toozApp.appId?.let {
                messageCommunicator.requestCardToFocus(it)
            }
        }
    }

    override fun onToozApplicationUiModelListProvider(list: List<IToozApplicationUiModel>) {
        binding.appLauncherGridView.setAppList(list)
    }

    override fun onToozApplicationStateChanged(position: Int, runningState: RunningState) {
        binding.appLauncherGridView.updateLauncherIconRunningState(position, runningState)
    }

    private fun checkIfAppIsEnabled() {
        // With an app on the shown card, the enabled flag sets the icon asynchronously and the
        // button is enabled. An error shows the mute icon with the button disabled. With no card
        // or no appId, the mute icon is shown disabled.
        binding.toozCardView.currentCard?.appId?.let { appId ->
            appNotificationsListManager
                .isAppEnabled(appId)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ enabled: Boolean ->
                    updateMuteButtonState(enabled, true)
                }, {
                    updateMuteButtonState(true, false)
                })
                .addTo(onDestroyDisposables)
            return
        }
        updateMuteButtonState(mute = true, enabled = false)
    }

    /**
     * Wrapped in runOnUiThread because checkIfAppIsEnabled delivers its results on the io
     * scheduler. A mute value of true shows the mute icon and title, false shows the unmute ones,
     * and enabled is applied separately.
     */
    private fun updateMuteButtonState(mute: Boolean, enabled: Boolean) = runOnUiThread {
        if (mute) {
            binding.muteButton.setIcon(R.drawable.ic_mute)
            binding.muteButton.setTitle(getString(R.string.mute))
        } else {
            binding.muteButton.setIcon(R.drawable.ic_umute)
            binding.muteButton.setTitle(getString(R.string.unmute))
        }
        binding.muteButton.enable(enabled)
    }

    private fun refreshButtonStates() {
        // A missing card counts as home, so close, mute and open start disabled.
        // checkIfAppIsEnabled then sets the mute button's final icon and enabled state, which can
        // differ from this line when its query succeeds.
        val isHome = binding.toozCardView.currentCard?.isHomeScreen() ?: true
        binding.closeButton.enable(!isHome)
        binding.muteButton.enable(!isHome)
        binding.openButton.enable(!isHome)
        checkIfAppIsEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only sets the glass name here. activityIsPaused is still true, so neither branch of
        // changeConnectionState runs until a Connected status arrives or onResume calls it again.
        changeConnectionState(false, glassParameters.lastConnectedDeviceName, false)

        binding.toozLogoImageView.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }
        binding.appLauncherGridView.setGridEventListener(this)
        binding.stackView1.hide()
        // Posted so that both the root and card heights are measured before bottomMargin is
        // computed.
        binding.toozCardView.post {
            binding.stackView1.addMargin(bottomMargin())
        }

        // Kept until onDestroy. Connected shows the card, refreshes running apps and reads the
        // stored battery level 600 ms later. Disconnected hides the card and shows N/A.
        connectivityManager.connectionStatus.subscribe { connectionStatus: ConnectionStatus ->
            if (connectionStatus is Connected) {
                changeConnectionState(true, glassParameters.getDeviceName(connectionStatus.device.address))
                binding.toozCardView.makeVisible()
                messageCommunicator.updateRunningAppsInfo()
                handler.postDelayed({
                    setBatteryPercentage(connectivityManager.lastReportedBatteryPercentage / 100f)
                }, 600)
            } else if (connectionStatus is Disconnected) {
                changeConnectionState(false, glassParameters.lastConnectedDeviceName)
                binding.toozCardView.makeInvisible()
                setBatteryUnknown()
            }
        }.addTo(onDestroyDisposables)
        connectivityManager.addDeviceCallbackListener(deviceCallbackListenerImp)
        // Shown each time the live data reports true, unless the stored flag has been set to
        // false. The dialog's three buttons lead to Bluetooth settings, a plain dismiss, or
        // NeverAgainClickAction.
        connectivityManager.headSetProfilePopupLiveData().observe(this) { connected ->
            if (connected && preferences.getBoolean(SHOW_HEADSET_CONNECTION_POPUP_KEY, true)) {
                val headsetDialog = ConnectHeadsetDialog().apply {
                    onConnectHeadsetButtonClickListener = ConnectHeadsetSettingsAction(this, this@HomeActivity)
                    onLaterClickListener = { this.dismiss() }
                    onNeverAgainClickListener = NeverAgainClickAction(this@HomeActivity, this)
                }
                headsetDialog.show(supportFragmentManager, ConnectHeadsetDialog::class.java.simpleName)
            }
        }
        setupListeners()
        toozApplicationsProvider.toozAppsProviderListener = this
        messageCommunicator.updateStatus()
        messageCommunicator.requestConfiguration()

        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }

        // Three nested posts ensure glassesView, appLauncherGridView and root have been laid out
        // before createStates reads their sizes. The gesture detector is built only after
        // homeStateManager exists, because HomeGestureListener calls it.
        binding.glassesView.post {
            binding.appLauncherGridView.post {
                binding.root.post {
                    createStates()
                    toozApplicationsProvider.getToozApplicationUiModelList()
                    messageCommunicator.requestCardCollection()
                    messageCommunicator.requestCardPositions()
                    gestureDetector = GestureDetectorCompat(this, HomeGestureListener(this))

                    // Returning true consumes every touch on the card, so the gesture detector
                    // sees the full sequence.
                    binding.toozCardView.setOnTouchListener { _, event ->
                        Timber.d("PODOR Action = %s, at %d", MotionEvent.actionToString(event.action), System.currentTimeMillis())
                        gestureDetector.onTouchEvent(event)
                        true
                    }
                    binding.glassesView.setOnClickListener {
                        homeStateManager.onGlassesClicked()
                    }
                    binding.addAppsButton.setOnClickListener {
                        homeStateManager.onAddAppsButtonClicked()
                    }
                }
            }
        }

        // Measured in screen coordinates after both views are laid out. Example: card y 900, root
        // y 100 and root height 2000 give (900 - 100) / 2000 = 0.4. DND x 700 plus width 200 minus
        // card x 100 gives a width of 800.
        binding.brightnessCardView.post {
            binding.doNotDisturbToozFloatingActionButton.post {

                val brightnessCardLocationOnScreen = IntArray(2)
                binding.brightnessCardView.getLocationOnScreen(brightnessCardLocationOnScreen)

                val dndCardLocationOnScreen = IntArray(2)
                binding.doNotDisturbToozFloatingActionButton.getLocationOnScreen(dndCardLocationOnScreen)

                val rootViewLocationOnScreen = IntArray(2)
                binding.root.getLocationOnScreen(rootViewLocationOnScreen)

                brightnessGuidelinePercent = (brightnessCardLocationOnScreen[1] - rootViewLocationOnScreen[1]) / binding.root.height.toFloat()

                brightnessCardViewWidth = (dndCardLocationOnScreen[0] + binding.doNotDisturbToozFloatingActionButton.width - brightnessCardLocationOnScreen[0]).toFloat()
            }
        }
        // A launching intent is handled here and a later one in onNewIntent, both through
        // handleIntent.
        intent?.let {
            handleIntent(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    private fun handleIntent(it: Intent) {
        // Runs only in the global version, and the URI path must equal one of the strings exactly,
        // trailing slash included, so /show_clock/ matches nothing. Each case builds a toozie
        // model with a ToozieApplicationLauncher and goes through onAppSelected, so it needs a
        // connection. A missing query parameter is passed on as null.
        if (!isGlobalVersion()) return
        val path = it.data?.path
        Timber.d("INTENTS:: path: $path")
        path?.run {
            when (this) {
                "/navigate_to/" -> {
                    val queryParameter = it.data?.getQueryParameter("address")
                    Timber.d("INTENTS:: navigation queryParameter: $queryParameter")

                    val customData = NavigationToozieCustomData(queryParameter)
                    val launcher = ToozieApplicationLauncher(this@HomeActivity)
                    onAppSelected(ToozApplicationUiModel(NavigationHereToozieApplicationInfo(customData), launcher))
                }
                "/show_clock" -> {
                    val launcher = ToozieApplicationLauncher(this@HomeActivity)
                    onAppSelected(ToozApplicationUiModel(ClockToozieApplicationInfo(), launcher))
                }
                "/open_weather_for/" -> {
                    val queryParameter = it.data?.getQueryParameter("address")
                    Timber.d("INTENTS:: weather queryParameter: $queryParameter")
                    val customData = WeatherToozieCustomData(queryParameter)
                    val launcher = ToozieApplicationLauncher(this@HomeActivity)
                    onAppSelected(ToozApplicationUiModel(WeatherToozieApplicationInfo(customData), launcher))
                }
                "/show_demo_gallery/" -> {
                    val queryParameter = it.data?.getQueryParameter("folder")
                    Timber.d("INTENTS:: demo gallery queryParameter: $queryParameter")

                    val customData = StoriesToozieCustomData(queryParameter)
                    val launcher = ToozieApplicationLauncher(this@HomeActivity)
                    onAppSelected(ToozApplicationUiModel(StoriesToozieApplicationInfo(customData), launcher))
                }
                else -> {
                    // no-op, this is not handled
                }
            }
        }
    }

    private fun createStates() {
        // Passes the overlap result, the measured view sizes and the glasses view's
        // width-to-height ratio, so it must run after layout.
        homeStateManager = HomeStateManager(
            checkIfViewsOverlap(),
            binding.root.height,
            binding.glassesView.width,
            binding.glassesGuideline,
            binding.glassesView,
            binding.glassesView.width.toFloat() / binding.glassesView.height,
            binding.stackGuideline,
            binding.toozCardView,
            binding.detailsView,
            binding.settingsImageView,
            binding.toozLogoImageView,
            binding.stackView1,
            binding.buttonGroup,
            binding.addAppsButton,
            binding.appLauncherGridView,
            binding.appLauncherGridView.height,
            binding.gridOverlay,
            binding.closeStackButton
        )
    }

    /**
     * True when the add-apps button's screen y lies above the sum of 15% of root height, the card
     * height, the root's screen y, the button group's top margin and the group height. Example:
     * root 2000 at y 0, card 600, margin 24 and group 150 give 1074. A button at 1000 yields -74,
     * which counts as overlap.
     */
    private fun checkIfViewsOverlap(): Boolean {
        val offset = resources.getDimension(R.dimen.button_group_margin_top)
        return binding.addAppsButton.getYLocationOnScreen() - (
            (binding.root.measuredHeight * 0.15f) + // 15%
                binding.toozCardView.measuredHeight + // tooz card
                binding.root.getYLocationOnScreen() + // init of screen
                offset + // margin top of buttons group
                binding.buttonGroup.measuredHeight
            ) < 0f
    }

    override fun onPause() {
        super.onPause()
        // Marks the activity paused so changeConnectionState will not add the disconnected
        // overlay, and ends the subscription opened in onResume.
        activityIsPaused = true
        disposable?.dispose()
        disposable = null
    }

    override fun onResume() {
        super.onResume()
        // Cleared before any changeConnectionState call below, so a disconnected state can now
        // show its overlay.
        activityIsPaused = false
        disposable = connectivityManager.connectionStatus.subscribe { connectionStatus ->
            if (connectionStatus is Connected) {
                changeConnectionState(true, glassParameters.getDeviceName(connectionStatus.device.address))
            } else if (connectionStatus is Disconnected) {
                changeConnectionState(false, glassParameters.lastConnectedDeviceName)
            }
        }.addTo(onDestroyDisposables)
        NotificationUtils.clearNotifications(this)
        refreshDNDButtonStatus()
        refreshButtonStates()
        // Sets the state from isConnected as well as from the subscription. Here the name comes
        // from lastConnectedDeviceName rather than from the connected device's address.
        if (connectivityManager.isConnected()) {
            changeConnectionState(true, glassParameters.lastConnectedDeviceName)
            setBatteryPercentage(connectivityManager.lastReportedBatteryPercentage / 100f)
            Timber.d("PERF00 $connectivityManager connected")
        } else {
            changeConnectionState(false, glassParameters.lastConnectedDeviceName)
            Timber.e("PERF00 $connectivityManager not connected")
        }
    }

    override fun onDestroy() {
        Timber.d("Destroy")
        // Unregisters the card listener and clears every subscription added to
        // onDestroyDisposables, including the ones opened in onResume.
        connectivityManager.removeDeviceCallbackListener(deviceCallbackListenerImp)
        onDestroyDisposables.clear()
        super.onDestroy()
    }

    /**
     * Created inside the posted layout block in onCreate. The card's touch listener that uses it
     * is set in the same block.
     */
    private lateinit var gestureDetector: GestureDetectorCompat

    override fun cardPlacementChangedFromUi(cardId: String, cardPlacement: CardPlacement) {
        // Placement changes made in the UI are sent only while connected and are otherwise
        // dropped.
        if (connectivityManager.isConnected()) {
            messageCommunicator.changeCardPlacement(cardId, cardPlacement)
        }
    }

    @Suppress("LongMethod")
    private fun setupListeners() {
        binding.settingsImageView.setOnClickListener {
            startActivity(Intent(this, GlassSettingsActivity::class.java))
        }
        binding.doNotDisturbToozFloatingActionButton.setOnClickListener {
            // Flips the stored DND flag and redraws the button before notifying.
            doNotDisturbModeParameters.setDndEnabled(!doNotDisturbModeParameters.isDndEnabled())
            refreshDNDButtonStatus()
            if (ContextCompat.getDrawable(this, R.mipmap.ic_launcher) != null) {
                messageCommunicator.sendDndModeChangedNotification()
            }
        }

        binding.brightnessCardView.setOnClickListener {
            // Replaces whatever is in fragment_container, the same container the disconnected
            // overlay uses, with a fragment placed by the measured guideline and width. The
            // fragment removes itself through BrightnessOutsideClickListener.
            val transaction = supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

            val brightnessFragment = BrightnessFragment.createInstance(
                brightnessGuidelinePercent,
                brightnessCardViewWidth
            )
            brightnessFragment.brightnessEventListener = (
                BrightnessOutsideClickListener(
                    this,
                    brightnessFragment
                )
            )

            transaction.replace(R.id.fragment_container, brightnessFragment, "BrightnessFragment").commit()
        }

        binding.closeButton.setOnClickListener {
            // Only sends the removal request; the views change when onCardRemoved comes back.
            binding.toozCardView.currentCard?.cardId?.let {
                messageCommunicator.removeCard(it)
            }
        }

        binding.muteButton.setOnClickListener {
            binding.toozCardView.currentCard?.appId?.let {
                // Toggles the app's notification state, then reads it again so the mute button
                // matches.
                appNotificationsListManager
                    .toggleAppDnd(it)
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { checkIfAppIsEnabled() }
                    .addTo(onDestroyDisposables)
            }
        }

        binding.openButton.setOnClickListener {
            binding.toozCardView.currentCard?.cardId?.let {
                binding.appLauncherGridView.launchApp(it)
            }
        }

        binding.closeStackButton.setOnClickListener {
            // Requests removal of every non-home card, then clicks the glasses view. That click
            // runs homeStateManager.onGlassesClicked through the listener set in onCreate.
            binding.stackView1.cards.forEach {
                if (!it.isHomeScreen()) {
                    it.cardId?.let { cardId -> messageCommunicator.removeCard(cardId) }
                }
            }
            binding.glassesView.performClick()
        }

        binding.stackView1.setEventListener(object : CardStackView.CardEventListener {
            override fun onCardSelected(card: Card) {
                // Selecting a card in the stack is only a request; the shown card changes when
                // onCardSelected comes back.
                messageCommunicator.requestCardSelect(card.cardId!!)
            }
        })
    }

    private fun refreshDNDButtonStatus() {
        binding.doNotDisturbToozFloatingActionButton.apply {
            // Shows on or off for the stored flag and swaps the icon to match.
            setCardText(if (doNotDisturbModeParameters.isDndEnabled()) getString(R.string.on) else getString(R.string.off))
            setIcon(if (doNotDisturbModeParameters.isDndEnabled()) R.drawable.ic_dnd_off else R.drawable.ic_dnd_on)
        }
    }

    /**
     * Takes a fraction from 0 to 1. A value of 0.857 shows as 85% because toInt truncates.
     */
    private fun setBatteryPercentage(batteryPercentage: Float) {
        binding.batteryLayout.setBatteryPercent(batteryPercentage)
        binding.batteryPercentTextView.text = "${(batteryPercentage * 100).toInt()}%"
    }

    private fun setBatteryUnknown() {
        binding.batteryPercentTextView.text = "N/A"
        binding.batteryLayout.setBatteryPercent(-1f)
    }

    private fun changeConnectionState(connected: Boolean, glassName: String?, animate: Boolean = true) {
        // A null name shows Glasses. The connected branch removes any disconnected overlay with
        // commitAllowingStateLoss, so it can run after state is saved. The disconnected branch
        // runs only when no overlay is shown and the activity is resumed, so repeated Disconnected
        // events add only one overlay. Passing animate as false skips the fade.
        binding.glassNameTextView.text = glassName ?: "Glasses"
        when {
            connected -> {
                binding.toozCardView.makeVisible()
                messageCommunicator.updateRunningAppsInfo()
                disconnectedStateFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                    disconnectedStateFragment = null
                }
                binding.connectionStatusImageView.setImageResource(R.drawable.ic_constant_logo_connected)
                binding.connectionStatusTextView.setText(R.string.connected)
            }
            disconnectedStateFragment == null && !activityIsPaused -> {
                binding.toozCardView.makeInvisible()
                setBatteryUnknown()
                val transaction = supportFragmentManager.beginTransaction()
                if (animate) {
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                disconnectedStateFragment = DisconnectedStateFragment.createInstance(glassParameters.lastConnectedDeviceName)
                transaction.replace(R.id.fragment_container, disconnectedStateFragment!!, "DisconnectedStateFragment").commit()
                binding.connectionStatusImageView.setImageResource(R.drawable.ic_constant_logo_disconnected)
                binding.connectionStatusTextView.setText(R.string.disconnected)
            }
        }
    }

    /**
     * Integer math on measured heights: a root of 2000 and a card of 600 give 2000 * 76 / 100 -
     * 600 = 920.
     */
    private fun bottomMargin(): Int = binding.root.height * 76 / 100 - binding.toozCardView.height
}
