/*
 * Binds each bill-history record to one row of `item_plus_pay_bill_history`, showing its name,
 * status, amount and time, and toggling a local marker.
 */
package com.tencent.southpole.appstore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBillHistoryData

class PlusPayBillHistoryAdapter(
    data: MutableList<PlusPayBillHistoryData>?
) :
    BaseQuickAdapter<PlusPayBillHistoryData, BaseViewHolder>(
        R.layout.item_plus_pay_bill_history,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: PlusPayBillHistoryData?) {
        helper?.setText(R.id.name, item?.name)
        helper?.setVisible(R.id.local, item!!.isLocal!!)
        // The record's status text is shown in the region view.
        helper?.setText(R.id.region, item?.status)
        helper?.setText(R.id.amount, item?.amount)
        helper?.setText(R.id.time, item?.time)
    }
}
