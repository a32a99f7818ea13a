/*
 * Shows a list of mini-app items that arrives as a JSON string in the launching Intent, sorted so
 * the most recently started item comes first. onCreate wires the action bar's back and search
 * buttons, then calls initUI to create the adapter and attach it to the RecyclerView, and then
 * initParam to read the "title" and "dataList" extras, parse and sort the items and push them into
 * that adapter. initUI has to run before initParam, because initParam writes into the lateinit
 * adapter.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.MoreMiniAppListAdapter
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import java.util.Collections

class MoreMiniAppActivity : BaseActivity() {

    /**
     * Assigned only in initUI; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MoreMiniAppListAdapter
    private lateinit var itemInfoList: List<CardDataInfoWithMinAppInfo.ItemInfo>
    private var pageTitle: String? = null

    companion object {
        val TAG = "MoreMiniAppActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_mini_app)
        findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener {
            finish()
        }

        findViewById<CustomActionBar>(R.id.custom_action_bar).setRightButtonListener {
            // Records that search was opened from this screen before starting SearchActivity.
            UserActionReport.reportSearchComeSource("MoreMiniAppActivity")
            startActivity(Intent(this, SearchActivity::class.java))
        }
        initUI()
        initParam()
    }

    private fun initParam() {
        val title: String? = IntentUtils.getIntentStringExtra(intent, "title")
        pageTitle = title
        findViewById<CustomActionBar>(R.id.custom_action_bar).setActionBarTitle(pageTitle)
        val dataListStr: String? = intent.getStringExtra("dataList")

        try {
            // Gson turns the JSON array into a list of ItemInfo; a parse exception is caught and
            // only its stack trace is printed.
            itemInfoList = Gson().fromJson(
                dataListStr,
                object : TypeToken<MutableList<CardDataInfoWithMinAppInfo.ItemInfo>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 按照最新的时间排序
        if (itemInfoList.isNotEmpty()) {
            // The comparator compares item2 to item1, so the order is descending: latestStartTime
            // values 100, 300, 200 become 300, 200, 100.
            Collections.sort(itemInfoList)
            { item1: CardDataInfoWithMinAppInfo.ItemInfo, item2: CardDataInfoWithMinAppInfo.ItemInfo ->
                item2.latestStartTime.compareTo(item1.latestStartTime)
            }
        }
        // Appends to whatever dataList already holds, then redraws the whole list.
        adapter.dataList.addAll(itemInfoList)
        adapter.notifyDataSetChanged()
    }

    private fun initUI() {
        adapter = MoreMiniAppListAdapter("MoreActivity:$pageTitle")
        setNodeName("MoreActivity:$pageTitle")
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this@MoreMiniAppActivity)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = linearLayoutManager
        // Keeps up to 10 off-screen item views before they are recycled.
        findViewById<RecyclerView>(R.id.recycleView).setItemViewCacheSize(10)
    }


}
