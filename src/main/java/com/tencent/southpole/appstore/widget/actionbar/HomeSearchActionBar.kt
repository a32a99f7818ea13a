package com.tencent.southpole.appstore.widget.actionbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.NotifyCenterActivity
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.search.HotWordMap
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log

import java.lang.ref.WeakReference
import java.util.Random

import jce.southpole.GetSearchBoxHotWordsReq
import jce.southpole.GetSearchHotWordsInfoReq
import jce.southpole.SearchBoxHotWordsData
import jce.southpole.SearchHotWordsInfo

class HomeSearchActionBar @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0):
    RelativeLayout(context, attrs, defStyleAttr) {

    var title: TextView? = null
    val DEFAULT_LIST = listOf("王者荣耀", "天天飞车", "和平精英", "企鹅电竞", "腾讯听听")
    var  list=DEFAULT_LIST
    private var type = 1
    private var lastClickTime: Long = 0
    private var mHandler: MyHandler? = null
    private var current = ""
    private val DEFAULT_INTERVAL = 5000
    private var interval =DEFAULT_INTERVAL
    private var sourceTag:String? = null
    private lateinit var unreadObserver: Observer<Int?>
    private var detached = false
    private val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }


    init {
        initView(context, attrs)
    }

    @SuppressLint("CheckResult")
    private fun initView(context: Context, attrs: android.util.AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.home_search_action_bar, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeSearchActionBar)
        val backgroundColor = typedArray.getColor(R.styleable.HomeSearchActionBar_searchBarBackground, context.getColor(R.color.C10_L))
        view.setBackgroundColor(backgroundColor)
        title = view.findViewById<TextView>(R.id.search_action_bar_content)
        // current mirrors the text on screen, so a tap searches for the word the user is seeing.
        current = title?.text.toString()
        mHandler = MyHandler(this)
        // The first rotation always starts after a fixed 5000 ms with index 0, before any server
        // interval is known.
        mHandler!!.sendEmptyMessageDelayed(0, 5000)

        findViewById<LinearLayout>(R.id.search_input).setOnClickListener {
            UserActionReport.reportSearchComeSource(sourceTag)
            // When HotWordMap has no entry for this type, 1 is passed instead.
            SearchHelper.getInstance().enterSearch(context, type, current, HotWordMap.getMap()[type] ?: 1 )
        }
        addStatusBarHeight()
        typedArray.recycle()
        initNotify()
    }

    private fun initNotify() {
        val ivNotify = findViewById<AppCompatImageView>(R.id.iv_notify)
        ivNotify.setOnClickListener {
            ivNotify.context?.startActivity(Intent(ivNotify.context, NotifyCenterActivity::class.java))
        }
        // The observer is removed when the view leaves the window and added again when it returns.
        unreadObserver = Observer {
            Log.d(NotifyCenterManager.TAG, "[unreadNum] value: $it")
            // A null count is treated as zero and hides the badge.
            if ((it?:0) > 0) {
                findViewById<TextView>(R.id.tv_notify_number).text = it.toString()
                findViewById<TextView>(R.id.tv_notify_number).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_notify_number).visibility = View.GONE
            }
        }
        NotifyCenterManager.getInstance().unreadNum.observeForever(unreadObserver)
        // Requests a fresh count so the badge is filled in without waiting for the next change.
        NotifyCenterManager.getInstance().updateUnreadNum()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detached) {
            detached = false
            NotifyCenterManager.getInstance().unreadNum.observeForever(unreadObserver)
            mHandler?.sendEmptyMessageDelayed(0, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        NotifyCenterManager.getInstance().unreadNum.removeObserver(unreadObserver)
        mHandler?.removeCallbacksAndMessages(null)
    }

    @SuppressLint("CheckResult")
    private fun getHotWords(type:Int){
       ApiRepository.appStoreService.getSearchBoxHotWord(GetSearchBoxHotWordsReq(type)).observeForever {
         Log.d("homesearchaction", "res = $it")
          if (it is ApiSuccessResponse<*>) {
              if( it.body != null) {
                  val result = it.body as SearchBoxHotWordsData
                  // 兼容接口返回后，对应type 类型为空的情况
                  list = result.hotWords.takeIf {
                      it.isNullOrEmpty().not()
                  }?: DEFAULT_LIST
                  // 间隔替换换算，由 s 转为 ms
                  interval = if (result.timeGap>0) result.timeGap*1000 else DEFAULT_INTERVAL

              }
          } else {
            // Any non-success response tries the second hot-word request; a success with a null
            // body leaves list and interval unchanged.
            getHotWordsBak(type)
          }
        }
        
    }

    @SuppressLint("CheckResult")
    private fun getHotWordsBak(type: Int) {
        ApiRepository.appStoreService.getSearchHotWordsInfo(GetSearchHotWordsInfoReq(type)).observeForever {
            if (it is ApiSuccessResponse<*>) {
                (it.body as SearchHotWordsInfo?).let {
                  list = it?.words.takeIf {
                      it.isNullOrEmpty().not()
                  }?: DEFAULT_LIST
                    val words = list.toTypedArray()
                    Log.d("homesearchaction", "words = ${words.contentToString()}")
                }

            }
        }

    }

    private fun addStatusBarHeight() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            val statusBarHeight = this.statusBarHeight
            val actionBarHeight = this.context.resources.getDimensionPixelSize(R.dimen.action_bar_height)
            // Top padding pushes the content below the status bar, and the minimum height keeps
            // the action bar height on top of it.
            setPadding(0, statusBarHeight, 0, 0)
            setMinimumHeight(statusBarHeight + actionBarHeight)
        }
    }

    fun setBackgroundAlpha(alpha: Float) {
        // alpha is expected in 0..1; the divider fades the other way, e.g. 0.25 gives the
        // background 63 and the divider 192.
        background.alpha = (255 * alpha).toInt()
        findViewById<View>(R.id.search_input_background).alpha = alpha
        findViewById<View>(R.id.division).alpha = alpha
        findViewById<View>(R.id.divide_view).background.mutate().alpha = 255 - (255 * alpha).toInt()
    }

    /**
     * Changing the type also refetches the hot words for that type.
     */
    fun setHotwordType(type:Int) {
        this.type = type
        getHotWords(type)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.search_action_bar_content).setTextColor(color)
    }

    fun setIconTint(@ColorInt color: Int) {
        val tint = ColorStateList.valueOf(color)
        findViewById<TextView>(R.id.search_action_bar_content).compoundDrawableTintList = tint
    }

    fun setSourceTag(tag: String) {
        this.sourceTag = tag
    }

    class MyHandler(actionbar:HomeSearchActionBar) : Handler() {

        // 防止活动销毁的时候引用还在执行导致内存泄漏的问题
        private val reference:WeakReference<HomeSearchActionBar> = WeakReference(actionbar)

        override fun handleMessage(msg: Message) {
            reference.get()?.let {
                val next = Random()
                // 轮播过程中热词列表可能被替换为更短的列表，越界时从头开始
                val index = if (msg.what < it.list.size) msg.what else 0
                it.title?.setText(it.list[index])
                it.current = it.title?.text.toString()
                // Each tick queues the next one, so rotation never stops while the view is alive;
                // after the last word the index wraps to 0, e.g. with 5 words the order is
                // 0,1,2,3,4,0.
                sendEmptyMessageDelayed(if (index >= it.list.size -1 ) 0 else index + 1,  it.interval.toLong())
            }
        }
    }


}
