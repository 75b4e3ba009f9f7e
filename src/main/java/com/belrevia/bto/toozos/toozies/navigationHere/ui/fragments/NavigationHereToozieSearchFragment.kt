/*
 * Lets the user pick a destination and returns it to the host activity as its result. An empty
 * query lists up to 10 stored destinations from a local repository; any other text sends a HERE
 * text auto-suggestion request for addresses near the given center and viewport. Each text change
 * runs through the text watcher into performSearch, which checks the network and then either shows
 * the stored list or calls autocomplete, where only the newest request's callback may update the
 * adapter. Tapping a row, pressing the search key, or the first match of a prefilled address ends
 * the activity, and a PublishSubject hands a search-key press made while loading the first place
 * of the pending request.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.search.AutoSuggest
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.TextAutoSuggestionRequest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.extensions.hideKeyboard
import com.belrevia.bto.toozos.extensions.isNetworkAvailable
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereLocalRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.SuggestedPlace
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.BaseErrorLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.SearchPlaceErrorLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.search.SearchResultsListAdapter
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.EnumSet
import javax.inject.Inject
import timber.log.Timber

class NavigationHereToozieSearchFragment : DaggerFragment(), SearchResultsListAdapter.OnPlaceChosenListener,
        BaseErrorLayout.ErrorListener {

    companion object {
        private const val BUNDLE_KEY_CENTER_COORDINATE = "centerCoordinate"
        private const val BUNDLE_KEY_TOP_LEFT_COORDINATE = "topLeftCoordinate"
        private const val BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE = "bottomRightCoordinate"
        private const val BUNDLE_KEY_PREFILLED_ADDRESS = "prefilledAddress"

        /**
         * Public key under which finish() puts the chosen place, so the caller reads the result
         * with this same key.
         */
        const val BUNDLE_KEY_SUGGESTED_PLACE_END = "suggestedPlaceEnd"

        /**
         * The three coordinates are required by autocomplete; onCreateView reads them back with
         * non-null casts, so a fragment created without these arguments leaves the lateinit
         * coordinates unset.
         */
        fun createInstance(
                centerCoordinate: CustomCoordinate,
                topLeftCoordinate: CustomCoordinate,
                bottomRightCoordinate: CustomCoordinate,
                prefilledAddress: String?
        ) = NavigationHereToozieSearchFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_CENTER_COORDINATE, centerCoordinate)
                putSerializable(BUNDLE_KEY_TOP_LEFT_COORDINATE, topLeftCoordinate)
                putSerializable(BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE, bottomRightCoordinate)
                putString(BUNDLE_KEY_PREFILLED_ADDRESS, prefilledAddress)
            }
        }
    }

    @Inject
    lateinit var toozieParameters: ToozieParameters

    protected lateinit var searchEditText: EditText
    protected lateinit var backImageView: View
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var searchPlaceErrorLayout: SearchPlaceErrorLayout

    private var searchResultsListAdapter: SearchResultsListAdapter? = null
    private var suggestedPlaceEnd: SuggestedPlace? = null

    /**
     * Set to true when autocomplete starts a request and to false only when the newest request's
     * callback runs, so a dropped stale answer leaves it true.
     */
    private var loading: Boolean = false

    /**
     * Each request captures the incremented value, and its callback compares it again. For
     * example, typing "ab" then "abc" starts requests 1 and 2, so an answer for 1 that arrives
     * late sees 1 != 2 and is ignored.
     */
    private var autocompleteRequestId: Int = 0

    private var disposable: Disposable? = null

    /**
     * A PublishSubject delivers only values emitted after subscribing, so the search-key
     * subscriber gets the next accepted result, not an earlier one.
     */
    private val subject = PublishSubject.create<SuggestedPlace>()

    private lateinit var navigationHereRepository: NavigationHereRepository

    private lateinit var centerCustomCoordinate: CustomCoordinate
    private lateinit var topLeftCoordinate: CustomCoordinate
    private lateinit var bottomRightCoordinate: CustomCoordinate
    private var prefilledAddress: String? = null

    /**
     * Holds the raw suggestions of the last accepted request and is cleared and refilled by each
     * one.
     */
    var suggestedItems: ArrayList<AutoSuggest> = arrayListOf()

    private inner class AutoTextChangeListener(val editText: EditText) : TextWatcher {

        // This also fires for the setText in onPlaceChosen, so choosing a place starts one more
        // search.
        override fun afterTextChanged(s: Editable?) {
            performSearch(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs toozieParameters, which DaggerFragment injects in onAttach, before onCreate runs.
        navigationHereRepository = NavigationHereLocalRepository(toozieParameters)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_toozie_navigation_here_search, container, false)

        arguments?.let {
            // A missing coordinate makes the non-null cast throw, while the address uses a safe
            // cast and may stay null.
            centerCustomCoordinate = arguments!!.get(BUNDLE_KEY_CENTER_COORDINATE) as CustomCoordinate
            topLeftCoordinate = arguments!!.get(BUNDLE_KEY_TOP_LEFT_COORDINATE) as CustomCoordinate
            bottomRightCoordinate = arguments!!.get(BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE) as CustomCoordinate
            prefilledAddress = it.get(BUNDLE_KEY_PREFILLED_ADDRESS) as? String
        }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchEditText = view.findViewById(R.id.searchEditText)
        backImageView = view.findViewById(R.id.backImageView)
        recyclerView = view.findViewById(R.id.recyclerView)
        searchPlaceErrorLayout = view.findViewById(R.id.searchPlaceErrorLayout)

        // Starts with no list; performSearch("") below fills it.
        searchResultsListAdapter = SearchResultsListAdapter(context!!, null, this)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = searchResultsListAdapter

        searchEditText.addTextChangedListener(AutoTextChangeListener(searchEditText))

        backImageView.setOnClickListener {
            requireActivity().finish()
        }

        // Returning true consumes the search action, and any other action falls through to the
        // default handling.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // While a request is in flight, finishing waits for its first place; otherwise it
                // finishes at once with whatever suggestedPlaceEnd holds, which may be null.
                if (loading) {
                    // Wait for the pending autocomplete to deliver its first place
                    disposable = subject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                suggestedPlaceEnd = it
                                finish()
                            }
                } else {
                    finish()
                }
                hideKeyboard()
                true
            } else false
        }

        searchPlaceErrorLayout.errorListener = this
        searchPlaceErrorLayout.makeGone()
        recyclerView.makeVisible()

        // Shows the stored destinations, or the network error, before any typing.
        performSearch("")

        prefilledAddress?.let {
            // The prefilled address is searched directly and is not put into the edit text.
            autocomplete(it)
        }
    }


    private fun autocomplete(text: String) {
        if (text.isEmpty())
            return

        loading = true
        val requestId = ++autocompleteRequestId

        // Asks for at most 10 suggestions, filtered to addresses, centered on the center
        // coordinate and biased to the viewport box.
        TextAutoSuggestionRequest(text)
                .setSearchCenter(centerCustomCoordinate.convert())
                .setCollectionSize(10)
                .setMapViewport(GeoBoundingBox(topLeftCoordinate.convert(), bottomRightCoordinate.convert()))
                .setFilters(EnumSet.of(TextAutoSuggestionRequest.AutoSuggestFilterType.ADDRESS))
                .execute { autoSuggestions: MutableList<AutoSuggest>?, errorCode: ErrorCode? ->

                    Timber.d("AUTOSUGG ${autoSuggestions?.size} $errorCode")
                    // Only the most recently started request may update the list and the result.
                    if (requestId != autocompleteRequestId) return@execute
                    autoSuggestions?.forEach {
                        Timber.d("AUTOSUGG ${it.title} ${it::class.java.simpleName}")
                    }

                    suggestedItems.clear()
                    autoSuggestions?.toCollection(suggestedItems)

                    // Keeps only PLACE entries whose AutoSuggestPlace position is non-null, so the
                    // cast and the !! in map cannot fail. The vicinity's "<br/>" breaks become
                    // commas, so "Main St<br/>Springfield" becomes "Main St, Springfield".
                    val newList = suggestedItems.filter { item ->
                        item.type == AutoSuggest.Type.PLACE &&
                                (item as? AutoSuggestPlace)?.position != null
                    }.map {
                        SuggestedPlace(
                                it.title,
                                (it as AutoSuggestPlace).vicinity.replace("<br/>", ", "),
                                it.position!!
                        )
                    }.let { ArrayList(it) }

                    searchResultsListAdapter!!.placesList = newList
                    searchResultsListAdapter!!.notifyDataSetChanged()

                    // The top match becomes the default result, so a search-key press with no tap
                    // returns it. An empty list resets it to null and emits nothing.
                    suggestedPlaceEnd = newList.firstOrNull()
                    suggestedPlaceEnd?.let {
                        subject.onNext(it)
                    }
                    loading = false

                    // A prefilled address picks the first match automatically, once: the pick's
                    // own search (through the text watcher) picks nothing.
                    if (prefilledAddress != null && suggestedPlaceEnd != null) {
                        prefilledAddress = null
                        // Posting defers the pick until this callback has returned and runs it on
                        // the main thread, where onPlaceChosen touches the edit text.
                        Handler(Looper.getMainLooper()).post { suggestedPlaceEnd?.let { onPlaceChosen(it) } }
                    }
                }
    }

    override fun onPlaceChosen(suggestedPlace: SuggestedPlace) {
        // This setText triggers the text watcher, so a search starts just before finish() closes
        // the activity.
        searchEditText.setText(suggestedPlace.title)
        suggestedPlaceEnd = suggestedPlace
        finish()
    }

    /**
     * Reports RESULT_OK even when suggestedPlaceEnd is null. If the fragment is detached, activity
     * is null and nothing happens.
     */
    private fun finish() {
        val result = Intent().apply {
            putExtra(BUNDLE_KEY_SUGGESTED_PLACE_END, suggestedPlaceEnd)
        }
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    private fun performSearch(query: CharSequence?) {
        // Without a network, the error layout replaces the list and no search runs; onRetry
        // repeats the check.
        if (!isNetworkAvailable(context)) {
            searchPlaceErrorLayout.setError(BaseErrorLayout.ErrorType.NETWORK, "Check Internet Connection")
            searchPlaceErrorLayout.makeVisible()
            recyclerView.makeGone()
            return
        }

        searchPlaceErrorLayout.makeGone()
        recyclerView.makeVisible()

        // A null or empty query shows up to 10 stored destinations, with the name used as both
        // title and vicinity. If the repository returns null, the list stays as it was.
        if (query.isNullOrEmpty()) {
            navigationHereRepository
                    .getDestinationsList(10)
                    ?.map {
                        SuggestedPlace(
                                it.name,
                                it.name,
                                CustomCoordinate(it.lat, it.lng)
                        )
                    }
                    ?.let { newList ->
                        searchResultsListAdapter!!.placesList = ArrayList(newList)
                        searchResultsListAdapter!!.notifyDataSetChanged()
                    }
        } else
            autocomplete(query.toString())
    }

    /**
     * Reruns the search for the current text, which is the path back from the network error.
     */
    override fun onRetry() {
        performSearch(searchEditText.text)
    }

    override fun onCancel() = Unit

    override fun onDestroy() {
        // Each search-key press replaces disposable, so only the latest waiting subscription is
        // disposed here.
        disposable?.dispose()
        super.onDestroy()
    }

}
