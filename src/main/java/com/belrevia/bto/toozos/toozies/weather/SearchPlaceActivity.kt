/*
 * Lets the user pick a city and returns it to the calling fragment as coordinates, a name and a
 * showMyLocation flag. A fixed list of default cities is shown first. Typing is debounced and then
 * sent to the map SDK's auto-suggest, centred on the coordinates passed in, and only town results
 * are kept. If a prefilled address is passed, it is typed in once the map engine is ready, and the
 * screen polls until suggestions arrive, then takes the first one. suggestedItems holds what the
 * adapter shows, so its row positions must match the adapter's rows.
 */
package com.belrevia.bto.toozos.toozies.weather

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.here.android.mpa.common.ApplicationContext
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.TextAutoSuggestionRequest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.weather.adapters.SearchPlaceAdapter
import com.belrevia.bto.toozos.toozies.weather.models.AutoSuggestCity
import com.belrevia.bto.toozos.util.NotificationUtils
import java.io.File
import java.util.EnumSet
import java.util.Timer
import java.util.TimerTask

class SearchPlaceActivity : AppCompatActivity(), OnEngineInitListener {
    companion object {
        /**
         * The result goes back to frag's onActivityResult; activity only serves as the Context for
         * the Intent.
         */
        fun start(
            frag: Fragment,
            activity: Activity,
            requestCode: Int,
            latitude: Double,
            longitude: Double,
            prefilledAddress: String?
        ) {
            val intent = Intent(activity, SearchPlaceActivity::class.java)
            intent.putExtra("lat", latitude)
            intent.putExtra("lng", longitude)
            intent.putExtra("prefilledAddress", prefilledAddress)
            frag.startActivityForResult(intent, requestCode, null)
        }
    }

    /**
     * Both stay 0.0 when the caller passes no extras; they are the centre point for suggestion
     * searches.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var txtSearch: AutoCompleteTextView
    private lateinit var txtMyLocation: TextView
    private lateinit var rvPlaces: RecyclerView
    private lateinit var searchPlaceAdapter: SearchPlaceAdapter
    /**
     * Click positions index this list directly, so every change to it is followed by refreshList.
     */
    private val suggestedItems = ArrayList<AutoSuggestCity>()
    private val favoriteCities = ArrayList<AutoSuggestCity>()
    /**
     * A cancelled Timer cannot take new tasks, so each text change creates a new one.
     */
    private var timerForTextChange = Timer()
    // Main thread handler in order to run on main thread from background ones
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * initViews must run before getFavoriteCities, because the adapter it refreshes is created
     * there.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_place)
        initViews()
        setListeners()
        getFavoriteCities()
    }

    public override fun onResume() {
        super.onResume()
        NotificationUtils.clearNotifications(this)
    }

    private fun initViews() {
        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("lng", 0.0)
        txtSearch = findViewById(R.id.txtSearchPlace)
        txtMyLocation = findViewById(R.id.txtSearchPlaceMyLocation)
        rvPlaces = findViewById(R.id.rv_search_place)
        searchPlaceAdapter = SearchPlaceAdapter { itemPosition: Int -> onPlaceItemClick(itemPosition) }

        rvPlaces.adapter = searchPlaceAdapter
        rvPlaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        MapSettings.setDiskCacheRootPath("${getExternalFilesDir(null)}${File.separator}.here-maps")
        // Init completes asynchronously, and onEngineInitializationCompleted starts the
        // prefilled-address path.
        MapEngine.getInstance().init(ApplicationContext(this), this)

        txtSearch.requestFocus()
    }

    private fun setListeners() {
        txtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke cancels the pending lookup, so a request is sent only after
                // typing pauses for 500 ms. For example, typing "Rom" quickly sends a single
                // request for "Rom".
                timerForTextChange.cancel()
                timerForTextChange = Timer("GetData", false)
                timerForTextChange.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the timer's background thread, not the UI thread.
                        autocomplete(s.toString())
                    }
                }, 500L)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing to implement
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //nothing to implement
            }
        })

        // The coordinates and name are placeholders here; the caller must check showMyLocation
        // first.
        txtMyLocation.setOnClickListener {
            this.setResult(
                RESULT_OK,
                Intent().putExtra("lat", 0.0)
                    .putExtra("lng", 0.0)
                    .putExtra("cityName", "")
                    .putExtra("showMyLocation", true)
            )
            this.onBackPressed()
        }
    }

    override fun onEngineInitializationCompleted(error: OnEngineInitListener.Error?) {
        // A null error and NONE both count as success.
        if (error != null && error != OnEngineInitListener.Error.NONE) {
            Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
            return
        }
        // Once the map engine is ready, look up the address passed in by the caller, if any
        handlePrefilledAddress()
    }

    private fun handlePrefilledAddress() {
        val addressForWeatherToRetrieve: String? = this.intent.getStringExtra("prefilledAddress")
        if (addressForWeatherToRetrieve != null) {
            // Clearing first stops the poll from picking one of the default cities before real
            // results arrive.
            suggestedItems.clear()
            // Passing false stops the dropdown from filtering, but the TextWatcher still fires, so
            // the debounced autocomplete runs for this address.
            txtSearch.setText(addressForWeatherToRetrieve, false)
            handleFoundAddresses()
        }
    }

    /**
     * Checks every 750 ms for retryCount 0 through 5, which is six checks over 4.5 s. On the
     * seventh call the screen closes without setting a result, so the caller gets RESULT_CANCELED.
     */
    private fun handleFoundAddresses(retryCount: Int = 0) {
        if (retryCount > 5) {
            // Give up
            onBackPressed()
        } else {
            // Wait a little bit in order to give the autocomplete request
            // some time to resolve our prefilled address
            mainThreadHandler.postDelayed({
                if (suggestedItems.isNotEmpty()) {
                    // The first match is taken.
                    onPlaceItemClick(0)
                } else {
                    handleFoundAddresses(retryCount + 1)
                }
            }, 750L)
        }
    }

    /**
     * Empty text sends no request and leaves the current list and adapter unchanged.
     */
    fun autocomplete(text: String) {
        try {
            if (text.isNotEmpty()) {
                val centerGeoCoordinate = GeoCoordinate(latitude, longitude)
                val request = TextAutoSuggestionRequest(text).also {
                    // Asks for up to 50 suggestions of the listed kinds, ranked around the
                    // caller's coordinates.
                    it.collectionSize = 50
                    it.searchCenter = centerGeoCoordinate
                    it.filters =  EnumSet.of(
                        TextAutoSuggestionRequest.AutoSuggestFilterType.PLACE,
                        TextAutoSuggestionRequest.AutoSuggestFilterType.CHAIN,
                        TextAutoSuggestionRequest.AutoSuggestFilterType.CATEGORY,
                        TextAutoSuggestionRequest.AutoSuggestFilterType.QUERY,
                        TextAutoSuggestionRequest.AutoSuggestFilterType.ADDRESS
                    ) }

                // The old list is replaced even when the response is null or has no cities, so the
                // adapter can end up empty.
                request.execute { list, _ ->
                    suggestedItems.clear()
                    if (list != null) {
                        for (suggest in list) {
                            if (suggest is AutoSuggestPlace) {
                                val place: AutoSuggestPlace = suggest
                                // Only town-category places that have a position are kept; other
                                // suggestion kinds are skipped.
                                if (place.category == "city-town-village") {
                                    val geoCoordinate = place.position
                                    if (geoCoordinate != null) {
                                        // The title is stripped of HTML and its line breaks become
                                        // commas. For example, a title shown on two lines as
                                        // "Munich" and "Bavaria" becomes "Munich, Bavaria".
                                        suggestedItems.add(
                                            AutoSuggestCity(
                                                HtmlCompat.fromHtml(place.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                                                    .replace("\n", ", ").trim(),
                                                geoCoordinate.latitude,
                                                geoCoordinate.longitude
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    searchPlaceAdapter.refreshList(suggestedItems)
                }
            }
        } catch (t: Exception) {
            runOnUiThread {
                Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onPlaceItemClick(position: Int) {
        // position must be inside suggestedItems; the prefilled path only passes 0 after checking
        // the list is not empty.
        val clickedItem = suggestedItems[position]
        this.setResult(
            RESULT_OK,
            Intent()
                .putExtra("lat", clickedItem.lat)
                .putExtra("lng", clickedItem.lng)
                .putExtra("cityName", clickedItem.title)
                .putExtra("showMyLocation", false)
        )
        this.onBackPressed()
    }

    fun goBack() = this.onBackPressed()

    /**
     * These cities are shown until the first autocomplete response replaces them; each call
     * appends all four to favoriteCities again.
     */
    fun getFavoriteCities() {
        //default cities
        favoriteCities.add(AutoSuggestCity("Tbilisi, Georgia", 41.694111, 44.833679))
        favoriteCities.add(AutoSuggestCity("Munich, Germany", 48.1418740, 11.5691363))
        favoriteCities.add(AutoSuggestCity("Amsterdam, Netherlands", 52.3700250, 4.8986510))
        favoriteCities.add(AutoSuggestCity("Kathmandu, Nepal", 27.7156410, 85.3170360))
        suggestedItems.clear()
        suggestedItems.addAll(favoriteCities)
        searchPlaceAdapter.refreshList(suggestedItems)
    }
}
