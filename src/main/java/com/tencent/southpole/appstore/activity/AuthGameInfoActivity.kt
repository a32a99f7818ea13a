/*
 * Lists the signed-in account's stored game authorization records, and shows an empty-state view
 * when there are none. onCreate binds the views and, only when an account exists, builds the
 * adapter around that account's user id before calling loadAuthInfo. loadAuthInfo reads the
 * records from the local database on an IO thread and hands them to the adapter on the main
 * thread, so it depends on onCreate having created the adapter first.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.database.GameAuthInfoDataBase
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthGameInfoActivity : BaseActivity() {

    companion object {
        const val TAG = "AuthGameInfoActivity"
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: GameInfoAdapter
    lateinit var nothingView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_game_auth)
        val userId = AccountRepository.getInstance().currentAccount.value?.userId
        recyclerView = findViewById(R.id.recycle)
        nothingView = findViewById(R.id.nothing_group)
        // The callback passed to the adapter shows the empty view, so it must be set up after
        // nothingView is bound.
        // With no signed-in account there is nothing to list, so the layout stays as it is.
        if (userId == null) return
        adapter = GameInfoAdapter(userId) {
            nothingView.visibility = View.VISIBLE
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        loadAuthInfo()
    }

    fun loadAuthInfo() {
        // The account is read again here rather than passed in, and with no one signed in nothing
        // is loaded.
        val userId = AccountRepository.getInstance().currentAccount.value?.userId
            ?: return
        GlobalScope.launch(Dispatchers.IO) {
            Log.d(TAG, "load gameAuthInfo for $userId")
            val data = GameAuthInfoDataBase.getInstance(this@AuthGameInfoActivity).gameAuthInfoDao()
                .findAllInfo(userId)
            // Adapter and view changes are posted back to the main thread. A null result keeps the
            // adapter's current list but still shows the empty view. For example, 3 records
            // replace the list and hide the empty view, while 0 records clear the list and show
            // it.
            launch(Dispatchers.Main) {
                data?.let {
                    val authGameInfos = adapter.authGameInfos
                    authGameInfos.clear()
                    authGameInfos.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                if (data.isNullOrEmpty()) {
                    nothingView.visibility = View.VISIBLE
                } else {
                    nothingView.visibility = View.GONE
                }
            }
        }
    }
}
