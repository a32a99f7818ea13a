/*
 * Builds a personal-center tab with a collapsing header for login and avatar, a notification
 * badge, a list of grouped menu entries led by a download card, and a recommendation list.
 * initView fills sections, gets the view models, binds views and wires listeners; createData
 * copies sections into cards for PersonalFragmentAdapter. loadData then observes view-model
 * LiveData that pushes user info, downloads, updates and a recommendation card into the adapters.
 * App-bar scrolling drives alphaAnimator, which cross-fades the header and title bar and moves the
 * login click between them. loadData dereferences the binding and view models with !!, so initView
 * must run first.
 */
package com.tencent.southpole.appstore.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.MainActivity
import com.tencent.southpole.appstore.activity.NotifyCenterActivity
import com.tencent.southpole.appstore.adapter.PersonalFragmentAdapter
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.databinding.FragmentPersonalBinding
import com.tencent.southpole.appstore.old_to_be_removed.other.NormalItem
import com.tencent.southpole.appstore.old_to_be_removed.other.PersonalCardItem
import com.tencent.southpole.appstore.old_to_be_removed.other.PersonalEntityItem
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.viewmodel.PersonalCenterViewModel
import com.tencent.southpole.appstore.viewmodel.UpdateViewModel
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GetJustVerifyUserTokenReq
import jce.southpole.ViewCardData

class PersonalFragment : TabBaseFragment() {

    /**
     * Three groups of menu entries, cleared and rebuilt by setupData. createData reads it to build
     * the adapter's cards, and the welfare observer passes it to setSettingsData.
     */
    private val sections = ArrayList<List<PersonalEntityItem>>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var recommendView: RecyclerView
    /**
     * Created by invalidateView. The observers in observableViewModel dereference it with !!, so
     * they need invalidateView to have run.
     */
    var adapter: PersonalFragmentAdapter? = null
    private var appBarLayout: AppBarLayout? = null
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null

    private var fragmentPersonalBinding: FragmentPersonalBinding? = null
    private var personalCenterViewModel: PersonalCenterViewModel? = null
    private var updateViewModel: UpdateViewModel? = null
    /**
     * Reused for every recommendation result; setRecommend registers delegates on it before
     * setting data.
     */
    private var spanSmartAdapter = SpanSmartAdapter()

    /**
     * 透明度变化ValueAnimator
     */
    private var bannerAnimator: ValueAnimator? = null

    /**
     * Starts at -1, which is neither target 0 nor 1, so the first alphaAnimator call never hits
     * the early return.
     */
    private var lastDestAlpha: Float? = -1F

    /**
     * Clears first, so the repeated calls from the welfare observer replace the groups instead of
     * appending copies.
     */
    private fun setupData() {
        sections.clear()
        sections.add(
            listOf(
                PersonalEntityItem().apply {
                    normalItem = NormalItem.UPDATE
                    title = "应用更新"
                    resId = R.drawable.ic_icon_update
                    // Only the update entry gets a type here; the other entries keep
                    // PersonalEntityItem's default.
                    type = PersonalEntityItem.TYPE_UPDATE
                },
                PersonalEntityItem().apply {
                    normalItem = NormalItem.UNINSTALL
                    title = "应用卸载"
                    resId = R.drawable.ic_icon_uninstall
                }
            )
        )
        sections.add(
            mutableListOf<PersonalEntityItem>().apply {
                add(
                    PersonalEntityItem().apply {
                        normalItem = NormalItem.MY_ORDER
                        title = "我的预约"
                        resId = R.drawable.ic_icon_order
                    }
                )
                // The gift entry exists only while welfare is enabled. When the flag changes, the
                // observer in initView rebuilds the list and the entry appears or disappears.
                if (SettingUtils.getInstance().isWelfareEnable()) {
                    add(
                        PersonalEntityItem().apply {
                            normalItem = NormalItem.MY_GIFT
                            title = "我的礼包"
                            resId = R.drawable.ic_icon_gife
                        }
                    )
                }
                val support = AppStoreConfigManager.getInstance()
                    .getConfigValue("COMMUNITY_MARKED_SUPPORT")
                // parseBoolean ignores case and returns false for any other text. So "TRUE" shows
                // the collect entry, while "yes" or a missing value hides it.
                if (support != null && java.lang.Boolean.parseBoolean(support)) {
                    add(
                        PersonalEntityItem().apply {
                            normalItem = NormalItem.MY_COLLECT
                            title = "我的收藏"
                            resId = R.drawable.ic_icon_favorites
                        }
                    )
                }
            }
        )
        sections.add(
            listOf(
                PersonalEntityItem().apply {
                    normalItem = NormalItem.SETTINGS
                    title = "常规设置"
                    resId = R.drawable.ic_icon_setting
                },
                PersonalEntityItem().apply {
                    normalItem = NormalItem.PRIVACY_SETTINGS
                    title = "隐私设置"
                    resId = R.drawable.ic_privacy
                }
            )
        )
    }

    /**
     * setupData must come before invalidateView, because createData reads sections to build the
     * adapter.
     */
    override fun initView(rootView: View?) {
        setupData()
        personalCenterViewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)
        updateViewModel = ViewModelProviders.of(this).get(UpdateViewModel::class.java)

        fragmentPersonalBinding = DataBindingUtil.bind(rootView!!)
        recyclerView = fragmentPersonalBinding!!.personalRecyclerview
        // Nulling the item animator turns off change animations. This matters because the update
        // observer redraws the whole list with notifyDataSetChanged.
        recyclerView.itemAnimator = null
        recommendView = fragmentPersonalBinding!!.personalRecommend
        recommendView.itemAnimator = null

        collapsingToolbarLayout = fragmentPersonalBinding!!.collapsingToolbarLayout
        appBarLayout = fragmentPersonalBinding!!.appBarLayout
        appBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val fraction = Math.abs(verticalOffset * 1f / PixelTool.dip2px(context, 130f))
            view?.findViewById<FrameLayout>(R.id.header)?.run {
                // The header moves by 0.3 of the app-bar offset. For example, an offset of -100 px
                // gives translationY -30 px, so it scrolls slower than the content.
                translationY = verticalOffset * 0.3f
            }
            // Visible toolbar height is height plus the negative offset. With height 600, trigger
            // 300 and offset -350, 250 < 300 fades the header to 0; otherwise it fades to 1.
            if (collapsingToolbarLayout!!.height + verticalOffset < collapsingToolbarLayout!!.scrimVisibleHeightTrigger) {
                alphaAnimator(0f)
            } else {
                alphaAnimator(1f)
            }
        })
        // Sets up the state that matches header alpha 1: the header takes login clicks and the
        // title avatar takes none. alphaAnimator swaps these at the ends of each fade.
        collapsingToolbarLayout!!.setOnClickListener(loginClick)
        fragmentPersonalBinding!!.titleAvatar.setOnClickListener(null)

        val animation = rootView.findViewById<LottieAnimationView>(R.id.animation_view)
        // Cancels any running animation at setup; setUserVisibleHint starts it again when the tab
        // becomes visible.
        animator(false)
        fragmentPersonalBinding!!.ivNotify.run {
            setOnClickListener {
                context?.startActivity(Intent(context, NotifyCenterActivity::class.java))
            }
        }

        NotifyCenterManager.getInstance().unreadNum.observe(this, Observer { value ->
            Log.d(NotifyCenterManager.TAG, "[unreadNum] value: $value")
            // A null count is treated as 0. The badge shows the number only when it is positive
            // and is hidden otherwise.
            if ((value ?: 0) > 0) {
                fragmentPersonalBinding!!.tvNotifyNumber.text = value.toString()
                fragmentPersonalBinding!!.tvNotifyNumber.visibility = View.VISIBLE
            } else {
                fragmentPersonalBinding!!.tvNotifyNumber.visibility = View.GONE
            }
        })
        NotifyCenterManager.getInstance().updateUnreadNum()

        invalidateView()
        initLottieAnim()

        // Rebuilds sections and hands them to the existing adapter. The safe call skips the update
        // if no adapter exists yet.
        SettingUtils.getInstance().isWelfareEnableLiveData.observe(this, Observer {
            setupData()
            adapter?.setSettingsData(sections)
        })
    }

    /**
     * The colour is resolved once, before loading. After the composition loads, each of the three
     * layer paths has its fill colour pinned to that value. context!! and view!! require the view
     * to exist.
     */
    private fun initLottieAnim() {
        val color = ContextCompat.getColor(context!!, R.color.c_base_3)
        view!!.findViewById<LottieAnimationView>(R.id.animation_view).addLottieOnCompositionLoadedListener {
            val ColorLayerA = KeyPath("Color_LayerA", "Rectangle 1", "Fill 1")
            val ColorLayerB = KeyPath("Color_LayerB", "Rectangle 1", "Fill 1")
            val ColorLayerC = KeyPath("Color_LayerC", "Rectangle 1", "Fill 1")

            view?.findViewById<LottieAnimationView>(R.id.animation_view)?.let {
                it.addValueCallback(
                    ColorLayerA,
                    LottieProperty.COLOR
                ) { // return the color
                    color
                }
                it.addValueCallback(
                    ColorLayerB,
                    LottieProperty.COLOR
                ) { // return the color
                    color
                }
                it.addValueCallback(
                    ColorLayerC,
                    LottieProperty.COLOR
                ) { // return the color
                    color
                }
            }
        }
    }

    /**
     * Repeated offset callbacks on the same side of the trigger return early, so a running fade is
     * not restarted on every scroll pixel.
     */
    private fun alphaAnimator(destAlpha: Float) {
        if (lastDestAlpha == destAlpha) {
            return
        }
        lastDestAlpha = destAlpha
        // Starting from the header's current alpha lets a reversed fade continue from where the
        // cancelled one stopped, instead of jumping.
        val alpha = view!!.findViewById<FrameLayout>(R.id.header).alpha
        bannerAnimator?.cancel()
        bannerAnimator = ValueAnimator.ofFloat(alpha, destAlpha)
        val duration = 600L
        bannerAnimator?.duration = duration
        bannerAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            view?.findViewById<FrameLayout>(R.id.header)?.alpha = animatedValue
            // The title bar gets the complement, so at 0.4 the header shows 0.4 and the title bar
            // 0.6. At either end exactly one of them is opaque.
            view?.findViewById<RelativeLayout>(R.id.title_bar)?.alpha = 1 - animatedValue
            // Click handlers move only at the exact end values 0 or 1. Mid-fade, both keep
            // whatever handler they had before.
            if (animatedValue == 0f) {
                collapsingToolbarLayout?.setOnClickListener(null)
                fragmentPersonalBinding?.titleAvatar?.setOnClickListener(loginClick)
            } else if (animatedValue == 1f) {
                collapsingToolbarLayout?.setOnClickListener(loginClick)
                fragmentPersonalBinding?.titleAvatar?.setOnClickListener(null)
            }
        }
        bannerAnimator?.start()
    }

    /**
     * Plays only when the host is MainActivity and its currentItem is 3. Any other host or index,
     * or start == false, falls through without playing, and false cancels the animation.
     */
    private fun animator(start: Boolean) {
        if (start) {
            val mainActivity = activity as? MainActivity
            val currentItem = mainActivity?.currentItem
            if (currentItem != null && currentItem == 3) {
                view?.findViewById<LottieAnimationView>(R.id.animation_view)?.playAnimation()
            }
        } else {
            view?.findViewById<LottieAnimationView>(R.id.animation_view)?.cancelAnimation()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        animator(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint $isVisibleToUser")
        // Runs on every transition to visible while an account is held. Each time, it sends a
        // fresh token check and takes one result from it.
        if (isVisibleToUser && AccountRepository.getInstance().currentAccount.value != null) {
            // 尝试去检查一下 tennetUserToken 有效性
            ApiRepository.getAppStoreService().justVerifyUserToken(GetJustVerifyUserTokenReq()).observeOnce {
                when (it) {
                    is ApiErrorResponse -> {
                        val errorCode = (it as ApiErrorResponse<*>).errorCode
                        Log.w(TAG, "justVerifyUserToken resp $it")
                        // 重置本地 account
                        if (errorCode == SPErrorCode.RC_UNAUTHORIZED) {
                            AccountRepository.getInstance().logout(BaseApplication.getApplication())
                        }
                    }
                    else -> {
                        Log.d(TAG, "justVerifyUserToken resp $it")
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_personal
    }

    override fun loadData() {
        // Assigns the current user info at once so the header binds before the first observer
        // delivery. The observer below keeps it current.
        fragmentPersonalBinding!!.userInfo = personalCenterViewModel!!.userInfoData.value
        observableViewModel()
    }

    private fun observableViewModel() {
        personalCenterViewModel!!.userInfoData.observe(this,
            Observer { authentication -> fragmentPersonalBinding!!.userInfo = authentication }
        )
        personalCenterViewModel!!.downloadData.observe(this,
            Observer { downloadData ->
                adapter!!.setDownloadData(downloadData)
                // An empty download list expands the app bar fully.
                if (downloadData.isEmpty()) {
                    appBarLayout?.setExpanded(true)
                }
            }
        )
        // Requests the update data before observing updates; each delivered list is pushed to the
        // adapter and the whole list is redrawn.
        updateViewModel?.loadIgnoreAndRequestUpdate()
        updateViewModel!!.updates?.observe(this,
            Observer { appItems ->
                adapter!!.setUpdateAppData(appItems)
                adapter!!.notifyDataSetChanged()
            }
        )
        // Only SUCCESS is acted on. Error and loading results leave the recommendation list
        // unchanged.
        updateViewModel?.getRecommend(16, "")?.observe(this,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d(TAG, " ${it.data?.viewCardId}")
                        setRecommend(it.data)
                    }
                    Status.ERROR -> {}
                    Status.LOADING -> {}
                    else -> {}
                }
            })
    }

    /**
     * Registers every configured delegate on the shared adapter. It then replaces the data with a
     * single card and reattaches the layout manager and adapter.
     */
    private fun setRecommend(viewCard: ViewCardData?) {
        for (delegate in SmartCardConfig.getAllAdapterDelegate()) {
            spanSmartAdapter.addDelegate(delegate)
        }
        val dataList = ArrayList<SmartCardData>()
        dataList.add(
            SmartCardData(
                viewCard?.data,
                viewCard?.viewCardId.toString(),
                viewCard?.cardId.toString(),
                viewCard?.title ?: ""
            )
        )

        spanSmartAdapter.setDataItems(dataList)
        recommendView.layoutManager = LinearLayoutManager(context)
        recommendView.adapter = spanSmartAdapter
    }

    /**
     * Each call builds a new adapter from the current sections and replaces the previous one on
     * the list.
     */
    private fun invalidateView() {
        adapter = PersonalFragmentAdapter(mActivity, createData())
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Builds new entry objects instead of reusing those in sections, so the adapter's items are
     * separate from the lists setupData rebuilds.
     */
    private fun createData(): MutableList<PersonalCardItem> {
        val list = ArrayList<PersonalCardItem>()
        for (i in 0 until sections.size) {
            list.add(
                PersonalCardItem().apply {
                    data = ArrayList()
                    for (j in 0 until sections[i].size) {
                        data.add(
                            PersonalEntityItem().apply {
                                title = sections[i][j].title
                                resId = sections[i][j].resId
                                normalItem = sections[i][j].normalItem
                            }
                        )
                        // itemType is set inside the entry loop, so a card is marked normal only
                        // once it has at least one entry.
                        itemType = PersonalCardItem.TYPE_NORMAL
                    }
                }
            )
        }
        // Marks the first normal card's first entry (the update row, as setupData builds it) with
        // TYPE_UPDATE again, because createData copies only title, resId and normalItem and drops the
        // type set in setupData. This relies on sections being non-empty and its first list
        // starting with the update entry.
        list[0].data[0].type = PersonalEntityItem.TYPE_UPDATE
        // The download card starts with null downloads and is filled later by setDownloadData.
        // Inserting it at index 0 puts it before the normal cards, so three sections give four
        // cards.
        val downloadCard = PersonalCardItem().apply {
            itemType = PersonalCardItem.TYPE_DOWNLOAD
            downloads = null
        }
        list.add(0, downloadCard)
        return list
    }

    /**
     * Does nothing when detached from an activity. When logged in (userInfo set), it opens the
     * user center; otherwise it starts the login flow.
     */
    private val loginClick = View.OnClickListener {
        when {
            activity != null -> {
                when {
                    fragmentPersonalBinding!!.userInfo != null -> onClickAfterLogin()
                    else -> AccountRepository.getInstance().uniLogin(activity!!)
                }
            }
        }
    }

    private fun onClickAfterLogin() {
        Log.v(TAG, "onClickAfterLogin start")
        // Targets an activity by explicit package and class name.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClassName("com.tencent.southpole.usercenter", "com.tencent.southpole.usercenter.UserCenterActivity")
        // If the activity cannot be started, for example because the target app is missing, the
        // exception is caught and printed, so the click does not crash the fragment.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "PersonalFragment"
    }
}
