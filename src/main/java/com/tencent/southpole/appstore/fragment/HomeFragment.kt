/*
 * Supplies the all-content variant of AbsHomeFragment, whose page content comes from the view
 * model's reGetHomeData and whose hot-word type is TYPE_ALL.
 */
package com.tencent.southpole.appstore.fragment

import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.vo.Resource

import jce.southpole.PageContent

class HomeFragment : AbsHomeFragment("HomeFragment") {

  companion object {
    const val TAG = "HomeFragment"
  }

  /**
   * Passes forceFromNet and the byte context through unchanged.
   */
  override fun loadCardInfo(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
    return viewModel.reGetHomeData(forceFromNet, context)
  }

  override fun getHotwordType(): Int {
    return HotWordType.TYPE_ALL
  }
}
