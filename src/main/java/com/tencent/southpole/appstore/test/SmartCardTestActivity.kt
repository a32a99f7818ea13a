/*
 * Builds smart cards from a bundled JSON asset. onCreate inflates the binding, then sets up a
 * six-span grid whose SpanSmartAdapter knows only the 10001 delegate. It then reads test.json as a
 * map from card type to field map and gives the adapter one SmartCardData per entry.
 * initRecyclerView must run before initData, because initData uses the lateinit mStartAdapter.
 */
package com.tencent.southpole.appstore.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.test.CardDelegate.CardDelegate_10001
import com.tencent.southpole.appstore.utils.LocalFileUtils
import com.tencent.southpole.common.databinding.ActivitySmartCardTestBinding
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.utils.GsonUtils

class SmartCardTestActivity : AppCompatActivity() {
    lateinit var mBinding: ActivitySmartCardTestBinding
    lateinit var mStartAdapter: SpanSmartAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySmartCardTestBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        // Six spans per grid row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        mStartAdapter = SpanSmartAdapter()
        mStartAdapter.addDelegate(CardDelegate_10001())
        mBinding.adapter = mStartAdapter
    }

    private fun initData() {
        val json = LocalFileUtils.getStringFormAsset(this, "test.json")


        // The !! throws if the asset parses to null, as with empty JSON.
        val map = (GsonUtils.spGson.fromJson<Map<String, Map<String, String>>>(json) as Map<String, Map<String, String>>?)!!

        // each top-level key is the card type, its value the card's fields
        val list = arrayListOf<SmartCardData>()
        for (key in map.keys) {
            // For {"10001": {"img_1": "..."}} this adds one card of type "10001" with that field
            // map. A key whose JSON value is null makes the !! throw.
            list.add(SmartCardData(map[key]!!, key))
        }


        mStartAdapter.setDataItems(list)
    }

}
