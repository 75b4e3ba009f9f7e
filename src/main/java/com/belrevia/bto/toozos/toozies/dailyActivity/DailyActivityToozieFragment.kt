/*
 * Shows a daily activity panel with today's steps, move minutes, calories and distance, plus a bar
 * chart of history picked by a period tab and a category spinner. The fragment starts and binds
 * DailyActivityService and talks to it only through Messenger messages. The
 * IDailyActivityDataListener callbacks fill the views or draw the chart. isBound and
 * serviceMessenger hold the connection state, and sendMessage drops every message until
 * onServiceConnected has set both. Google Fit permissions are checked on creation and from the
 * sign-in button, and onActivityResult then either loads data or shows the no-auth panel.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.github.lzyzsd.circleprogress.ArcProgress
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment
import com.belrevia.bto.toozos.toozies.dailyActivity.helpers.DailyActivityUtils
import com.belrevia.bto.toozos.toozies.dailyActivity.listeners.IDailyActivityDataListener
import com.belrevia.bto.toozos.toozies.dailyActivity.messaging.DailyActivityMessageTypes
import com.belrevia.bto.toozos.toozies.dailyActivity.messaging.DailyActivityUIMessageHandler
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartBarValueFormatter
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartPeriodType
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartType
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartValueFormatter
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityConstants
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityStatisticResultModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityViewModel
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService

import timber.log.Timber

class DailyActivityToozieFragment : BaseToozieFragment(), IDailyActivityDataListener {
    private lateinit var layout: View
    /**
     * Messenger that wraps the service binder; it is null until onServiceConnected and again after
     * onServiceDisconnected, and then the safe call in sendMessage sends nothing.
     */
    private var serviceMessenger: Messenger? = null

    private lateinit var txtSteps: TextView
    private lateinit var txtMins: TextView
    private lateinit var txtCals: TextView
    private lateinit var txtKMS: TextView

    private lateinit var imgMinimize: AppCompatImageView

    private lateinit var layoutLoader: FrameLayout
    private lateinit var layoutNoAuth: FrameLayout
    private lateinit var layoutContainer: LinearLayout
    private lateinit var pbMinutes: ArcProgress

    private lateinit var spinnerCategories: Spinner

    private lateinit var btnSignIn: Button
    private lateinit var tabsStatistics: TabLayout
    private lateinit var historyChart: BarChart

    private lateinit var btnSettings: TextView

    /**
     * True only between onServiceConnected and an unbind or disconnect; sendMessage checks it
     * before each send, and onDestroy and stopAndUnbindService check it before calling
     * unbindService.
     */
    var isBound: Boolean = false

    /**
     * Current chart category and period, whose int values getChartData sends; until the spinner or
     * a tab changes them, requests are for steps by day.
     */
    private var selectedChartType = DailyActivityChartType.STEPS
    private var selectedChartPeriodType = DailyActivityChartPeriodType.DAY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = inflater.inflate(R.layout.fragment_toozie_daily_activity, container, false)

        initViews()
        setListeners()

        // Binding is asynchronous, so isBound is still false here and the messages
        // connectToService sends are dropped; the call registers the reply handler now and runs
        // again from onServiceConnected, where the sends go through.
        startAndBindToService()
        connectToService()

        // If the Google Fit permissions from DailyActivityUtils are missing, ask for them; the
        // answer arrives in onActivityResult under GOOGLE_AUTH_REQUEST_CODE.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (!GoogleSignIn.hasPermissions(
                account,
                DailyActivityUtils.getGoogleFitOptions()
            )
        ) {
            GoogleSignIn.requestPermissions(
                this,
                DailyActivityConstants.GOOGLE_AUTH_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(context),
                DailyActivityUtils.getGoogleFitOptions()
            )
        }

        return layout
    }

    override fun onDestroy() {
        if (isBound) {
            // Sent before unbinding while isBound is still true, because sendMessage drops
            // messages once the flag is cleared.
            sendMessage(DailyActivityMessageTypes.MSG_DISCONNECTED, Bundle())
            activity!!.unbindService(serviceConnection)
            isBound = false
        }
        super.onDestroy()
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            // Losing the service closes the whole host activity; the messenger and flag are
            // cleared so later sends are dropped.
            activity?.finish()
            serviceMessenger = null
            isBound = false
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceMessenger = Messenger(service)
            // isBound must be set before connectToService, or sendMessage would drop its
            // MSG_CONNECTED and chart request.
            isBound = true
            connectToService()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            DailyActivityConstants.GOOGLE_AUTH_REQUEST_CODE -> {
                // On grant, ask the service for today's data and for the current chart; any other
                // result swaps in the no-auth panel with its sign-in button.
                if (resultCode == Activity.RESULT_OK) {
                    sendMessage(DailyActivityMessageTypes.MSG_GET_DATA_REQUEST, Bundle())
                    getChartData()
                } else {
                    layoutNoAuth.visibility = View.VISIBLE
                    layoutLoader.visibility = View.GONE
                    layoutContainer.visibility = View.GONE
                }
            }
            else -> {
                // 0 is the value of Activity.RESULT_CANCELED; other request codes are only logged.
                if (resultCode == 0) {
                    Timber.e("Cancelled")
                }
            }
        }
    }

    override fun onCloseButtonClicked() {
        closeToozie()
    }

    private fun initViews() {
        imgMinimize = layout.findViewById(R.id.minimize_image_view)
        txtSteps = layout.findViewById(R.id.txt_daily_steps)
        txtMins = layout.findViewById(R.id.txt_daily_minutes)
        txtCals = layout.findViewById(R.id.txt_daily_calories)
        txtKMS = layout.findViewById(R.id.txt_daily_distance)

        pbMinutes = layout.findViewById(R.id.pb_daily_minutes)

        layoutContainer = layout.findViewById(R.id.ll_daily_activity_data_container)
        layoutLoader = layout.findViewById(R.id.layout_loader)
        layoutNoAuth = layout.findViewById(R.id.layout_daily_activity_no_auth)

        tabsStatistics = layout.findViewById(R.id.tab_layout_daily_activity_statistics)
        spinnerCategories = layout.findViewById(R.id.spinner_daily_activity_categories)
        historyChart = layout.findViewById(R.id.chart_daily_activities)

        btnSignIn = layout.findViewById(R.id.btn_daily_activity_sign_in_google)
        btnSettings = layout.findViewById(R.id.btn_settings)

        setFragmentTitle(layout, getString(R.string.daily_activity_toozie_title))

        initStatisticsTabs()
    }

    /**
     * Three tabs in the order day, week, month; positions 0 to 2 are what
     * DailyActivityChartPeriodType.fromInt receives when a tab is selected.
     */
    private fun initStatisticsTabs() {
        tabsStatistics.addTab(tabsStatistics.newTab().setText(R.string.day))
        tabsStatistics.addTab(tabsStatistics.newTab().setText(R.string.week))
        tabsStatistics.addTab(tabsStatistics.newTab().setText(R.string.month))

        tabsStatistics.setSelectedTabIndicatorColor(requireContext().getColor(R.color.font_grey_dark))

        for (i in 0..3) {
            // Each tab gets the custom title layout, with text from getTabStringAtPosition so it
            // matches the label set when the tab was added.
            tabsStatistics.getTabAt(i)?.setCustomView(R.layout.tab_daily_activity_statistic)
                ?.customView?.findViewById<TextView>(R.id.txtDailyActivityTabTitle)
                ?.setText(getTabStringAtPosition(i))
        }

        // Styles the initially selected tab here because the selection listener is only added
        // later in setListeners.
        changeSelectedTabView()
    }

    private fun changeSelectedTabView() {
        for (i in 0..3) {
            // The title at selectedTabPosition gets dailyTabSelected and every other one gets
            // dailyTab, so exactly one title looks selected after each change.
            val isSelected = i == tabsStatistics.selectedTabPosition
            tabsStatistics.getTabAt(i)?.customView?.findViewById<TextView>(R.id.txtDailyActivityTabTitle)
                ?.setTextAppearance(if (isSelected) R.style.dailyTabSelected else R.style.dailyTab)
        }
    }

    private fun setListeners() {
        imgMinimize.setOnClickListener {
            minimizeToozie()
        }

        tabsStatistics.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeSelectedTabView()

                // The tab position maps straight to a period type; !! throws if fromInt has no
                // type for that position.
                selectedChartPeriodType =
                    DailyActivityChartPeriodType.fromInt(tabsStatistics.selectedTabPosition)!!

                getChartData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        spinnerCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position maps to a chart type the same way, so the order of the
                // spinner items decides which category is requested.
                selectedChartType = DailyActivityChartType.fromInt(position)!!

                getChartData()
            }
        }

        // Same permission request as in onCreateView, used from the no-auth panel; nothing happens
        // when the permissions are already granted.
        btnSignIn.setOnClickListener {
            val account = GoogleSignIn.getLastSignedInAccount(context)
            if (!GoogleSignIn.hasPermissions(
                    account,
                    DailyActivityUtils.getGoogleFitOptions()
                )
            ) {
                GoogleSignIn.requestPermissions(
                    this,
                    DailyActivityConstants.GOOGLE_AUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(context),
                    DailyActivityUtils.getGoogleFitOptions()
                )
            }
        }

        btnSettings.setOnClickListener {
            DailyActivitySettingsActivity.start(requireActivity())
        }
    }

    override fun onDailyDataReceived(dailyData: DailyActivityViewModel) {
        val userData = dailyData.dailyActivityDataModel
        txtMins.text = userData?.minutes.toString()
        txtKMS.text = userData?.distanceText
        txtCals.text = userData?.totalCalories.toString()
        txtSteps.text = userData?.totalSteps.toString()

        val max = dailyData.dailyActivityGoalModel?.moveMinutesGoal
        val min = userData?.minutes

        // The move-minutes goal becomes the arc maximum and progress is capped at it, so 45
        // minutes against a 30-minute goal shows 30 of 30. Both values must be non-null or the !!
        // throws.
        pbMinutes.max = max?.toInt()!!
        pbMinutes.progress = if (min!! < max!!) min.toInt() else max.toInt()

        // Receiving daily data is what hides the loader and the no-auth panel and shows the data
        // container.
        layoutLoader.visibility = View.GONE
        layoutNoAuth.visibility = View.GONE
        layoutContainer.visibility = View.VISIBLE
    }

    override fun onStatisticsDataReceived(statisticsData: DailyActivityStatisticResultModel) {
        drawChart(statisticsData)
    }

    private fun minimizeToozie() {
        // Minimizing only presses back on the host activity and does not stop the service.
        activity?.onBackPressed()
    }

    private fun closeToozie() {
        // Stops and unbinds the service before finishing, unlike minimizeToozie.
        stopAndUnbindService()
        activity?.finish()
    }

    /**
     * Sends the current type and period as ints under CHART_DATA_VALUE and
     * CHART_PERIOD_DATA_VALUE; it runs on each tab or spinner change, after permission is granted
     * and on connect.
     */
    private fun getChartData() {
        val bundle = Bundle()
        bundle.putInt(DailyActivityConstants.CHART_DATA_VALUE, selectedChartType.value)
        bundle.putInt(DailyActivityConstants.CHART_PERIOD_DATA_VALUE, selectedChartPeriodType.value)
        sendMessage(DailyActivityMessageTypes.MSG_CHART_REQUEST, bundle)
    }

    /***LOGIC***/

    private fun startAndBindToService() {
        val startService = Intent(context, DailyActivityService::class.java)
        activity?.let {
            // startService returns null when the service cannot be found, so binding is tried only
            // after a successful start; BIND_AUTO_CREATE creates the service for the binding if
            // needed.
            if (it.startService(startService) != null) {
                it.bindService(startService, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    private fun stopAndUnbindService() {
        activity?.let {
            val stopService = Intent(context, DailyActivityService::class.java)
            // stopService returns true only if the service was running; otherwise unbinding is
            // skipped, even when isBound is true.
            if (it.stopService(stopService) && isBound) {
                it.unbindService(serviceConnection)
                isBound = false
            }
        }
    }

    private fun connectToService() {
        // Each call makes a new handler with this fragment as its listener and passes it to
        // setupMessanger before any message is sent.
        val uiMessageHandler = DailyActivityUIMessageHandler()
        uiMessageHandler.listener = this
        setupMessanger(uiMessageHandler)
        sendMessage(DailyActivityMessageTypes.MSG_CONNECTED, Bundle())
        getChartData()
    }

    private fun sendMessage(messageType: Int, data: Bundle) {
        if (!isBound)
            return

        // The message type goes in what, arg1 and arg2 are unused zeros, and the payload travels
        // in data.
        val msg = Message.obtain(null, messageType, 0, 0)
        try {
            // replyTo is the inherited messenger, which gives the service a Messenger to answer
            // through. A RemoteException from send is only printed.
            msg.replyTo = messenger
            msg.data = data
            serviceMessenger?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /***CHART***/
    private fun drawChart(statisticsData: DailyActivityStatisticResultModel) {
        val dataValues = statisticsData.listOfValues
        val dataEntries = ArrayList<BarEntry>()

        // Each bar's x is its list index and its y is the value cut to a whole number, so values
        // 1200.8 and 950.2 become bars at (0, 1200) and (1, 950). An empty list gives a chart with
        // no bars.
        dataValues.forEachIndexed { index, i ->
            dataEntries.add(BarEntry(index.toFloat(), i.toInt().toFloat()))
        }

        val dataSet =
            BarDataSet(dataEntries.toList(), "").apply {
                color = requireContext().getColor(R.color.chart_blue)
                valueTextColor = requireContext().getColor(R.color.black)
                valueTextSize = 14f
                valueFormatter = DailyActivityChartBarValueFormatter()
                valueTypeface = Typeface.create("helvetica_neue_med.ttf", Typeface.BOLD)
            }

        val data = BarData(dataSet).apply {
            // Bars sit one x unit apart, so a width of 0.1 leaves thin bars with wide gaps.
            barWidth = 0.1f
        }

        historyChart.data = data

        //Disable interactions and hide unneeded decorations
        with(historyChart) {
            setTouchEnabled(false)
            setScaleEnabled(false)
            setDrawGridBackground(false)

            description.isEnabled = false
            legend.isEnabled = false
        }

        val xAxis = historyChart.xAxis.apply {
            setDrawAxisLine(false)
            // The x labels get the description list; since bars use list indices as x, the
            // descriptions are expected in the same order as listOfValues.
            valueFormatter = DailyActivityChartValueFormatter(statisticsData.listOfValueDescriptions)
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12f
            textColor = requireContext().getColor(R.color.font_grey_dark)
            typeface = Typeface.create("helvetica_neue_med.ttf", Typeface.NORMAL)
        }

        // The left axis starts at zero and shows only horizontal grid lines, about three of them,
        // with no labels or axis line; the right axis is switched off below.
        val yAxis = historyChart.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawZeroLine(false)
            setDrawGridLines(true)
            labelCount = 3
            axisMinimum = 0f
        }

        historyChart.axisRight.isEnabled = false

        // Redraws the chart with the new data and settings.
        historyChart.invalidate()
    }

    /***HELPERS***/
    private fun getTabStringAtPosition(position: Int): Int {
        // Positions 1 and 2 give week and month; 0 and any other index fall back to day.
        return when (position) {
            1 -> R.string.week
            2 -> R.string.month
            else -> R.string.day
        }
    }
}
