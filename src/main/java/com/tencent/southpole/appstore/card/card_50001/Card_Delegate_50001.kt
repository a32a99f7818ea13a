/*
 * Renders a home card from a flat string map: a strip of tags on top and an auto-turning image
 * banner below, both built from indexed keys such as tagTitle0 or bannerImgUrl0. setVariable does
 * all the work, and only when diffData is true. It picks a horizontal RecyclerView or a
 * LinearLayout for the tags, builds BannerItem objects and hands them to ConvenientBanner with
 * BannerHolder as the page view. The banner's last scrolled position is saved in PreferenceHelper
 * so the next bind can continue from it, and exposure and click events go to UserActionReport.
 */
package com.tencent.southpole.appstore.card.card_50001

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.Card50001Binding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.banner.ConvenientBanner
import com.tencent.southpole.widgets.banner.Utils
import com.tencent.southpole.widgets.banner.holder.Holder

class Card_Delegate_50001 : BindingAdapterDelegate<Map<String, String>>("50001") {
    companion object {
        const val TAG = "50001"

        val paddingBottom by lazy {
            PixelTool.dip2px(BaseApplication.getApplication(), -112f)
        }
    }

    /**
     * Created on the first bind that needs the RecyclerView path, then reused by later binds on
     * this delegate instance.
     */
    private var tagAdapter: Card_tags_adapter_50001? = null

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        // Nothing is rebound when diffData is false, so the views keep what the previous bind set.
        // A missing showOrder defaults to "1" (random), while a present but non-numeric value
        // falls back to 0 (sequential).
        if (diffData) {
            //根据showOrder决定banner的展示逻辑
            val showOrder = item.getOrDefault("showOrder", "1").toIntOrNull() ?: 0

            binding as Card50001Binding
            // Six or more tags use the scrolling RecyclerView; for example, 5 tags go to the
            // LinearLayout branch instead. Each branch hides the other container.
            val tagList = getTagData(item)
            
            // 如果标签数量超过5个，使用RecyclerView横向滚动
            if (tagList.size >= 6) {
                if (tagAdapter == null) {
                    tagAdapter = Card_tags_adapter_50001()
                }
                
                val recyclerView = binding.root.findViewById<RecyclerView>(R.id.tag_container)
                recyclerView.visibility = View.VISIBLE
                recyclerView.adapter = tagAdapter
                // A new layout manager is attached on every bind that takes this branch.
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // 隐藏原来的LinearLayout容器
                binding.root.findViewById<LinearLayout>(R.id.tag_container_linear).visibility = View.GONE
                // Replaces the adapter's whole list, so tags from an earlier bind do not remain.
                tagAdapter?.setData(tagList)
            } else {
                // 标签数量不超过5个，使用原来的LinearLayout布局
                binding.root.findViewById<RecyclerView>(R.id.tag_container).visibility = View.GONE
                binding.root.findViewById<LinearLayout>(R.id.tag_container_linear).visibility = View.VISIBLE
                // ViewUtils builds the tag views for the LinearLayout.
                ViewUtils.generalTagListView(binding.root.findViewById<LinearLayout>(R.id.tag_container_linear), tagList)
            }

            val bannerItems = mutableListOf<BannerItem>()

            // A missing or non-numeric bannerTotalNumber counts as 0.
            val total = try {
                item.getOrDefault("bannerTotalNumber", "0").toIntOrNull() ?: 0
            } catch (err: Throwable) { 0 }

            // With no banners the whole card root is hidden, and the banner setup and the initial
            // exposure report below are skipped.
            if (total == 0) {
                binding.root.visibility = View.GONE
                return
            }

            if (total > 0) {
                for (index in 0 until total) {
                    // Keys are read by index; for example, a total of 3 reads bannerImgUrl0
                    // through bannerImgUrl2. A missing key yields an empty string.
                    bannerItems.add(BannerItem(
                            item.getOrDefault("bannerImgUrl$index", ""),
                        item.getOrDefault("bannerJumpUrl$index", ""),
                        item.getOrDefault("bannerTitle$index", ""),
                        item.getOrDefault("bannerId$index", "")
                    ))
                }
            }

            val linearLayoutManager = LinearLayoutManager(binding.root.context)
            Log.v(TAG, "showOrder = $showOrder")
            // Sequential mode moves one page past the saved position and wraps around. For
            // example, a saved 2 with 3 items gives (2+1)%3 = 0. Random mode picks any index in
            // 0..size-1, and any other showOrder starts at 0.
            val initialPosition = when (showOrder) {
                //order为0的时候代表顺序展示
                0 -> {
                    (PreferenceHelper.getInstance().readHomeBannerItem() + 1) % bannerItems.size
                }
                //order为1的时候代表随机展示
                1 -> {
                    (0 until bannerItems.size).random()
                }
                else-> {
                    0
                }
            }
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.banner.setPageIndicatorAlign(
                ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL
            )
            //banner高度按398:411的比例随屏幕宽度计算
            binding.banner.layoutParams.height = (398f * Utils.getDisplayWidth(binding.banner.context) / 411).toInt()
            // The height set just above follows the 398:411 ratio; for example, a 1080 px wide
            // display gives 1045 px. Each page gets a new BannerHolder that carries the card's
            // cardId for click routing.
            binding.banner.setPages(
                { BannerHolder(cardId = item.getOrDefault("cardId", "")) },
                bannerItems,
                initialPosition
            )
            binding.banner.setPageIndicator(
                intArrayOf(
                    R.drawable.tab_indicator_unselected,
                    R.drawable.tab_indicator_selected
                )
            )
            // The banner auto-advances every 4000 ms.
            binding.banner.startTurning(4000)

            // After this listener is set, the initial position is reported once with no visibility
            // or foreground check.
            binding.banner.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    Log.v(TAG, "onPageScrolled = $position")
                    // Runs on every scroll callback, so the stored value is the latest page seen.
                    // The next sequential bind starts from that value plus one.
                    PreferenceHelper.getInstance().saveHomeBannerItem(position)
                }

                override fun onPageSelected(position: Int) {
                    Log.v(TAG, "onPageSelected position = $position")
                    // This is false when no part of the banner is on screen.
                    val visible = binding.banner.getGlobalVisibleRect(Rect())
                    // 仅当banner所在页面是当前Activity时才上报曝光
                    val bannerContext: Any = binding.banner.context
                    // A Fragment context is compared by its activity. Any other non-Activity
                    // context passes, and an Activity context must be the application's current
                    // activity.
                    val isCurrentPage = if (bannerContext is Fragment) {
                        bannerContext.activity == BaseApplication.getApplication().getCurrentActivity()
                    } else {
                        bannerContext !is Activity
                                || bannerContext == BaseApplication.getApplication().getCurrentActivity()
                    }
                    // Exposure is reported only when the banner is visible, the app is in the
                    // foreground and the banner's page is current. The title and id are read again
                    // from the map by the selected index.
                    if (visible
                        && BaseApplication.getApplication().isAppForeground()
                        && isCurrentPage
                    ) {
                        UserActionReport.reportHomeBannerShow(position.toString(),
                            item.getOrDefault("bannerTitle$position", ""),
                            item.getOrDefault("bannerId$position", ""))
                    }
                }
            })

            //强制上报初始位置
            UserActionReport.reportHomeBannerShow(initialPosition.toString(),
                item.getOrDefault("bannerTitle$initialPosition", ""),
                item.getOrDefault("bannerId$initialPosition", ""))
        }
    }

    /**
     * Holds one banner page's data. id defaults to empty when the caller does not give it.
     */
    data class BannerItem(val imageUrl: String, val jumpUrl: String, val title: String, val id:String = "")

    /**
     * An inner class, so each holder belongs to this delegate instance.
     */
    inner class BannerHolder(var cardId: String = ""): Holder<BannerItem> {
        private lateinit var image: ImageView

        override fun createView(context: Context?): View {
            // Caches the ImageView that UpdateUI later loads into. The lateinit field therefore
            // requires createView to run before UpdateUI.
            val view: View = LayoutInflater.from(context).inflate(R.layout.card_30001_item, null, false)
            image = view.findViewById(R.id.image_view)
            return view
        }

        override fun UpdateUI(context: Context?, position: Int, data: BannerItem?) {
            // A null context throws here because of the not-null assertion.
            Glide.with(context!!)
                .load(data?.imageUrl)
                .into(image)
            image.setOnClickListener {
                UserActionReport.reportHomeBannerClick(position, data?.title, data?.id)
                // The card id is appended to the jump URL; for example, cardId "7" adds
                // "&resource_id=CARD_7".
                Router.handleScheme(context, data?.jumpUrl + "&resource_id=CARD_$cardId")
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_50001
    }

    /**
     * Builds (icon URL, title, jump URL) triples for indexes 0 up to tagTotalNumber-1. A missing
     * or non-positive total gives an empty list.
     */
    private fun getTagData(item: Map<String, String>): MutableList<Triple<String, String, String>> {
        val tagList: MutableList<Triple<String, String, String>> = mutableListOf()
        val tagTotal = item.getOrDefault("tagTotalNumber", "0").toIntOrNull() ?: 0
        if (tagTotal > 0) {
            for (index in 0 until tagTotal) {
                val tagItem = Triple(
                    item.getOrDefault("tagIconUrl$index", ""),
                    item.getOrDefault("tagTitle$index", ""),
                    item.getOrDefault("tagJumpUrl$index", "")

                )
                // 处理必备推荐特殊逻辑
                if (item.getOrDefault("tagJumpUrl$index", "")
                        .contains("sppage://first_necessary")
                ) {
                    // The number of days comes from preferences and defaults to 10 when the stored
                    // value is null.
                    val showDays = PreferenceHelper.getInstance().getString(
                        "SpConfig_FIRST_NECESSARY_ENTRANCE_SHOW_DAYS", "10"
                    )?.toInt() ?: 10
                    // For example, the default 10 days gives 86,400,000 × 10 = 864,000,000 ms.
                    val necessaryShowDuration = 24 * 60 * 60 * 1000 * showDays
                    // A first-necessary tag is kept only while the time since the app's first
                    // launch is shorter than that window. After that the tag is dropped and a log
                    // line is written.
                    if (System.currentTimeMillis() - PreferenceHelper.getInstance()
                            .getAppFirstLaunchTime() < necessaryShowDuration
                    ) {
                        tagList.add(tagItem)
                    } else {
                        Log.v(TAG, "first necessary show time over")
                    }
                } else {
                    tagList.add(tagItem)
                }
            }
        }
        return tagList
    }
}
