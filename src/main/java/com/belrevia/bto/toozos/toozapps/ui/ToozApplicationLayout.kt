/*
 * Shows one tooz application as a tile. Each constructor inflates a bound child layout into this
 * frame. setToozApp then fills in the icon, the title and the running indicator from a UI model.
 * Because binding is lateinit, setToozApp works only after init has run.
 */
package com.belrevia.bto.toozos.toozapps.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.databinding.LayoutToozAppBinding
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

class ToozApplicationLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private lateinit var binding: LayoutToozAppBinding

    fun init(context: Context) {
        val inflater = LayoutInflater.from(context)

        // Passing attachToRoot as true adds the inflated layout as a child of this FrameLayout.
        binding = LayoutToozAppBinding.inflate(inflater, this, true)
    }

    fun setToozApp(toozApplicationUiModel: IToozApplicationUiModel) {
        // The indicator shows only for RUNNING and IN_CONTROL. INVISIBLE hides it but keeps its
        // layout space, unlike GONE.
        if (toozApplicationUiModel.runningState == RunningState.RUNNING ||
            toozApplicationUiModel.runningState == RunningState.IN_CONTROL
        ) {
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.INVISIBLE
        }

        val toozApp = toozApplicationUiModel.toozApp

        val appIconArray = toozApp.launcherIconByteArray
        // The !! throws when the app has no launcher icon bytes. If the bytes cannot be decoded,
        // decodeByteArray returns null and the image view shows no bitmap.
        val bmp = BitmapFactory.decodeByteArray(appIconArray, 0, appIconArray!!.size)

        binding.iconImageView.setImageBitmap(bmp)
        binding.titleTextView.text = toozApp.title
    }
}
