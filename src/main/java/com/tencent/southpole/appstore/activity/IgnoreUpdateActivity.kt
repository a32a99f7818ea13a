/*
 * Lists the apps whose updates are being ignored. onCreate sets the layout, makes the action bar's
 * back button finish the activity, then builds the list and subscribes to UpdateViewModel. Because
 * initViews runs before observeViewModel, updateViewModel is still null when the adapter is built,
 * so the adapter starts with null. The rows then arrive through the LiveData observer, which
 * passes each list to setNewData.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.IgnoreUpdateAdapter
import com.tencent.southpole.appstore.viewmodel.UpdateViewModel
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class IgnoreUpdateActivity : BaseActivity() {

    var updateViewModel: UpdateViewModel? = null

    var adapter: IgnoreUpdateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ignore_update)
        val actionBar: CustomActionBar = findViewById(R.id.custom_action_bar)
        actionBar.setBackButtonListener {
            finish()
        }
        // The adapter must exist before observing, since the observer pushes data into it.
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.ignore_update_recyclerview)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        adapter = IgnoreUpdateAdapter(updateViewModel?.ignoreUpdatesApp?.value)
        findViewById<RecyclerView>(R.id.ignore_update_recyclerview).adapter = adapter
    }

    private fun observeViewModel() {
        updateViewModel =
            ViewModelProviders.of(this@IgnoreUpdateActivity).get(UpdateViewModel::class.java)
        // Observation is bound to the activity lifecycle, so updates stop once it is destroyed.
        updateViewModel?.ignoreUpdatesApp?.observe(this, Observer { list ->
            adapter?.setNewData(list)
        })
    }
}
