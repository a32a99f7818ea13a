/*
 * Shows a card of apps, each with a video or image preview, as a stacked, cycling RecyclerView,
 * and keeps one ItemVideoView playing at a time. configureViewHolder gives each holder a
 * StackCardLayoutManager and the delegate's shared view pool. setVariable turns the card map into
 * a list and attaches a fresh adapter. On every position change it pauses the previous cell's
 * video, plays the new one and fades the app info panel over to the selected app. The videoView
 * field is written by the position listener, a delayed lookup and the attach listener, and read by
 * onPause and onResume.
 */
package com.tencent.southpole.appstore.card.card_10025

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.SoftCoreInfoWithVideoInfo
import com.tencent.southpole.appstore.databinding.Card10025Binding
import com.tencent.southpole.appstore.video.registerVideoViewListener
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.widget.applistview.layout.StackCardLayoutManager
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 堆叠卡片代理
 */
class Card_Delegate_10025 :
        BindingAdapterDelegate<Map<String, String>>(
                TAG
        ) {

    companion object {
        const val TAG = "10025"
    }

    /**
     * The single player that onPause and onResume forward to; getVideoView also returns it as a
     * fallback, so it can still point at an earlier cell until another lookup replaces it.
     */
    var videoView: ItemVideoView? = null
    /**
     * One pool shared by every holder this delegate configures, so cells built for one stacked
     * card can be reused by another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool()

    init {
        // Keeps at most five spare views of view type 0 in the shared pool.
        viewPool?.setMaxRecycledViews(0, 5)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10025
    }

    /**
     * Must run before setVariable, which casts recycleView.layoutManager to StackCardLayoutManager
     * and would fail on any other manager.
     */
    override fun configureViewHolder(holder: BindingViewHolder) {
        // 获取到viewBinding
        val itemBinding = holder.binding as Card10025Binding
        // 创建被调用方法中需要的布局管理器配置
        val mStackConfig = StackCardLayoutManager.StackConfig()
        // 卡片缩放比例
        mStackConfig.stackScale = 0.8f
        // 卡片显示个数
        mStackConfig.stackCount = 2
        // 卡片间距
        mStackConfig.space = itemBinding.root.context.dip2px(42f)
        //  卡片循环滚动
        mStackConfig.cycle = true
        // 是否自动循环滚动
        mStackConfig.autoCycle = false
        // 自动循环滚动时间间隔
        mStackConfig.autoCycleTime = 5000
        // 创建布局管理器
        val mStackLayoutManager = StackCardLayoutManager(
                itemBinding.root.context,
                mStackConfig
        )
        // 配置View布局管理器
        itemBinding.recycleView.layoutManager = mStackLayoutManager
        //设置复用池，缓存直接回收
        itemBinding.recycleView.setRecycledViewPool(viewPool)
    }

    /*
    установка данных для ui
    установка игрового ресурса и контрольной кнопки
     */
    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        Log.d(TAG, "setVariable position=$position")

        // If the map yields an empty list, the adapter is still attached but the info panel and
        // download button are left as they were.
        val softCoreInfoWithVideoInfo: List<SoftCoreInfoWithVideoInfo> =
                CardUtil.mapToSoftCoreInfoWithVideoInfo(item)
        // получить корневой binding
        val actualBinding = binding as Card10025Binding
        // RecycleView
        val recycleView = actualBinding.recycleView
        //获取适配器并加载数据，自定义的适配器方法
        val mAdapter = Card_Adapter_10025(
                actualBinding.root.context,
                owner = this@Card_Delegate_10025,
                data = softCoreInfoWithVideoInfo,
                positionInParent = position
        )
        // 监听布局位置
        val layoutManager = recycleView.layoutManager as StackCardLayoutManager
        //监听位置
        layoutManager.setOnPositionChangeListener {
            Log.d(TAG, "setOnPositionChangeListener position = $it, adapter.selectId=${mAdapter.selectId} recycleView=${recycleView}")
            Log.d(TAG, "setOnPositionChangeListener0 tag = ${layoutManager.findViewByPosition(0)?.tag}.")
            Log.d(TAG, "setOnPositionChangeListener1 tag = ${layoutManager.findViewByPosition(1)?.tag}.")
            Log.d(TAG, "setOnPositionChangeListener2 tag = ${layoutManager.findViewByPosition(2)?.tag}.")
            Log.d(TAG, "setOnPositionChangeListener3 tag = ${layoutManager.findViewByPosition(3)?.tag}.")
            Log.d(TAG, "setOnPositionChangeListener4 tag = ${layoutManager.findViewByPosition(4)?.tag}.")
            Log.d(TAG, "setOnPositionChangeListener5 tag = ${layoutManager.findViewByPosition(5)?.tag}.")

            // selectId still holds the old position here, because it is overwritten only below, so
            // this finds the cell that was playing before the swipe.
            val lastView = getVideoView(layoutManager, mAdapter.selectId)
            lastView?.onPause()
            videoView = getVideoView(layoutManager, it)
            videoView?.playVideo()

            mAdapter.selectId = it
            // Keeps list indexing in range: a position at or past the list size still updates
            // selectId but leaves the info panel unchanged.
            if (it < softCoreInfoWithVideoInfo.size) {
                setAppInfoItem(softCoreInfoWithVideoInfo, it, position, actualBinding, item)
            }
        }
        // Each rebind starts at the first item, whatever position a previously bound card had
        // reached.
        mAdapter.selectId = 0
        if(softCoreInfoWithVideoInfo.isNotEmpty()) {
            setAppInfoItem(softCoreInfoWithVideoInfo, 0, position, actualBinding, item)
        }

        recycleView.adapter = mAdapter

        // Right after the adapter is set, no children are laid out yet, so findViewByPosition
        // would find nothing; waiting 200 ms lets a layout pass run before the first lookup.
        MainScope().launch {
            delay(200)
            videoView = getVideoView(layoutManager, mAdapter.selectId)
        }

        recycleView.registerVideoViewListener(object :
                VideoPlayManager.VideoViewAttachListener {
            override fun onAttach() {
                Log.d(TAG, "onAttach ${mAdapter.selectId}")
                videoView = getVideoView(layoutManager, mAdapter.selectId)
                // 1: только Wi-Fi / 2: любая сеть
                val autoPlay = SettingUtils.getInstance().getAutoPlay()
                // Any setting other than "1" or "2" never starts playback here.
                when (autoPlay) {
                    "2" -> {
                        if (NetworkUtils.isConnected()) {
                            videoView?.playVideo()
                        }
                    }
                    "1" -> {
                        // Wi-Fi only mode needs both a connection and Wi-Fi being the active one.
                        if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                            videoView?.playVideo()
                        }
                    }
                }
            }

            override fun onDetach() {
                Log.d(TAG, "onDetach, tag=$tag")
                // Looks the cell up directly rather than through getVideoView, so only a real
                // video cell at selectId is paused, with no fallback to the videoView field.
                val lastView = layoutManager.findViewByPosition(mAdapter.selectId)
                lastView?.findViewById<ItemVideoView>(R.id.item_video_view)?.run {
                    onPause()
                }
            }
        })
    }

    private fun getVideoView(layoutManager: StackCardLayoutManager, index: Int): ItemVideoView? {
        val view = layoutManager.findViewByPosition(index)
        Log.d(TAG, "getVideoView index $index ${view?.tag?.toString()}" )
        // A tag matching video_ followed by one or more digits yields the cell's ItemVideoView; a tag of
        // exactly "image" yields null so images never play. Any other tag, or no view at that
        // position, falls back to the current videoView field.
        val targetVideoView = when (view?.tag?.toString()?.let { Regex("video_\\d+").matches(it) }) {
            true -> {
                return view?.findViewById<ItemVideoView>(R.id.item_video_view)
            }
            else -> when (view?.tag?.toString()?.let { Regex("image").matches(it) }) {
                true -> {
                    Log.d(TAG, "getVideoView, this is a image")
                    return null
                }
                else -> videoView
            }
        }
        return targetVideoView
    }

    /**
     * Shows app itemPos of the card at cardPos: with itemPos 2 and cardPos 5, appInfo is built
     * with (2, 5), the download button gets cardPosition "5" and the item-view report gets "2".
     */
    private fun setAppInfoItem(
        list: List<SoftCoreInfoWithVideoInfo>,
        itemPos: Int,
        cardPos: Int,
        binding: Card10025Binding,
        map: Map<String, String>
    ) {
        val softCoreInfo = list[itemPos].softCoreInfo
        val appInfo = softCoreInfo.toAppInfo(itemPos,cardPos)
        // Fades the panel out over 100 ms, swaps the icon and texts only once it is invisible,
        // then fades back in over 200 ms, so the content never changes while it is visible.
        widgetTransitionAnimator(binding, 100, 1f, 0f, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A missing package name becomes "" and a missing or non-numeric versionCode
                // becomes 0 before the new-tag check.
                val showNewTag = InstalledPackageRepository.get().showNewTag(
                        softCoreInfo.pkgName ?: "",
                        softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                        softCoreInfo.appChannel)
                Glide.with(binding.appicon).loadIcon(appInfo.iconUrl).intoIcon(binding.appicon,
                        showNew = showNewTag)
                /*
                установка информации об игровом содержимом
                 */
                binding.appName.text = softCoreInfo.name
                binding.appDesc.text = softCoreInfo.editorIntro
                widgetTransitionAnimator(binding, 200, 0f, 1f)
            }
        })
        binding.itemDownload.apply {
            // The button keeps its own viewSource unless this delegate has a non-empty one to pass
            // on.
            if (this@Card_Delegate_10025.viewSource.isNotEmpty()) {
                this.viewSource = this@Card_Delegate_10025.viewSource
            }
            this.cardType = "10025"
            this.cardPosition = cardPos.toString()
            this.cardId = map.getOrDefault("cardId","")
            this.cardName = map.getOrDefault("mainTitle","")
            // An exposure item is added on every selection, so swiping back to an app reports it
            // again.
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem())
            setData(appInfo)
        }

        // нажать
        binding.appInfoItem.setOnClickListener {
            // The listener is replaced on each selection, so a click always reports and opens the
            // app that is currently shown.
            UserActionReport.reportAppDetailClick(
                    softCoreInfo.pkgName,
                    viewSource,
                    "10025",
                    cardPos,
                    map.getOrDefault("cardId",""),
                    map.getOrDefault("mainTitle",""),
                    softCoreInfo.name,
                    softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                    softCoreInfo.isBeta?.toIntOrNull() ?: 0)
            // The source passed to the detail page is "CARD_" plus the cardId, for example
            // "CARD_77"; with no cardId it is just "CARD_".
            Router.handleScheme(
                    binding.appInfoItem.context,
                    AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_" + map.getOrDefault("cardId","")))
        }
        // Sent on every call, both at bind time for item 0 and on each later position change.
        UserActionReport.reportStackCardItemView(map.getOrDefault("cardId",""),
                map.getOrDefault("mainTitle",""),
                cardPos.toString(),
                viewSource,
                itemPos.toString(),
                softCoreInfo.pkgName,
                softCoreInfo.name
        )
    }

    /**
     * The listener is added after start(); with the 100 ms fade-out that uses it, the end callback
     * comes on a later frame, so it is still delivered.
     */
    private fun widgetTransitionAnimator(
            binding: Card10025Binding,
            time: Long,
            from: Float,
            to: Float,
            listener: Animator.AnimatorListener? = null
    ) {
        val animator =
                ObjectAnimator.ofFloat(binding.appInfoItem, "alpha", from, to).apply {
                    duration = time
                    start()
                }
        listener?.run {
            animator.addListener(this)
        }
    }


    override fun onPause() {
        Log.d(TAG, "onPause.")
        // Only the cell held in videoView is paused; other cells in the stack are left as they
        // are.
        videoView?.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume.")
        videoView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the cached cells when the delegate is destroyed, since the pool outlives any
        // single holder.
        viewPool?.clear()
    }

    private fun Context.dip2px(dpValue: Float): Int {
        val scale = this.resources.displayMetrics.density
        // Adds 0.5 before truncating to round to the nearest pixel: 42 dp at density 2.75 gives
        // 115.5 + 0.5 = 116.
        return (dpValue * scale + 0.5f).toInt()
    }
}
