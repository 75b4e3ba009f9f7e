/*
 * Provides a ViewPager whose swiping can be switched off at runtime through pagingEnabled.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager: ViewPager {
    var pagingEnabled: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When paging is disabled, the && short-circuits, so super never runs and the touch is
        // neither handled nor intercepted. Page changes made in code still work.
        return this.pagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.pagingEnabled && super.onInterceptTouchEvent(event)
    }
}
