/*
 * Turns one flat string map into a vertical list of app rows, each with its articles, gifts, video
 * fields and a background color, and shows them through a new Card_Adapter_10015. Per-app values
 * are read under keys suffixed with the app's index, while article and gift keys use running
 * counters shared across apps. While attached, the view is registered on the default EventBus, and
 * fullscreen-video events go to the current adapter. onPause, onResume and these events do nothing
 * until setDataMap has created an adapter.
 */
package com.tencent.southpole.appstore.card.card_10015

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.card_10012.Card_Article_Item_Data
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Palette
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GiftInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardView10015 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var titleView: TextView? = null
    var adapter: Card_Adapter_10015? = null
    var recyclerView: RecyclerView? = null
    var itemMore: View? = null
    var btnMore: View? = null
    var iconContainer: LinearLayout? = null


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val builder = LayoutInflater.from(context).inflate(R.layout.card_view_10015, this)
        titleView = builder.findViewById(R.id.title)
        recyclerView = builder.findViewById(R.id.rv)
        itemMore = builder.findViewById(R.id.item_more)
        btnMore = builder.findViewById(R.id.btn_more)
        iconContainer = builder.findViewById<View>(R.id.icon_container) as LinearLayout
    }

    fun setDataMap(map: Map<String, String>, position: Int, viewSource: String) {
        val title = map.getOrDefault("mainTitle", "")
        // A missing or non-numeric value becomes 0, and then no rows are built and the list is
        // left empty.
        val showNumber = map.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
        val more = map.getOrDefault("moreUrl", "")
        // Blank parts are dropped, so "a,,b" gives [a, b] and a missing key gives an empty list.
        val icons = map.getOrDefault("iconList","").split(",").filter { it.isNotBlank() }
        // The more views are hidden or shown on every bind, so a recycled view does not keep the
        // visibility set by an earlier bind.
        if (TextUtils.isEmpty(more)) {
            itemMore?.visibility = GONE
            btnMore?.visibility = GONE
        } else {
            itemMore?.visibility = VISIBLE
            btnMore?.visibility = VISIBLE
        }
        itemMore?.setOnClickListener {
            // The title is appended as one more query part, so a more URL of "x?id=1" with the
            // title "Top" opens "x?id=1&title=Top". The listeners are set even when the views are
            // hidden.
            Router.handleScheme(context, "${more}&title=$title")
        }
        btnMore?.setOnClickListener {
            Router.handleScheme(context, "${more}&title=$title")
        }
        titleView?.text = title
        val newList = ArrayList<Card_Data_Item>()
        val softCoreList = CardUtil.mapToSoftCoreInfoAll(map)
        // These counters keep their values across apps. For example, with articleNumber0=2 and
        // articleNumber1=1, app 0 reads articleTitle0 and articleTitle1, and app 1 reads
        // articleTitle2. Gift keys follow the same pattern.
        var articleIndex = 0
        var gifIndex = 0
        if (showNumber > 0) {
            for (index in 0 until minOf(showNumber, softCoreList.size)) {
                // The loop stops at softCoreList's size, so showNumber larger than its size only
                // limits the items built.
                val softCoreInfo = softCoreList[index]
                val articleNumber = map.getOrDefault("articleNumber$index", "0").toIntOrNull() ?: 0
                val gameVideoPic = map.getOrDefault("gameVideoPic$index", "")
                val gameVideoUrl = map.getOrDefault("gameVideoUrl$index", "")
                // Unparsable numbers fall back to 0, so a bad aspect or size never stops the row
                // from being built.
                val videoSize = map.getOrDefault("videoSize$index", "0").toLongOrNull() ?: 0
                val aspect = map.getOrDefault("aspect$index", "0").toFloatOrNull()?: 0f
                val palette = map.getOrDefault("palette$index", "")
                Log.d(TAG,"aspect = $aspect")
                val style = setCardStyle(palette)
                val data: ArrayList<Card_Article_Item_Data> = ArrayList()
                if (articleNumber > 0) {
                    for (i in 0 until articleNumber) {
                        Log.d(TAG,"index = $articleIndex")
                        val articleTitle = map.getOrDefault("articleTitle${articleIndex}", "")
                        val articleUrl = map.getOrDefault("articleUrl${articleIndex}", "")
                        // A missing key gives type 1, but a present value that is not a number
                        // gives 0.
                        val articleType = map.getOrDefault("articleType${articleIndex}", "1").toIntOrNull()?: 0
                        data.add(Card_Article_Item_Data(articleTitle, articleType, articleUrl))
                        articleIndex++
                    }
                }

                //礼物数据
                val giftNumber = map.getOrDefault("giftNumber${index}", "0").toIntOrNull() ?: 0
                val giftList: ArrayList<GiftInfo> = ArrayList()
                if (giftNumber > 0) {
                    for (i in 0 until giftNumber) {
                        val presentName = map.getOrDefault("presentName${gifIndex}", "")
                        val presentIconUrl = map.getOrDefault("presentIconUrl${gifIndex}", "")
                        val presentCount = map.getOrDefault("presentCount${gifIndex}", "0").toIntOrNull()?:0
                        giftList.add(GiftInfo(presentName, presentIconUrl, presentCount))
                        gifIndex++
                    }
                }
                val item = Card_Data_Item(
                    data, softCoreInfo, giftList, gameVideoPic, gameVideoUrl,aspect, videoSize,style
                )
                newList.add(item)
            }
        }
        Log.d(TAG, "showNumber=$showNumber, size=${softCoreList.size}")
        // Icons are only drawn when a more URL exists, and showNumber is passed on with the icon
        // list.
        if(iconContainer != null && !TextUtils.isEmpty(more)){
            ViewUtils.generalIconListview(iconContainer!!, icons, showNumber)
        }
        // Each bind makes a new layout manager and adapter, so later pause, resume and video
        // events reach only the adapter built for the latest data.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        adapter =
            Card_Adapter_10015(dataList = newList, position, viewSource,map.getOrDefault("cardId",""),   map.getOrDefault("mainTitle",""))
        recyclerView?.adapter = adapter


    }

    /**
     * Returns #3A3A3A unless the palette parses, its bot part has useFlag 1, and Bot_Dark_1 is a
     * color string that Color.parseColor accepts. If that string is rejected, a warning is logged
     * and the default color is kept.
     */
    private fun setCardStyle(palette: String): Int {
        var defaultColor = Color.parseColor("#3A3A3A")
        val paletteInfo: Palette? = DataConvertUtils.getPaletteInfo(palette)
        paletteInfo?.let {
            val bot: Palette.Bot? = it.bot
            if (bot?.useFlag == 1) {
                val color = bot.Bot_Dark_1
                try {
                    defaultColor = Color.parseColor(color)

                } catch (e: Exception) {
                    Log.w(TAG, "error color:$color")
                }

            }
        }
        return defaultColor
    }

    fun onPause() {
        adapter?.onPause()
    }

    fun onResume() {
        adapter?.onResume()
    }

    /**
     * Events are delivered on the main thread, so the adapter's views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        adapter?.onVideoFullScreenStatus(event)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This call is paired with unregister on detach, so the view only receives events while it
        // is on screen and is released from the bus once removed.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        val TAG = "CardView10015"
    }
}
