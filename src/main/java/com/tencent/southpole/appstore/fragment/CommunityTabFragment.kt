/*
 * Shows a paged list of community recommendation cards in a tab that shares AppDetailViewModel
 * with its host activity. onViewCreated reads the package name and rc from the arguments,
 * initViews wires up the RecyclerView, the SpanSmartAdapter and the load-more control, and
 * observableViewModel subscribes to the view model's community data and network-state LiveData.
 * Each load-more or retry asks the view model for 10 items starting at communityListPageIndex. The
 * cards that come back replace the list on the first page and are appended after it, and
 * dataSetSucceed then stores the server's nextIndex, whose negative value ends paging.
 */
package com.tencent.southpole.appstore.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GetCommunityListBody

class CommunityTabFragment : BaseFragment() {

  private val TAG: String = CommunityTabFragment::class.java.simpleName

  /**
   * Created with the fragment, and the fragment's pause, resume and destroy calls are forwarded to
   * it so card views follow the fragment lifecycle.
   */
  private var spanSmartAdapter: SpanSmartAdapter = SpanSmartAdapter()

  private lateinit var appDetailTab3Binding: DetailTabCommunityBinding

  private var appDetailViewModel: AppDetailViewModel? = null

  /**
   * Read from the "rc" argument in onViewCreated; empty when the argument is absent.
   */
  var rc = ""

  /**
   * Package whose community list is requested; set from the "packageName" argument, empty if it is
   * missing.
   */
  private var requestCommentPkgName = ""

  /**
   * Start index for the next request. The value 0 selects first-page handling in the observers,
   * and dataSetSucceed replaces it with the server's nextIndex, so a negative value stops further
   * load-more requests.
   */
  private var communityListPageIndex = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    appDetailTab3Binding = DataBindingUtil.inflate<DetailTabCommunityBinding>(inflater,
        R.layout.detail_tab_community,
        container, false)
    return appDetailTab3Binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    rc = arguments?.getString("rc") ?: ""
    requestCommentPkgName = arguments?.getString("packageName") ?: ""
    Log.d(TAG, "onViewCreated. packageName=$requestCommentPkgName, rc = $rc")

    // Scoped to the activity, so this tab shares the view model and its LiveData with the detail
    // screen; it must be set before initViews and observableViewModel, which dereference it with
    // !!.
    appDetailViewModel = ViewModelProviders.of(activity!!).get(AppDetailViewModel::class.java)
    initViews()
    observableViewModel()
  }

  override fun onPause() {
    super.onPause()
    Log.d(TAG, "onPause")
    spanSmartAdapter.onPause()
  }

  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume")
    spanSmartAdapter.onResume()
  }

  override fun onDestroy() {
    super.onDestroy()
    spanSmartAdapter.onDestroy()
  }

  private fun initViews() {
    appDetailTab3Binding.communityList.layoutManager = LinearLayoutManager(activity).apply {
      isItemPrefetchEnabled = true
    }
    // Registers the delegates from SmartCardConfig so the card view types it knows can be rendered
    // from each card's viewCardId.
    SmartCardConfig.getAllAdapterDelegate().forEach {
      spanSmartAdapter.addDelegate(it)
    }
    spanSmartAdapter.setViewSource(TAG)
    appDetailTab3Binding.communityList.adapter = spanSmartAdapter
    appDetailTab3Binding.communityList.setItemViewCacheSize(3)

    // Pull-to-refresh is off, so only the load-more footer triggers requests, and it does not fire
    // while the content does not fill the screen.
    appDetailTab3Binding.refreshLayout.setEnableRefresh(false)
    appDetailTab3Binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
    appDetailTab3Binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        Log.d(TAG, "onLoadMore. requestCommentPkgName=$requestCommentPkgName")
        // A negative index means the last page has been reached, so no request is sent.
        if (communityListPageIndex >= 0) {
          appDetailViewModel!!.loadCommunityData(requestCommentPkgName, activity!!, 10,
              communityListPageIndex, 0, "")
        }
      }
    })

    // Starts hidden; a NOTHING state on the first page makes it visible.
    appDetailTab3Binding.loadingScroll.visibility = View.GONE
    // A null atmosphere value also passes this check, because null != 0, so only an explicit
    // templateId of 0 keeps the default loading colours.
    if (appDetailViewModel!!.atmosphereInfoData?.value?.templateId != 0) {
      ViewUtils.setupLottieAnimView(activity as Context, appDetailTab3Binding.loading,
          R.color.c_light_1)
      appDetailTab3Binding.loadingText.setTextColor(ContextCompat.getColor(activity as Context,
          R.color.c_light_1))
    }
  }

  private fun observableViewModel() {
    var gson = GsonBuilder()
    appDetailTab3Binding.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
      override fun retryLoad() {
        // Retrying when the community request reported NOTHING would only return empty again, so the
        // retry is skipped in that state.
        if (appDetailViewModel!!.communityDataNet?.value != NetworkState.NOTHING) {
          Log.d(TAG, "retryLoad requestCommentPkgName=$requestCommentPkgName")
          appDetailTab3Binding.loadingLayout.setNetWorkState(NetworkState.LOADING)
          appDetailViewModel!!.loadCommunityData(requestCommentPkgName, activity!!, 10,
              communityListPageIndex, 0, "")
        }
      }
    })
    // Runs on each community response, and observing with this fragment as owner stops delivery
    // once the fragment is destroyed.
    appDetailViewModel!!.communityLiveData!!.observe(this, object : Observer<GetCommunityListBody> {
      override fun onChanged(communityListData: GetCommunityListBody?) {
        if (communityListData != null) {
          var list = ArrayList<SmartCardData>()
          var detailAtmosphereInfo = appDetailViewModel!!.atmosphereInfoData?.value
          Log.d(TAG, "getCommunityLiveData size:${communityListData.RecommendCardList?.size}. " +
              "nextIndex=${communityListData.nextIndex}")
          // When there are no cards or no atmosphere info, nothing is added, but the footer is
          // reset so the user can load again.
          if (communityListData.RecommendCardList == null || detailAtmosphereInfo == null) {
            appDetailTab3Binding.refreshLayout.finishLoadMore(true)
            appDetailTab3Binding.refreshLayout.setEnableLoadMore(true)
          } else {
            for (card in communityListData.RecommendCardList) {
              // TODO getOrDefault 凡是遇到这个方法，都建议改了。
              var data = HashMap<String, String>()
              data.putAll(card.data)
              // Each card's map gets the atmosphere info as JSON and the card id as a string, so
              // card views read them alongside the server fields.
              data.put("detailAtmosphereInfo", gson.create().toJson(detailAtmosphereInfo))
              data.put("cardId", "${card.cardId}")
              list.add(SmartCardData(data,
                  "${card.viewCardId}",
                  "${card.cardId}",
                  data.getOrDefault("title", "")))
            }
            // Index 0 means the first page, so the list is shown and its items are replaced; later
            // pages are appended. In both cases dataSetSucceed runs only from the adapter's
            // success callback.
            if (communityListPageIndex == 0) {
              appDetailTab3Binding.refreshLayout.visibility = View.VISIBLE
              appDetailTab3Binding.loadingScroll.visibility = View.GONE
              spanSmartAdapter.setDataItems(list, object : SmartAdapter.SetDataListener {
                override fun onDataSetSucceed() {
                  dataSetSucceed(communityListData)
                }
              })
            } else {
              spanSmartAdapter.addDataItems(list, object : SmartAdapter.SetDataListener {
                override fun onDataSetSucceed() {
                  dataSetSucceed(communityListData)
                }
              })
            }
          }
        } else {
          Log.w(TAG, "getCommunityLiveData communityListData is null.")
          // A null body on the first page is left to the network-state observer; on later pages
          // the footer is reset and a retry toast is shown.
          if (communityListPageIndex != 0) {
            appDetailTab3Binding.refreshLayout.finishLoadMore(true)
            appDetailTab3Binding.refreshLayout.setEnableLoadMore(true)
            ToastUtils.showShortToast("没有获取到数据，请重试")
          }
        }
      }
    })

    appDetailViewModel!!.communityDataNet!!.observe(this, object : Observer<NetworkState> {
      override fun onChanged(apiResponse: NetworkState?) {
        Log.d(TAG, "communityDataNet state=${apiResponse?.getMsg()}")
        // NOTHING on the first page swaps the list for the empty-state layout with a tip; on a
        // later page it only shows a toast.
        if (apiResponse == NetworkState.NOTHING) {
          if (communityListPageIndex == 0) {
            appDetailTab3Binding.refreshLayout.visibility = View.GONE
            appDetailTab3Binding.loadingScroll.visibility = View.VISIBLE
            appDetailTab3Binding.loadingLayout.setNothingTip("游戏暂时没有推荐文章！")
          } else {
            ToastUtils.showShortToast("没有更多数据")
          }
        }
        // Every state, NOTHING included, is forwarded so LoadingLayout can show the matching view.
        appDetailTab3Binding.loadingLayout.setNetWorkState(apiResponse)
      }
    })
  }

  /**
   * For example, a nextIndex of 20 keeps load-more on and the next request starts at 20. A
   * nextIndex of -1 shows the no-more-data footer, disables load-more, adds 80dp of bottom padding
   * and makes onLoadMore skip requests.
   */
  private fun dataSetSucceed(communityListData: GetCommunityListBody) {
    if (communityListData.nextIndex >= 0) {
      appDetailTab3Binding.refreshLayout.finishLoadMore(true)
      appDetailTab3Binding.refreshLayout.setEnableLoadMore(true)
    } else {
      appDetailTab3Binding.refreshLayout.finishLoadMoreWithNoMoreData()
      appDetailTab3Binding.refreshLayout.setEnableLoadMore(false)
      appDetailTab3Binding.communityList.setPadding(0, 0, 0,
          PixelTool.dip2px(activity, 80f))
    }
    communityListPageIndex = communityListData.nextIndex
  }
}
