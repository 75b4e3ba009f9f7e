/*
 * Hosts the place-search screen by putting a search fragment into this activity's layout.
 * createIntent packs three map coordinates and an optional address into the intent extras, and
 * onCreate reads them back under the same keys and hands them to the fragment. Launch it through
 * createIntent, because onCreate casts each coordinate extra to a non-null CustomCoordinate.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieSearchFragment

/**
 * Has no search logic of its own; it only forwards its launch arguments to
 * NavigationHereToozieSearchFragment.
 */
class NavigationHereToozieSearchActivity: AppCompatActivity() {
    companion object {
        private const val BUNDLE_KEY_CENTER_COORDINATE = "centerCoordinate"
        private const val BUNDLE_KEY_TOP_LEFT_COORDINATE = "topLeftCoordinate"
        private const val BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE = "bottomRightCoordinate"
        private const val BUNDLE_KEY_PREFILLED_ADDRESS = "prefilledAddress"


        /**
         * The keys here must match the ones read in onCreate; prefilledAddress may be null and is
         * then read back as null.
         */
        fun createIntent(context: Context, centerCoordinate: CustomCoordinate, topLeftCoordinate: CustomCoordinate, bottomRightCoordinate: CustomCoordinate, prefilledAddress: String?): Intent {
            val intent = Intent(context, NavigationHereToozieSearchActivity::class.java)
            intent.putExtra(BUNDLE_KEY_CENTER_COORDINATE, centerCoordinate)
            intent.putExtra(BUNDLE_KEY_TOP_LEFT_COORDINATE, topLeftCoordinate)
            intent.putExtra(BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE, bottomRightCoordinate)
            intent.putExtra(BUNDLE_KEY_PREFILLED_ADDRESS, prefilledAddress)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_here_toozie)

        // A missing or null coordinate extra makes this non-null cast throw, so the activity
        // cannot start without all three coordinates.
        val centerCoordinate = intent.getSerializableExtra(BUNDLE_KEY_CENTER_COORDINATE) as CustomCoordinate
        val topLeftCoordinate = intent.getSerializableExtra(BUNDLE_KEY_TOP_LEFT_COORDINATE) as CustomCoordinate
        val bottomRightCoordinate = intent.getSerializableExtra(BUNDLE_KEY_BOTTOM_RIGHT_COORDINATE) as CustomCoordinate
        val prefilledAddress = intent.getStringExtra(BUNDLE_KEY_PREFILLED_ADDRESS)

        // Runs only on first creation; on recreation the restored fragment is kept as is.
        if (savedInstanceState == null) {
            // replace rather than add, so the container holds only this one fragment.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, NavigationHereToozieSearchFragment.createInstance(centerCoordinate, topLeftCoordinate, bottomRightCoordinate, prefilledAddress))
                    .commit()
        }
    }
}
