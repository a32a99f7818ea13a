/*
 * A home fragment that gives AbsHomeFragment its page content from viewModel.reGetSoftData,
 * passing through the force-from-network flag and the byte context, and that reports the app hot
 * word type.
 */
package com.tencent.southpole.appstore.fragment

import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.vo.Resource

import jce.southpole.PageContent

class SoftFragment : AbsHomeFragment("SoftFragment") {

    companion object {
        const val TAG = "SoftFragment"
    }

    override fun loadCardInfo(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
        return viewModel.reGetSoftData(forceFromNet, context)
    }

    override fun getHotwordType(): Int {
        return HotWordType.TYPE_APP
    }
}
