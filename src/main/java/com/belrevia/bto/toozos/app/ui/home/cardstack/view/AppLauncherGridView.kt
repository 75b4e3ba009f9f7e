/*
 * Splits a list of app models into pages of eight, builds one grid fragment per page inside a
 * ViewPager, and draws a row of dots that follow the selected page. setAppList clears the previous
 * pages and dots, copies the list and calls loadApplicationLaunchers. That method slices the list,
 * gives each slice and the current click listener to a new fragment, and installs a new pager
 * adapter. Set the listener before setAppList, because each fragment copies it when it is created.
 * The context must be an AppCompatActivity: init reads display metrics from it, and the adapter
 * uses its supportFragmentManager.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.dipToPx
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

class AppLauncherGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Page size. The literal 8 in updateLauncherIconRunningState stands for the slot within a page
     * and matches this value.
     */
    private val appPerPage = 8
    private val gridViewPager: ViewPager
    private val pageIndicatorContainer: LinearLayout
    private val indicators = ArrayList<ImageView>()
    private var appCount = 0
    private var appList: List<IToozApplicationUiModel>? = null
    /**
     * Reused buffer. It is filled with one page's apps, copied into that page's fragment, then
     * cleared, so it is empty between pages.
     */
    val appsListPerPage = ArrayList<IToozApplicationUiModel>()
    var adapter: GridViewPagerAdapter? = null
    private var dm: DisplayMetrics
    /**
     * Holds one fragment per page, in page order; the fragment index for an app is its position
     * divided by appPerPage.
     */
    val fragments = ArrayList<LauncherGridHolderFragment>()
    private var _listener: GridViewClickListener? = null

    interface GridViewClickListener {
        fun onAppSelected(toozApplicationUiModel: IToozApplicationUiModel)
    }

    fun setGridEventListener(gridViewClickListener: GridViewClickListener) {
        this._listener = gridViewClickListener
    }

    fun setAppList(_appList: List<IToozApplicationUiModel>) {
        fragments.clear()
        indicators.forEach { pageIndicatorContainer.removeView(it) }
        indicators.clear()
        appCount = _appList.size
        appList = toArrayList(_appList)
        loadApplicationLaunchers()
    }

    fun updateLauncherIconRunningState(position: Int, runningState: RunningState) {
        // Position 10 gives page 1 (10/8) and slot 2 (10%8). This relies on the fragments still
        // holding the pages built by the last setAppList.
        fragments[position/appPerPage].appList[position % 8].runningState = runningState
        fragments[position/appPerPage]._adapter?.notifyDataSetChanged()
    }

    private fun loadApplicationLaunchers() {
        // Rounds up: 17 apps give 2 + 1 = 3 pages, 16 give 2, and 0 gives no pages, no dots and an
        // empty adapter.
        val indicatorCount = appCount / appPerPage + if (appCount % appPerPage == 0) 0 else 1
        for (i in 0 until indicatorCount) {
            val indicator = ImageView(context)
            pageIndicatorContainer.addView(indicator)
            indicators.add(indicator)
            // This must come after addView: adding the dot gives it default LinearLayout params,
            // which adjustSizeAndMargins casts and edits.
            adjustSizeAndMargins(indicator)
            // Only the first dot starts active, to match page 0, which the pager shows first.
            applyState(indicator, i == 0)
            if (i == indicatorCount - 1) {
                // the last page holds the leftover apps, or a full page when the count divides evenly
                val remainder = if (appCount % appPerPage == 0) appPerPage else appCount % appPerPage
                for (j in 0 until remainder) {
                    // Page i starts at index appPerPage*i. With 17 apps, the last page (i = 2) has
                    // remainder 1, so it reads index 16.
                    appList?.get(appPerPage * i + j)?.let {
                        appsListPerPage.add(it)
                    }
                }
            } else {
                for (j in 0 until appPerPage) {
                    appList?.get(appPerPage * i + j)?.let {
                        appsListPerPage.add(it)
                    }
                }
            }
            // addAll copies the slice, so clearing the buffer afterwards leaves the fragment's
            // list intact. The listener is captured here and is not updated later.
            fragments.add(LauncherGridHolderFragment().apply {
                appList.addAll(appsListPerPage)
                listener = _listener
            })
            appsListPerPage.clear()

        }
        // Each call creates a new adapter over the rebuilt fragments and replaces the pager's
        // adapter.
        adapter = GridViewPagerAdapter(
            fragments,
            (context as AppCompatActivity).supportFragmentManager
        )
        gridViewPager.adapter = adapter
    }

    /**
     * Builds a new ArrayList that holds the same model objects, so later changes to the caller's
     * list do not change appList.
     */
    private fun toArrayList(list: List<IToozApplicationUiModel>): ArrayList<IToozApplicationUiModel> {
        return ArrayList<IToozApplicationUiModel>().apply {
            for (app in list) {
                add(app)
            }
        }
    }

    /**
     * Makes a 7dp square dot with 4dp margins on the left, right and bottom, converted to pixels
     * with the metrics read in init.
     */
    private fun adjustSizeAndMargins(indicator: ImageView): ImageView {
        val lp = indicator.layoutParams as LinearLayout.LayoutParams
        val margin = dipToPx(4f, dm).toInt()
        val size = dipToPx(7f, dm).toInt()
        lp.setMargins(margin, 0, margin, margin)
        lp.width = size
        lp.height = size
        indicator.layoutParams = lp
        return indicator
    }

    private fun applyState(indicator: ImageView, active: Boolean) {
        if (active)
            indicator.setImageResource(R.drawable.active_indicator)
        else
            indicator.setImageResource(R.drawable.inactive_indicator)
    }

    /**
     * Searches the whole list, not a page, and launches the first app whose id matches. It does
     * nothing if no app matches or no list has been set.
     */
    fun launchApp(appId: String) {
        appList?.find { it.toozApp.appId?.id == appId }?.launch()
    }

    /**
     * Property initializers run before this block, so indicators already exists when the page
     * listener is registered.
     */
    init {
        inflate(context, R.layout.app_launcher_grid_view, this)
        gridViewPager = findViewById(R.id.grid_viewPager)
        pageIndicatorContainer = findViewById(R.id.page_indicator_container)
        gridViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On every page change, the dot whose index equals the selected page is set active and
            // every other dot inactive.
            override fun onPageSelected(position: Int) {
                for (i in indicators.indices)
                    applyState(indicators[i], position == i)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // dm must be filled here, before any setAppList call sizes the dots. On API 30 and later
        // it reads the activity display's real metrics, otherwise the default display's metrics.
        dm = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as (Activity)).display?.getRealMetrics(dm);
        } else {
            (context as (Activity)).windowManager.defaultDisplay.getMetrics(dm);
        }
    }
}
