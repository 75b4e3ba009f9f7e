/*
 * Keeps the last current weather and the day and hour forecasts in fields. These are filled by
 * WeatherManager's listener callbacks after loadWeather picks a source: a place's coordinates, a
 * city name alone, or the device's newest known location. Each response updates the glasses card
 * through updateFrame and, only while the UI is attached, is also sent to it through the message
 * handler. Commands, UI messages and button presses change the place, the unit or the frame page,
 * then reload or redraw.
 */
package com.belrevia.bto.toozos.toozies.weather.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieService
import com.belrevia.bto.toozos.toozies.weather.WeatherToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.weather.adapters.FrameWeatherDaysAdapter
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherConstants
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherFrameState
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUnit
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUtils
import com.belrevia.bto.toozos.toozies.weather.listeners.IWeatherListener
import com.belrevia.bto.toozos.toozies.weather.listeners.WeatherServiceMessageListener
import com.belrevia.bto.toozos.toozies.weather.models.FrameWeatherModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherModel
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import kotlin.math.roundToInt
import timber.log.Timber
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.button.ButtonEventListener

/**
 * Loads the weather of the chosen place (or of the device's location) through WeatherManager,
 * answers the bound UI and draws the glasses card, whose frame pages through current, today and
 * week on the glasses button.
 */
class WeatherService : BaseToozieService<WeatherToozieApplicationInfo>(),
    WeatherServiceMessageListener, IWeatherListener, ButtonEventListener {

    /**
     * Every send through this handler in this class happens while bound is true.
     */
    override val messageHandler: WeatherServiceMessageHandler = WeatherServiceMessageHandler(this)
    override val toozieApplicationInfo: WeatherToozieApplicationInfo = WeatherToozieApplicationInfo()
    override val notificationId = NOTIFICATION_ID

    private val weatherManager = WeatherManager.getInstance()
    /**
     * True from onUiAttached until onUiDetached, onDestroyRequested or onDestroy; it gates every
     * message to the UI.
     */
    private var bound = false
    // No place chosen (or "my location" chosen): the device's last location is used
    private var placeLat: Double? = null
    private var placeLng: Double? = null
    /**
     * With placeLat null, a non-null name alone makes loadWeather look the place up by city name.
     */
    private var placeName: String? = null
    /**
     * The last current weather received. While it is null, updateFrame draws nothing and
     * onUiAttached reloads instead of answering.
     */
    private var currentWeather: WeatherModel? = null
    /**
     * Day forecasts for the week page and the UI list; each forecast response replaces the whole
     * list.
     */
    private var daysList = ArrayList<WeatherDayModel>()
    /**
     * Hourly entries for the today page. They are taken from WeatherManager with each day
     * forecast, or set by onTimesForecastResponse.
     */
    private var timeList = ArrayList<WeatherModel>()
    /**
     * The page shown on the glasses frame. It starts on the current weather and changes only on
     * button A_1S.
     */
    private var frameState = WeatherFrameState.CURRENT

    /**
     * Set by initViews, which onCreate runs before any load can lead to updateFrame.
     */
    private lateinit var frameView: View
    private lateinit var promptView: View
    private lateinit var todayAdapter: FrameWeatherDaysAdapter
    private lateinit var weekAdapter: FrameWeatherDaysAdapter

    /**
     * The order matters. The views exist before any response can redraw, the listener is set
     * before the request so the answer reaches this service, and the unit is passed to the manager
     * before the first load.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        weatherManager.listener = this
        readWeatherUnit()
        loadWeather()
    }

    private fun initViews() {
        // Inflated without a parent: the views never join a window and are only filled and passed
        // to updateCard.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        frameView = inflater.inflate(R.layout.weather_frame, null)
        promptView = inflater.inflate(R.layout.weather_prompt, null)
        todayAdapter = FrameWeatherDaysAdapter(this, R.layout.weather_frame_today)
        weekAdapter = FrameWeatherDaysAdapter(this, R.layout.weather_frame_week)
        // One RecyclerView serves both the today and the week page, laid out as a horizontal row.
        frameView.findViewById<RecyclerView>(R.id.rv_weather_frame_days)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun readWeatherUnit() {
        // The fragment stores the unit; it may live in another process, so it is read from there
        WeatherUtils.weatherUnit = WeatherUnit.fromInt(
            MultiprocessPreferences.getDefaultSharedPreferences(this)
                .getInt(WeatherConstants.KEY_WEATHER_UNIT, WeatherUnit.CELSIUS.value)
        ) ?: WeatherUnit.CELSIUS
        // The manager gets the same unit; onUnitChanged calls this before reloading so the new
        // load uses it.
        weatherManager.changeWeatherUnit(WeatherUtils.weatherUnit)
    }

    /**
     * There are three cases. A city name with no coordinates is looked up by name, set coordinates
     * are used as they are, and with neither the device's newest last-known location is used. For
     * example, after "my location" all three fields are null, so lastLocation supplies lat and
     * lng.
     */
    private fun loadWeather() {
        val name = placeName
        if (placeLat == null && name != null) {
            weatherManager.getWeatherByCityName(name)
            return
        }
        // The device is asked only when no place coordinates are set, so a place's latitude always
        // wins over it.
        val location = if (placeLat == null) lastLocation() else null
        val lat = placeLat ?: location?.latitude
        val lng = placeLng ?: location?.longitude
        // With no place and no fix on any enabled provider, the load ends here and is reported
        // like a failed response.
        if (lat == null || lng == null) {
            onErrorResponse("No location")
            return
        }
        // These are two separate requests; each answer arrives through its own callback and
        // redraws on its own.
        weatherManager.getCurrentWeatherByLocation(lat, lng)
        weatherManager.getFiveDaysForecastByLocation(lat, lng)
    }

    /**
     * Among the enabled providers that hold a fix, the one with the latest time is picked. The
     * result is null when none has a fix or when location permission is missing, which surfaces as
     * SecurityException.
     */
    @Suppress("MissingPermission")
    private fun lastLocation(): Location? {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            Timber.e(e, "No location permission")
            null
        }
    }

    override fun handleCommand(commandName: String?, commandArguments: Bundle?) {
        Timber.d("Weather toozie received a command: %s", commandName)
        // "/close" stops the service, a command carrying a city is handled as a place change, and
        // any other command is only logged.
        if (commandName == "/close") {
            onDestroyRequested()
        } else if (commandArguments?.getString(WeatherConstants.REMOTE_DATA_CITY) != null) {
            onCityChanged(commandArguments)
        }
    }

    override fun onCityChanged(data: Bundle) {
        // The search screen's result: "my location", or a place with its coordinates; a command
        // may name only a city
        if (data.getBoolean(WeatherConstants.REMOTE_DATA_SHOW_MY_LOCATION, false)) {
            placeName = null
            placeLat = null
            placeLng = null
        } else {
            placeName = data.getString(WeatherConstants.REMOTE_DATA_CITY)
            // The "is Double" check proves the key is present with a Double value. A bundle with
            // only a city therefore leaves placeLat null, and loadWeather looks the city up by
            // name.
            placeLat = if (data.get(WeatherConstants.REMOTE_DATA_LAT) is Double) data.getDouble(WeatherConstants.REMOTE_DATA_LAT) else null
            // Longitude is read only when a latitude was found, so the pair is either both set or
            // both null.
            placeLng = if (placeLat != null) data.getDouble(WeatherConstants.REMOTE_DATA_LNG) else null
        }
        loadWeather()
    }

    /**
     * Stores the new unit, then reloads so the card and the UI show values in it.
     */
    override fun onUnitChanged() {
        readWeatherUnit()
        loadWeather()
    }

    override fun onRequestData() {
        loadWeather()
    }

    override fun onUiAttached() {
        super.onUiAttached()
        bound = true
        // With no weather yet (an earlier load failed before the UI came), it loads again and
        // answers the UI with the weather or the error
        currentWeather?.let { sendCurrentWeather(it) } ?: loadWeather()
        // Lists are sent only along with existing weather; when a reload starts instead, the
        // responses send them on arrival because bound is already true.
        if (currentWeather != null) sendLists()
    }

    override fun onUiDetached() {
        super.onUiDetached()
        bound = false
    }

    /**
     * Marks the UI as gone first, so no message is sent while the service stops.
     */
    override fun onDestroyRequested() {
        bound = false
        stopSelf()
    }

    override fun onDestroy() {
        bound = false
        // Clears the manager's listener only if it still points to this service, leaving any
        // listener set since then untouched.
        if (weatherManager.listener === this) weatherManager.listener = null
        super.onDestroy()
    }

    /**
     * The weather is kept even with no UI bound, so a later onUiAttached can answer from it at
     * once.
     */
    override fun onCurrentWeatherResponse(weather: WeatherModel) {
        currentWeather = weather
        if (bound) sendCurrentWeather(weather)
        updateFrame()
    }

    override fun onFiveDaysForecastResponse(weatherList: List<WeatherDayModel>) {
        // Copies the passed list, so later changes to it do not reach what is sent or drawn.
        daysList = ArrayList(weatherList)
        // The today page's entries are refreshed from the manager with each day forecast.
        timeList = ArrayList(weatherManager.weatherTodayList)
        if (bound) sendLists()
        updateFrame()
    }

    override fun onTimesForecastResponse(weatherList: ArrayList<WeatherModel>) {
        // Kept for the next redraw or UI message; nothing is redrawn or sent here.
        timeList = weatherList
    }

    override fun onErrorResponse(errorText: String?) {
        Timber.e("Weather error: %s", errorText)
        // The UI gets an empty bundle, so it learns only that loading failed, not why. When
        // unbound, the error is only logged.
        if (bound) messageHandler.sendErrorMessage(Bundle())
    }

    private fun sendCurrentWeather(weather: WeatherModel) {
        messageHandler.sendCurrentWeather(Bundle().apply {
            putSerializable(WeatherConstants.REMOTE_DATA_CURRENT_WEATHER, weather)
        })
    }

    /**
     * Both lists go in one message; both fields are ArrayList, which is Serializable, so they fit
     * putSerializable.
     */
    private fun sendLists() {
        messageHandler.sendWeatherList(Bundle().apply {
            putSerializable(WeatherConstants.REMOTE_DATA_WEATHER_LIST, daysList)
            putSerializable(WeatherConstants.REMOTE_DATA_WEATHER_TIME_LIST, timeList)
        })
    }

    /**
     * Draws from the stored weather; before the first response updateFrame returns without
     * drawing.
     */
    override fun sendInitialFrame() {
        updateFrame()
    }

    /**
     * Only the short A press changes the page; every other button is ignored.
     */
    override fun onButtonEvent(button: Button) {
        // The glasses button pages current -> today -> week -> current
        if (button == Button.A_1S) {
            // Adding one to the ordinal, modulo the entry count, wraps from the last state back to
            // the first, so the pages follow the enum's declaration order.
            frameState = WeatherFrameState.values()[(frameState.ordinal + 1) % WeatherFrameState.values().size]
            updateFrame()
        }
    }

    /**
     * Rounds to a whole degree, then appends the degree sign and the unit. For example, 21.6 gives
     * "22" followed by them, and 21.4 gives "21".
     */
    private fun temperatureText(temperature: Double) =
        temperature.roundToInt().toString() + WeatherUtils.degreeString + WeatherUtils.degreeUnit

    private fun updateFrame() {
        // There is nothing to draw until current weather has arrived; lists alone never redraw the
        // card.
        val weather = currentWeather ?: return
        val icon = WeatherUtils.getImageResourceId(this, weather.icon, true)

        promptView.findViewById<ImageView>(R.id.img_prompt_weather)!!.setImageResource(icon)
        promptView.findViewById<TextView>(R.id.txt_prompt_weather)!!.text = temperatureText(weather.temperature)
        promptView.findViewById<TextView>(R.id.txt_prompt_weather_place)!!.text = weather.cityName
        promptView.findViewById<TextView>(R.id.txt_prompt_weather_text)!!.text = weather.description

        frameView.findViewById<ImageView>(R.id.img_frame_weather)!!.setImageResource(icon)
        // The frame shows the number and its unit in two views, while the prompt joins them in one
        // string through temperatureText.
        frameView.findViewById<TextView>(R.id.txt_frame_weather_now)!!.text =
            weather.temperature.roundToInt().toString() + WeatherUtils.degreeString
        frameView.findViewById<TextView>(R.id.txt_frame_weather_now_unit)!!.text = WeatherUtils.degreeUnit
        frameView.findViewById<TextView>(R.id.txt_frame_weather_place)!!.text = weather.cityName
        frameView.findViewById<TextView>(R.id.txt_frame_weather_wind_speed)!!.text = weather.wind.toString()
        // A missing sunrise leaves the text null, so the view shows nothing.
        frameView.findViewById<TextView>(R.id.txt_frame_weather_sunrise_time)!!.text =
            weather.sunrise?.let { WeatherUtils.getTimeFromMilliseconds(it) }
        frameView.findViewById<TextView>(R.id.time_view)!!.text = WeatherUtils.getTimeFromMilliseconds(weather.date)

        val daysView = frameView.findViewById<RecyclerView>(R.id.rv_weather_frame_days)!!
        // The CURRENT page shows the now block and hides the list; TODAY and WEEK do the opposite.
        frameView.findViewById<View>(R.id.frame_now)!!.visibility =
            if (frameState == WeatherFrameState.CURRENT) View.VISIBLE else View.GONE
        daysView.visibility = if (frameState == WeatherFrameState.CURRENT) View.GONE else View.VISIBLE
        // The adapter is set again on each redraw, so the list follows the page chosen by the
        // button.
        if (frameState == WeatherFrameState.TODAY) {
            daysView.adapter = todayAdapter
            todayAdapter.refreshList(timeList.map {
                FrameWeatherModel(it.date.toString(), temperatureText(it.temperature), it.wind, it.sunrise, it.sunset,
                    WeatherUtils.getImageResourceId(this, it.icon, true))
            })
        } else if (frameState == WeatherFrameState.WEEK) {
            daysView.adapter = weekAdapter
            weekAdapter.refreshList(daysList.map {
                // Week entries carry no wind, sunrise or sunset, only the date, day temperature
                // and day icon.
                FrameWeatherModel(it.dateStringForFrame, temperatureText(it.dayTemp), 0.0, null, null,
                    WeatherUtils.getImageResourceId(this, it.dayIcon, true))
            })
        }
        // Both views are handed over once fully filled, the prompt first.
        updateCard(promptView, frameView)
    }

    companion object {
        /**
         * Returned as notificationId, identifying this service's notification.
         */
        const val NOTIFICATION_ID = 1071

        /**
         * Starts the service with the path under "path_extra" and, when given, the query under
         * "query_extra".
         */
        fun start(context: Context, path: String, query: String?) {
            val intent = Intent(context, WeatherService::class.java)
            intent.putExtra(EXTRA_PATH, path)
            // The path is always put, while the query extra is left out entirely when null.
            query?.let { intent.putExtra(EXTRA_QUERY, it) }
            context.startService(intent)
        }
    }
}
