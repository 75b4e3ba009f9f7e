package com.belrevia.bto.toozos.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Spinner that tells selections made by the customer apart from selections set internally,
 * reporting the former through setOnSettingSelected.
 */
class SettingsSpinner : Spinner {
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var onSettingSelectedAction: ((Int) -> Unit)? = null

    /**
     * Set only by performClick and cleared after every selection callback, or when the dropdown
     * closes without changing the selection, so only the selection that follows a click is
     * reported as the customer's.
     */
    @Volatile
    private var isClickPreformed = false

    /**
     * Selected position when the dropdown was opened by performClick.
     */
    private var clickPosition = AdapterView.INVALID_POSITION

    /**
     * Each constructor installs the internal listener through super, because the override below
     * only stores the customer's listener.
     */
    constructor(context: Context) : super(context) {
        // Will only capture the AdapterView.OnItemSelectedListener from customer
        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // A cleared selection also ends the click, so a later selection set in code is not
                // reported.
                isClickPreformed = false
                itemSelectedListener?.onNothingSelected(parent)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selections set in code, such as setSelection while rebinding, arrive with the
                // flag false and reach only the stored listener.
                if (onSettingSelectedAction != null && isClickPreformed) {
                    onSettingSelectedAction?.invoke(position)
                }

                // Cleared before forwarding, so each click marks at most one selection.
                isClickPreformed = false
                // The customer's listener receives every selection, whether from a click or from
                // code.
                itemSelectedListener?.onItemSelected(parent, view, position, id)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Will only capture the AdapterView.OnItemSelectedListener from customer
        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                isClickPreformed = false
                itemSelectedListener?.onNothingSelected(parent)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (onSettingSelectedAction != null && isClickPreformed) {
                    onSettingSelectedAction?.invoke(position)
                }

                isClickPreformed = false
                itemSelectedListener?.onItemSelected(parent, view, position, id)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Will only capture the AdapterView.OnItemSelectedListener from customer
        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                isClickPreformed = false
                itemSelectedListener?.onNothingSelected(parent)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (onSettingSelectedAction != null && isClickPreformed) {
                    onSettingSelectedAction?.invoke(position)
                }

                isClickPreformed = false
                itemSelectedListener?.onItemSelected(parent, view, position, id)
            }
        })
    }

    /**
     * Callback when setting is selected by the customer (not internally when rebinding the settings)
     */
    fun setOnSettingSelected(action: (settingIndex: Int) -> Unit) {
        // Replaces any earlier action; only one is held.
        onSettingSelectedAction = action
    }

    /**
     * Marks the next selection as one made by the customer.
     */
    override fun performClick(): Boolean {
        // Set before super opens the dropdown, so the choice made there arrives flagged.
        isClickPreformed = true
        clickPosition = selectedItemPosition
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Dropdown closed with no new selection, so no selection callback will clear the flag.
        if (hasWindowFocus && isClickPreformed && selectedItemPosition == clickPosition) {
            isClickPreformed = false
        }
    }

    /**
     * Only store the listener and it shouldn't disrupt the functionality of the callback setOnSettingSelected
     */
    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        // Passing null removes only the customer's listener; the internal one stays installed.
        itemSelectedListener = listener
    }
}
