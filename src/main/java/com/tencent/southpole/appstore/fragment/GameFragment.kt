/*
 * Supplies the game variant of AbsHomeFragment, whose page content comes from the view model's
 * reGetGameData and whose hot-word type is TYPE_GAME.
 */
package com.tencent.southpole.appstore.fragment

import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.vo.Resource

import jce.southpole.PageContent

class GameFragment : AbsHomeFragment(TAG) {

  companion object {
    const val TAG = "GameFragment"
  }

  /**
   * Passes forceFromNet and the byte context through unchanged.
   */
  override fun loadCardInfo(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
    return viewModel.reGetGameData(forceFromNet, context)
  }

  override fun getHotwordType(): Int {
    return HotWordType.TYPE_GAME
  }
}
