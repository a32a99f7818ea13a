/*
 * Shows the four card types from the card packages with no data behind them. initRecyclerView
 * registers the delegates for 10001 to 10004 on a SpanSmartAdapter over a six-span grid. It also
 * adds a vertical divider decoration drawn from card_divider before attaching the adapter.
 * initData then submits one SmartCardData per type, each with null data, so the list holds exactly
 * four cards in that order. As in the other test screen, initRecyclerView must run first because
 * mStartAdapter is lateinit.
 */
package com.tencent.southpole.appstore.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.card_10001.Card_Delegate_10001
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10002
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10003
import com.tencent.southpole.appstore.card.card_10004.Card_Delegate_10004
import com.tencent.southpole.appstore.databinding.ActivityTestCardBinding
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter

class TestCardActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityTestCardBinding
    lateinit var mStartAdapter: SpanSmartAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTestCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        mBinding.testRecyview.layoutManager = GridLayoutManager(this, 6)
        mStartAdapter = SpanSmartAdapter()

        mStartAdapter.addDelegate(Card_Delegate_10001())
        mStartAdapter.addDelegate(Card_Delegate_10002())
        mStartAdapter.addDelegate(Card_Delegate_10003())
        mStartAdapter.addDelegate(Card_Delegate_10004())

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the drawable cannot be loaded. The divider is drawn between rows
        // because the orientation is VERTICAL.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.card_divider)!!)
        mBinding.testRecyview.addItemDecoration(dividerItemDecoration)
        mBinding.testRecyview.adapter = mStartAdapter
    }

    private fun initData() {
        val list = arrayListOf<SmartCardData>()

        // The data is null, so only the type string tells the adapter which registered delegate
        // shows each card.
        list.add(SmartCardData(null, "10001"))
        list.add(SmartCardData(null, "10002"))
        list.add(SmartCardData(null, "10003"))
        list.add(SmartCardData(null, "10004"))

        // Submitted after the adapter is attached, so the four cards appear on first layout.
        mStartAdapter.setDataItems(list)
    }
}
