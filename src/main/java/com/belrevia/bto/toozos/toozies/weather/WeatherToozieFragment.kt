/*
 * Displays the current weather, a day-by-day list and a chart of today's forecast, with all data
 * coming from WeatherService over a bound Messenger channel. onCreateView loads the saved unit,
 * wires the views and listeners, starts the location lookup, and starts and then binds the
 * service. Once onServiceConnected fires, connectToService hands a WeatherUIMessageHandler whose
 * listener is this fragment to setupMessanger, and the IWeatherListener callbacks below fill the
 * views. User actions such as the unit switch, a place search result or a retry are forwarded as
 * message types. The loadingData flag, together with showLoader and hideLoader, decides when the
 * progress view and content layouts show. The chosen unit lives in the shared
 * WeatherUtils.weatherUnit and is persisted under "weatherUnit".
 */
package com.belrevia.bto.toozos.toozies.weather

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.gson.Gson
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment
import com.belrevia.bto.toozos.toozies.weather.adapters.WeatherDaysAdapter
import com.belrevia.bto.toozos.toozies.weather.helpers.ChartValueFormatter
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherConstants
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherMessageTypes
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUnit
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUtils
import com.belrevia.bto.toozos.toozies.weather.listeners.IWeatherListener
import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherModel
import com.belrevia.bto.toozos.toozies.weather.service.WeatherService
import com.belrevia.bto.toozos.toozies.weather.service.WeatherUIMessageHandler
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Shows weather info of current and following days and some extras.
 */
class WeatherToozieFragment : BaseToozieFragment(), ActivityCompat.OnRequestPermissionsResultCallback,
    IWeatherListener {

    private lateinit var layoutCurrent: LinearLayout
    private lateinit var layoutNextDays: LinearLayout
    private lateinit var layoutNoInternet: LinearLayout
    private lateinit var locationUtility: EasyLocationUtility
    /**
     * True from showLoader or a retry until the first later hideLoader or error. While it is set,
     * the unit buttons and retry ignore clicks, and hideLoader only clears it instead of hiding
     * the progress view.
     */
    private var loadingData = false
    private lateinit var imgMinimize: AppCompatImageView
    private var searchCity: String? = null
    private lateinit var txtWeatherDesc: TextView
    private lateinit var txtWeatherTemp: TextView
    private lateinit var txtWeatherUnit: TextView
    private lateinit var txtWeatherPlace: TextView
    private lateinit var txtSearchPlace: TextView
    private lateinit var btnC: Button
    private lateinit var btnF: Button
    private lateinit var btnRetry: Button
    private lateinit var imgWeatherMain: ImageView
    private lateinit var chart: LineChart
    private var searchedLat: Double? = null
    private var searchedLng: Double? = null
    private lateinit var pbWeather: FrameLayout
    /**
     * Set only by a successful location lookup. It stays null if the lookup fails or permission is
     * refused, and the search field ignores taps until it is set.
     */
    private var currentLocation: Location? = null
    private lateinit var layout: View
    private lateinit var rvWeatherDays: RecyclerView
    private lateinit var weatherDaysAdapter: WeatherDaysAdapter

    /**
     * Wraps the binder received in onServiceConnected and is cleared on disconnect.
     */
    private var serviceMessenger: Messenger? = null

    /**
     * Set together with serviceMessenger. sendMessage drops every message while this is false, and
     * onDestroy and stopAndUnbindService unbind only when it is true.
     */
    var isBound = false

    // WEATHER SERVICE
    private val serviceConnection = object : ServiceConnection {
        // Runs after bindService succeeds. Calling connectToService here is what actually reaches
        // the service, because the call made from onCreateView runs before isBound is true, so its
        // MSG_CONNECTED is dropped.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceMessenger = Messenger(service)
            isBound = true
            connectToService()
        }

        // Android calls this when the connection to the service is lost. The fragment has no other
        // data source, so the host activity is finished and the channel state is cleared.
        override fun onServiceDisconnected(name: ComponentName) {
            activity?.finish()
            serviceMessenger = null
            isBound = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = inflater.inflate(R.layout.fragment_weather_toozie, container, false)
        // getWeatherUnit runs before changeWeatherSwitchButtons so the buttons are colored for the
        // saved unit. initViews must come before setListeners and the location setup because those
        // use the lateinit views.
        getWeatherUnit()
        initViews()
        initLocationUtils()
        setListeners()
        changeWeatherSwitchButtons()
        startAndBindToService()
        connectToService()

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A target address in the custom data opens the place search right away, prefilled with
        // that text and given 0.0 coordinates instead of a current location.
        val prefilledAddress = getPrefilledAddress()
        if (!prefilledAddress.isNullOrEmpty()) {
            SearchPlaceActivity.start(
                this,
                activity!!,
                WeatherConstants.SEARCH_PLACE_REQUEST_CODE,
                0.0,
                0.0,
                prefilledAddress
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the place search is handled. Its extras are forwarded unchanged
        // to the service, and the weather callbacks later hide the loader that is shown here.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == WeatherConstants.SEARCH_PLACE_REQUEST_CODE) {
                data?.let { intent ->
                    showLoader()
                    // intent.extras!! throws if the search result carries no extras.
                    sendMessage(WeatherMessageTypes.MSG_CITY_CHANGED, intent.extras!!)
                    // A missing "showMyLocation" extra counts as true, so the pin icon shows by
                    // default. False clears all compound drawables of the place text.
                    val isMyLocation: Boolean = intent.getBooleanExtra(
                        "showMyLocation",
                        true
                    )
                    if (isMyLocation) {
                        txtWeatherPlace.setCompoundDrawablesWithIntrinsicBounds(
                            context?.getDrawable(
                                R.drawable.ic_location_small
                            ), null, null, null
                        )
                    } else {
                        txtWeatherPlace.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                }
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled. On a grant only the location is fetched;
        // gpsRequest runs only on the already-granted path in initLocationUtils.
        if (requestCode == WeatherConstants.LOCATION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            }
        }
    }

    override fun onDestroy() {
        if (isBound) {
            // MSG_DISCONNECTED must be sent before isBound is cleared, or sendMessage would drop
            // it. Unlike closeToozie, this path only unbinds and does not stop the service.
            sendMessage(WeatherMessageTypes.MSG_DISCONNECTED, Bundle())
            // Call "activity.unbindService" only if fragment is currently attached to activity
            if (isAdded) requireActivity().unbindService(serviceConnection)
            isBound = false
        }

        super.onDestroy()
    }

    /**
     * Runs the Play services location settings check only when the device is not already in
     * high-accuracy mode. It asks for a high-accuracy request with BLE scanning, and shows the
     * system resolution dialog when the settings must change.
     */
    private fun gpsRequest() {
        if (!isGpsAvailable()) {
            val locationRequest = LocationRequest()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            builder.setNeedBle(true)
            builder.setAlwaysShow(true)
            try {
                val task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
                task.addOnCompleteListener {
                    try {
                        // getResult rethrows a failed check as ApiException. A successful result
                        // means the settings already fit, and nothing more happens.
                        it.getResult(ApiException::class.java)
                    } catch (e: ApiException) {
                        when (e.statusCode) {
                            // Only RESOLUTION_REQUIRED is acted on. Any other status code is
                            // dropped without a message.
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                val resolvable = e as ResolvableApiException
                                // The dialog is started on the host activity, so its result is
                                // delivered to the activity, not to this fragment's
                                // onActivityResult.
                                resolvable.startResolutionForResult(
                                    requireActivity(),
                                    155
                                )
                            } catch (exception: IntentSender.SendIntentException) {

                            } catch (exception: ClassCastException) {
                                // Ignored
                            }
                        }
                    }
                }
            } catch (exception: IllegalStateException) {
                // requireActivity throws IllegalStateException when the fragment is detached. The
                // settings check is then skipped and only logged.
                Timber.e("Error requesting gps: " + exception.message)
            }

        }
    }

    /**
     * Returns true only when LOCATION_MODE equals high accuracy. Battery-saving, device-only and
     * off modes all give false, as do a missing setting and a detached fragment.
     */
    private fun isGpsAvailable(): Boolean {
        var isEnabled = false
        try {
            isEnabled = Settings.Secure.getInt(
                requireActivity().contentResolver,
                Settings.Secure.LOCATION_MODE
            ) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return isEnabled
    }

    private fun initViews() {
        layoutCurrent = layout.findViewById(R.id.layout_weather_current)
        layoutNextDays = layout.findViewById(R.id.layout_weather_next_days)
        txtWeatherDesc = layout.findViewById(R.id.txtWeatherDesc)
        txtWeatherTemp = layout.findViewById(R.id.txtWeatherTemp)
        txtWeatherPlace = layout.findViewById(R.id.txtWeatherPlace)
        txtSearchPlace = layout.findViewById(R.id.txtWeatherPlaceSearch)
        txtWeatherUnit = layout.findViewById(R.id.txtWeatherUnit)
        imgMinimize = layout.findViewById(R.id.minimize_image_view)
        btnC = layout.findViewById(R.id.btn_weather_c)
        btnF = layout.findViewById(R.id.btn_weather_f)
        imgWeatherMain = layout.findViewById(R.id.imgWeatherMainIcon)
        chart = layout.findViewById(R.id.chart_weather_today)
        pbWeather = layout.findViewById(R.id.pb_weather_loader)
        layoutNoInternet = layout.findViewById(R.id.layout_no_internet)
        btnRetry = layout.findViewById(R.id.btn_no_internet_retry)
        rvWeatherDays = layout.findViewById(R.id.rvWeatherDays)
        // The adapter is created once here. Later forecasts replace its contents through
        // refreshList rather than through a new adapter.
        weatherDaysAdapter = WeatherDaysAdapter(context)
        rvWeatherDays.adapter = weatherDaysAdapter
        rvWeatherDays.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setFragmentTitle(layout, getString(R.string.weather_toozie_title))
    }

    private fun initLocationUtils() {
        locationUtility = EasyLocationUtility(activity)
        // With permission already granted, the settings check and the location lookup start right
        // away. Otherwise the fragment's own permission request sends its answer to
        // onRequestPermissionsResult.
        if (locationUtility.permissionIsGranted()) {
            gpsRequest()
            getCurrentLocation()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                WeatherConstants.LOCATION_REQUEST_CODE
            )
        }
    }

    private fun setListeners() {
        // Each button selects its own unit, and they are ignored while a
        // load is in progress. The order matters: set the unit, persist it, reload it from
        // preferences, recolor the buttons, then tell the service.
        btnC.setOnClickListener {
            if (!loadingData) {
                showLoader()
                WeatherUtils.weatherUnit = WeatherUnit.CELSIUS
                saveWeatherUnit()
                getWeatherUnit()
                changeWeatherSwitchButtons()
                changeWeatherUnit()
            }
        }

        btnF.setOnClickListener {
            if (!loadingData) {
                showLoader()
                WeatherUtils.weatherUnit = WeatherUnit.FAHRENHEIT
                saveWeatherUnit()
                getWeatherUnit()
                changeWeatherSwitchButtons()
                changeWeatherUnit()
            }
        }

        txtSearchPlace.setOnClickListener {
            // Does nothing until a location fix exists. The search then opens at that position
            // with no prefilled text.
            currentLocation?.let {
                SearchPlaceActivity.start(
                    this, requireActivity(),
                    WeatherConstants.SEARCH_PLACE_REQUEST_CODE,
                    it.latitude,
                    it.longitude,
                    null
                )
            }
        }

        imgMinimize.setOnClickListener {
            minimizeToozie()
        }

        btnRetry.setOnClickListener {
            if (!loadingData) {
                // Sets loadingData directly instead of calling showLoader, since onErrorResponse
                // has already hidden the content layouts. The error view is swapped for the
                // progress view before the service is asked again.
                loadingData = true
                layoutNoInternet.visibility = View.GONE
                pbWeather.visibility = View.VISIBLE
                requestData()
            }
        }
    }

    override fun onCloseButtonClicked() {
        Timber.d("XDCLOSE Close weather Toozie")
        closeToozie()
    }

    /**
     * Parses the optional custom data JSON with Gson. No JSON, a JSON null or a missing
     * targetAddress all yield null, and onViewCreated treats empty text the same way.
     */
    private fun getPrefilledAddress(): String? {
        val customJsonData = getCustomDataJsonString()
        if (customJsonData != null) {
            val weatherToozieCustomData = Gson().fromJson(customJsonData, WeatherToozieCustomData::class.java)
            if (weatherToozieCustomData != null) {
                return weatherToozieCustomData.targetAddress
            }
        }
        return null
    }

    private fun closeToozie() {
        // Unlike minimize, close stops the started service before finishing the host activity.
        stopAndUnbindService()
        if (activity != null) requireActivity().finish()
    }

    private fun minimizeToozie() {
        // Minimizing goes through the activity's back handling and leaves the service running and
        // bound.
        if (activity != null) requireActivity().onBackPressed()
    }

    private fun changeWeatherUnit() {
        // Both this and requestData send an empty bundle, so only the message type tells the
        // service what to do.
        sendMessage(WeatherMessageTypes.MSG_UNIT_CHANGED, Bundle())
    }

    private fun requestData() {
        sendMessage(WeatherMessageTypes.MSG_REQUEST_DATA, Bundle())
    }

    private fun updateWeatherUnitField() {
        if (WeatherUtils.weatherUnit == WeatherUnit.CELSIUS) {
            WeatherUtils.weatherUnit = WeatherUnit.FAHRENHEIT
        } else {
            WeatherUtils.weatherUnit = WeatherUnit.CELSIUS
        }
    }

    private fun changeWeatherSwitchButtons() {
        // Returns early when detached, because the colors need a context. The selected unit gets
        // white text on a filled background, and the other gets grey text on an outlined one.
        val ctx = context ?: return
        if (WeatherUtils.weatherUnit == WeatherUnit.CELSIUS) {
            btnC.setTextColor(ctx.getColor(R.color.white))
            btnC.setBackgroundResource(R.drawable.round_black_background_left)
            btnF.setTextColor(ctx.getColor(R.color.font_grey))
            btnF.setBackgroundResource(R.drawable.round_black_border_right)
        } else {
            btnC.setTextColor(ctx.getColor(R.color.font_grey))
            btnC.setBackgroundResource(R.drawable.round_black_border_left)
            btnF.setTextColor(ctx.getColor(R.color.white))
            btnF.setBackgroundResource(R.drawable.round_black_background_right)
        }
    }

    private fun saveWeatherUnit() {
        // Stores the unit's int value under "weatherUnit", the same key getWeatherUnit reads back.
        MultiprocessPreferences.getDefaultSharedPreferences(requireContext()).edit()
            .putInt("weatherUnit", WeatherUtils.weatherUnit.value).commit()
    }

    private fun getWeatherUnit() {
        // Falls back to Celsius when nothing is stored. fromInt must recognize the stored int,
        // because the !! throws a NullPointerException otherwise. The result goes into the shared
        // WeatherUtils.weatherUnit, which changeWeatherSwitchButtons reads.
        val weatherUnit = WeatherUnit.fromInt(
            MultiprocessPreferences.getDefaultSharedPreferences(
                requireContext()
            ).getInt("weatherUnit", WeatherUnit.CELSIUS.value)
        )
        WeatherUtils.weatherUnit = weatherUnit!!
    }

    private fun getCurrentLocation() {
        // Failures are ignored and leave currentLocation as it was. A fix overwrites
        // currentLocation and both searched coordinates.
        locationUtility.getSmartLocation(object : LocationRequestCallback {
            override fun onFailedRequest(result: String) {}

            override fun onLocationResult(location: Location) {
                currentLocation = location
                searchedLat = location.latitude
                searchedLng = location.longitude
            }
        })
    }

    override fun onCurrentWeatherResponse(weather: WeatherModel) {
        Timber.d("onCurrentWeatherResponse:$weather")

        layoutCurrent.visibility = View.VISIBLE
        // Only the first character is title-cased, so "light rain" becomes "Light rain".
        txtWeatherDesc.text = weather.description.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // The temperature is rounded to a whole number, so 21.6 shows as "22" followed by
        // WeatherUtils.degreeString.
        txtWeatherTemp.text = weather.temperature.roundToInt().toString() + WeatherUtils.degreeString
        txtWeatherUnit.text = WeatherUtils.degreeUnit
        txtWeatherPlace.text = weather.cityName
        // context can be null if the fragment is no longer attached
        context?.let {
            val resid = WeatherUtils.getImageResourceId(it, weather.icon, false)
            imgWeatherMain.setImageResource(resid)
        }
        // This is one of the two responses that hideLoader counts before the progress view
        // disappears.
        hideLoader()
    }

    override fun onFiveDaysForecastResponse(weatherList: List<WeatherDayModel>) {
        layoutNextDays.visibility = View.VISIBLE
        // Replaces the whole day list and shows its layout. The hideLoader call pairs with the one
        // in onCurrentWeatherResponse.
        weatherDaysAdapter.refreshList(weatherList)
        hideLoader()
    }

    override fun onTimesForecastResponse(weatherList: ArrayList<WeatherModel>) {
        // The chart response leaves the loader state untouched.
        drawTodayChart(weatherList)
    }

    /**
     * Plots each entry at x = 1, 2, 3 and so on with its temperature rounded to a whole degree.
     * The hidden y axis is padded by one degree on each side. For example, 12.4, 15.6 and 9.5
     * round to 12, 16 and 10, because roundToInt rounds halves up, giving an axis from 9 to 17.
     */
    private fun drawTodayChart(weatherList: ArrayList<WeatherModel>) {
        val ctx = context ?: return
        val values = ArrayList<Entry>()
        // The start values lie outside any realistic temperature, so the first entry replaces both
        // of them.
        var maxValue = -1000
        var minValue = 1000
        var i = 0
        for (weather in weatherList) {
            i++
            values.add(Entry(i.toFloat(), weather.temperature.roundToInt().toFloat()))
            if (maxValue < weather.temperature.roundToInt())
                maxValue = weather.temperature.roundToInt()
            if (minValue > weather.temperature.roundToInt())
                minValue = weather.temperature.roundToInt()
            // Only the first five entries have their own time label and icon views
            if (i < 6) {
                // The views are looked up by name, txtTodayWeather1 to txtTodayWeather5 and
                // imgTodayWeather1 to imgTodayWeather5, so the layout must declare these ids. A
                // missing id makes findViewById return null, and the assignment then throws.
                val resId = resources.getIdentifier("txtTodayWeather$i", "id", context?.packageName)
                val txt = layout.findViewById<TextView>(resId)
                txt.text = weather.time
                val resIdImg = resources.getIdentifier("imgTodayWeather$i", "id", context?.packageName)
                val img = layout.findViewById<ImageView>(resIdImg)
                val resid = WeatherUtils.getImageResourceId(ctx, weather.icon, false)
                img.setImageResource(resid)
            }
        }
        // The label stays empty because the legend is disabled below.
        val chartDataSet = LineDataSet(values, "")
        chartDataSet.color = ctx.getColor(R.color.chart_blue)
        chartDataSet.setCircleColor(ctx.getColor(R.color.chart_blue))
        chartDataSet.setCircleHoleColor(ctx.getColor(R.color.chart_blue))
        chartDataSet.valueTextColor = ctx.getColor(R.color.black)
        chartDataSet.valueTextSize = 15f
        chartDataSet.valueFormatter = ChartValueFormatter()
        chartDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        chartDataSet.setValueTypeface(Typeface.create("helvetica_neue_med.ttf", Typeface.BOLD))
        val modifiedFields = LineData(chartDataSet)
        chart.data = modifiedFields
        // Touch and scaling are off, so the chart is a static picture. invalidate at the end
        // redraws it with the new data.
        chart.setTouchEnabled(false)
        chart.setScaleEnabled(false)
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        val y = chart.axisLeft
        y.setDrawAxisLine(false)
        y.setDrawZeroLine(false)
        y.setDrawGridLines(false)
        y.isEnabled = false
        y.axisMaximum = (maxValue + 1).toFloat()
        y.axisMinimum = (minValue - 1).toFloat()
        val yAxisRight = chart.axisRight
        yAxisRight.isEnabled = false
        chart.invalidate()
    }

    /**
     * Works in two steps. The first call after showLoader only clears loadingData and leaves the
     * progress view up. The next call, with the flag already false, hides the progress and error
     * views. The loader therefore disappears once both the current and the day-list responses have
     * arrived, in either order.
     */
    private fun hideLoader() {
        if (loadingData) loadingData = false
        else {
            pbWeather.visibility = View.GONE
            layoutNoInternet.visibility = View.GONE
        }
    }

    private fun showLoader() {
        // Hides both content layouts until their responses make them visible again.
        layoutCurrent.visibility = View.GONE
        layoutNextDays.visibility = View.GONE
        pbWeather.visibility = View.VISIBLE
        loadingData = true
    }

    override fun onErrorResponse(errorText: String?) {
        // Shows only the retry layout and clears loadingData, so the retry and unit buttons react
        // again.
        layoutNoInternet.visibility = View.VISIBLE
        pbWeather.visibility = View.GONE
        layoutNextDays.visibility = View.GONE
        layoutCurrent.visibility = View.GONE
        loadingData = false
    }

    // SERVICE HANDLING
    private fun startAndBindToService() {
        // The service is both started and bound. Binding is attempted only if startService found
        // the service, and because it was started, unbinding alone leaves it running until
        // stopService.
        val myService = Intent(context, WeatherService::class.java)
        if (activity != null && requireActivity().startService(myService) != null) {
            requireActivity().bindService(myService, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun stopAndUnbindService() {
        if (activity != null) {
            val intent = Intent(context, WeatherService::class.java)
            // unbindService runs only when stopService returned true, meaning a started instance
            // existed, and the fragment is still bound.
            if (requireActivity().stopService(intent)) {
                if (activity != null && isBound) {
                    requireActivity().unbindService(serviceConnection)
                    isBound = false
                }
            }
        }
    }

    private fun connectToService() {
        // Creates a fresh handler on every call, with this fragment as its listener, and passes it
        // to setupMessanger before MSG_CONNECTED is sent.
        val weatherUIMessageHandler = WeatherUIMessageHandler()
        weatherUIMessageHandler.listener = this
        setupMessanger(weatherUIMessageHandler)
        sendMessage(WeatherMessageTypes.MSG_CONNECTED, Bundle())
    }

    private fun sendMessage(messageType: Int, data: Bundle) {
        if (!isBound) return
        // "what" is the message type, and both int arguments are zero. replyTo gives the service a
        // Messenger to answer on, and a RemoteException from a vanished service is only printed.
        val msg = Message.obtain(null, messageType, 0, 0)
        try {
            msg.replyTo = messenger
            msg.data = data
            serviceMessenger?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): WeatherToozieFragment {
            return WeatherToozieFragment()
        }
    }
}
