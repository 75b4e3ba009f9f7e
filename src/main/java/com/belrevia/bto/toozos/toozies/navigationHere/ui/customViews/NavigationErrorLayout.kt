package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet

import com.belrevia.bto.toozos.R

/**
 * The map screen's error view: differs from BaseErrorLayout only in the layout resource that
 * getLayoutRes returns.
 */
class NavigationErrorLayout : BaseErrorLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutRes(): Int {
        return R.layout.layout_navigation_error
    }
}
