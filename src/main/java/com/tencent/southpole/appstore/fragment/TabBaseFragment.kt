/*
 * Loads each tab's data only once its view exists and the tab is visible. onViewCreated and
 * setUserVisibleHint both call lazyLoad, so whichever happens last starts loadData. onDestroyView
 * resets both flags, so a recreated view loads again.
 */
package com.tencent.southpole.appstore.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout

/**
 * Base of the main tabs: inflates getLayoutRes(), hands the view to initView, and calls loadData
 * once, the first time the tab is both created and visible to the user.
 */
abstract class TabBaseFragment : Fragment() {

    protected lateinit var mActivity: Activity

    /** The tab's full-screen loading / no-network view, if its layout has one. */
    protected var loadingLayout: LoadingLayout? = null

    private var viewCreated = false
    private var dataLoaded = false

    abstract fun getLayoutRes(): Int

    abstract fun initView(rootView: View?)

    abstract fun loadData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before viewCreated is set, so loadData always finds the view initialized.
        initView(view)
        viewCreated = true
        lazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        dataLoaded = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad()
    }

    private fun lazyLoad() {
        // userVisibleHint is true by default, so a tab outside a pager loads as soon as its view
        // is created.
        if (viewCreated && userVisibleHint && !dataLoaded) {
            // Set before loadData so any second call skips. For example, a true hint before the
            // view exists does nothing, onViewCreated then loads, and a later false-then-true hint
            // skips.
            dataLoaded = true
            loadData()
        }
    }
}
