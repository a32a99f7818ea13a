/*
 * Builds a search bar from the search_action_bar layout, holding a back button, a text field, a
 * confirm button and a clear button. Typing toggles the clear button, and focus on the field opens
 * or closes the soft keyboard. A listener passed to addSearchClickListener runs both from the
 * confirm button and from the keyboard's search action. The bar pads itself below the status bar
 * and raises its minimum height to match.
 */
package com.tencent.southpole.appstore.widget.search

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.utils.log.Log

class SearchActionBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Filled in init from the inflated layout; init dereferences clearBtn and mEditText with !!,
     * so the layout has to provide search_delete and search_input.
     */
    var mEditText: EditText?
    var mSearch: TextView?
    var clearBtn: ImageView?
    var mBack: ImageView?
    var mIsSearching = false
    /**
     * Set by addSearchClickListener and also called from the keyboard search action, so both paths
     * share one callback.
     */
    var mClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_action_bar, this, true)
        setBackgroundColor(context.resources.getColor(R.color.white))

        mBack = findViewById(R.id.search_back)
        mEditText = findViewById(R.id.search_input)
        mSearch = findViewById(R.id.search_confirm)
        clearBtn = findViewById(R.id.search_delete)

        mEditText?.setOnEditorActionListener { v, actionId, event ->
            false
        }

        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Null or empty text hides the clear button, and any character shows it.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    clearBtn!!.visibility = View.VISIBLE
                } else {
                    clearBtn!!.visibility = View.GONE
                }
            }
        })

        // Emptying the text fires the watcher above, which hides this button again.
        clearBtn!!.setOnClickListener { v: View? ->
            mEditText!!.setText("")
            // focus
            mEditText?.requestFocus()
        }

        // The callback receives the EditText, not the confirm button; returning false leaves the
        // action unconsumed even after the callback runs.
        mEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mClickListener?.onClick(v)
            }
            false
        }

        addStatusBarHeight()

        // Because focus drives the keyboard, editRequetFocus and clearEditFocus also show and hide
        // it.
        mEditText?.setOnFocusChangeListener { v, hasFocus ->
            Log.d("search333", "edittext focus = $hasFocus (SearchActionBar.kt:78)")
            if (!hasFocus) {
                hideInputMethod()
            } else if (hasFocus) {
                showInputMethod()
            }
        }
    }

    private fun addStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = getStatusBarHeight()
            // Example: a 72 px status bar and a 144 px search_action_bar_height give 72 px top
            // padding and a 216 px minimum height, so the bar's content sits below the status bar.
            setPadding(0, statusBarHeight, 0, 0)
            minimumHeight = (statusBarHeight + context.resources.getDimensionPixelSize(R.dimen.search_action_bar_height))
        }
    }

    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, which
        // makes the height 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun setSearchStatus(searching: Boolean) {
        mIsSearching = searching
    }

    fun isSearchingStatus(): Boolean {
        return mIsSearching
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        mEditText?.addTextChangedListener(textWatcher)
    }

    /**
     * Makes the confirm button clickable and keeps the listener so the keyboard search action
     * calls it too.
     */
    fun addSearchClickListener(clickListener: OnClickListener) {
        if (mSearch != null) {
            if (!mSearch!!.isClickable) {
                mSearch!!.isClickable = true
            }
        }
        mClickListener = clickListener
        mSearch?.setOnClickListener(clickListener)
    }

    fun getInput(): String {
        return mEditText?.editableText.toString()
    }

    fun setInput(input: String) {
        mEditText?.setText(input)
        // Puts the cursor after the last character.
        mEditText?.setSelection(input.length)
    }

    fun setHint(hint: String) {
        mEditText?.hint = hint
    }

    fun getHint(): String? {
        return mEditText?.hint?.toString()
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        mBack?.setOnClickListener(listener)
    }

    fun hideInputMethod() {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mEditText?.windowToken, 0)
    }

    fun showInputMethod() {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(mEditText, 0)
    }

    fun editRequetFocus() {
        mEditText?.requestFocus()
    }

    fun clearEditFocus() {
        mEditText?.clearFocus()
    }
}
