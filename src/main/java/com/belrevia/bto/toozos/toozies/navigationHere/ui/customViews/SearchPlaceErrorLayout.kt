/*
 * Adds only one thing to BaseErrorLayout: getLayoutRes names layout_search_place_error. All three
 * constructors pass their arguments straight to the base class.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet

import com.belrevia.bto.toozos.R

class SearchPlaceErrorLayout : BaseErrorLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutRes(): Int {
        return R.layout.layout_search_place_error
    }
}
