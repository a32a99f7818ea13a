/*
 * Shows the welfare home page as a single RecyclerView driven by the LiveData of
 * WelfareHomeViewModel. Every observer calls Adapter.refresh. Refresh rebuilds a flat list: a Unit
 * placeholder for the header, then the GameGiftInfo cards, then GameInfo recommendations. Each
 * row's view type comes from the class of its item. Game cards open WelfareReceiveFragment dialogs
 * and subscribe to the MessageEvent those dialogs post, so gift states update in place. Opening a
 * game page stores the item in WelfareAppHomeViewModel before routing.
 */
package com.tencent.southpole.welfare.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.utils.EventBusUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.FragmentWelfareHomeBinding
import com.tencent.southpole.welfare.databinding.ItemBannerBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameCardBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareHomeHeaderBinding
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel
import com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel
import com.tencent.southpole.widgets.dialog.CustomDialog
import jce.southpole.GameBanner
import jce.southpole.GameGiftInfo
import jce.southpole.GameInfo
import jce.southpole.Gift
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Welfare home list: a header (banners, the three entry buttons, "all games", loading and
 * welfare-disabled states), then one card per game of "my gifts", then recommended games when
 * there are no gifts.
 */
class WelfareHomeFragment : Fragment() {

    /**
     * getItemViewType maps each item class to one of these row types.
     */
    companion object {
        const val TAG = "WelfareHomeFragment"
        private const val TYPE_HEADER = 0
        private const val TYPE_GAME_CARD = 1
        private const val TYPE_RECOMMEND_GAME = 2
    }

    /**
     * Stays null until onViewCreated, and refresh and HeaderHolder.bind return early while it is.
     */
    private var viewModel: WelfareHomeViewModel? = null
    /**
     * Created with the fragment, so the same adapter is reattached each time onCreateView builds a
     * new view.
     */
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentWelfareHomeBinding>(
                inflater, R.layout.fragment_welfare_home, container, false)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        dataBinding.recyclerView.adapter = adapter
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, but the observers use viewLifecycleOwner. They
        // are dropped when the view is destroyed and added once more when it is recreated, so they
        // never pile up.
        val vm = ViewModelProviders.of(this).get(WelfareHomeViewModel::class.java)
        viewModel = vm
        val owner = viewLifecycleOwner
        // Every change, including banners, rebuilds the whole list; there is no diffing.
        vm.banners.observe(owner) { adapter.refresh() }
        vm.myGameGifts.observe(owner) { adapter.refresh() }
        vm.recommendGames.observe(owner) { adapter.refresh() }
        vm.isShowRecommend.observe(owner) { adapter.refresh() }
        vm.isLoading.observe(owner) { adapter.refresh() }
        // The first value loads the page; switching welfare on or off loads it again.
        vm.isWelfareEnable.observe(owner) {
            adapter.refresh()
            vm.load(owner)
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts with the header placeholder, so the header row is shown even before any data
         * arrives.
         */
        private var items: List<Any> = listOf(Unit)

        fun refresh() {
            val vm = viewModel ?: return
            // The Unit entry keeps the header at position 0. For example, 3 gift cards and 5
            // recommended games give 9 items when isShowRecommend is true and 4 when it is false
            // or null.
            val list = mutableListOf<Any>(Unit)
            list.addAll(vm.myGameGifts.value ?: emptyList<GameGiftInfo>())
            if (vm.isShowRecommend.value == true) {
                list.addAll(vm.recommendGames.value ?: emptyList<GameInfo>())
            }
            items = list
            // A full reset rebinds the header too, which is why HeaderHolder.bind reads all of its
            // state from the view model.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Unit matches neither class, so it falls to the header type.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is GameGiftInfo -> TYPE_GAME_CARD
            is GameInfo -> TYPE_RECOMMEND_GAME
            else -> TYPE_HEADER
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_GAME_CARD -> GameCardHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game_card, parent, false))
                TYPE_RECOMMEND_GAME -> RecommendGameHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game, parent, false))
                else -> HeaderHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_home_header, parent, false))
            }
        }

        /**
         * The casts match because the view type was derived from the same items entry.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderHolder -> holder.bind()
                is GameCardHolder -> holder.bind(items[position] as GameGiftInfo)
                is RecommendGameHolder -> holder.bind(items[position] as GameInfo)
            }
        }
    }

    /**
     * Click listeners are set once in init. bind only copies the current view-model state into the
     * views, so it can run on every refresh.
     */
    private inner class HeaderHolder(private val databinding: ListItemWelfareHomeHeaderBinding) : RecyclerView.ViewHolder(databinding.root) {

        private val bannerAdapter = BannerAdapter()

        init {
            // Gives the layout a lifecycle owner so that any LiveData expressions in it update by
            // themselves.
            databinding.lifecycleOwner = viewLifecycleOwner
            databinding.banner.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            databinding.banner.adapter = bannerAdapter
            databinding.buttonAllGame.setOnClickListener {
                Router.handleScheme(it.context, "sppage://welfare_app_list")
            }
            databinding.enableWelfare.setOnClickListener {
                // The isWelfareEnable observer reloads the page once the setting is on.
                SettingUtils.getInstance().setWelfareEnable(true)
                ToastUtils.showShortToast(R.string.tips_welfare_enabled)
            }
        }

        fun bind() {
            val vm = viewModel ?: return
            databinding.viewModel = vm
            bannerAdapter.setBanners(vm.banners.value ?: emptyList<GameBanner>())
            databinding.loadingAnim.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
            // Only an explicit false shows the disabled views, so an unknown (null) state hides
            // them.
            val disabledVisibility = if (vm.isWelfareEnable.value == false) View.VISIBLE else View.GONE
            databinding.imageWelfareDisable.visibility = disabledVisibility
            databinding.tipsWelfareDisable.visibility = disabledVisibility
            databinding.enableWelfare.visibility = disabledVisibility
            // Applies the bindings now rather than on the next frame, so the header matches state
            // right after refresh.
            databinding.executePendingBindings()
        }
    }

    private inner class BannerAdapter : RecyclerView.Adapter<BannerHolder>() {

        private var banners: List<GameBanner> = emptyList()

        /**
         * Resetting only on a changed list avoids rebinding every banner when refresh passes an
         * equal list.
         */
        fun setBanners(banners: List<GameBanner>) {
            if (this.banners != banners) {
                this.banners = banners
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = banners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
            BannerHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_banner, parent, false))

        override fun onBindViewHolder(holder: BannerHolder, position: Int) {
            holder.bind(banners[position])
        }
    }

    private inner class BannerHolder(private val databinding: ItemBannerBinding) : RecyclerView.ViewHolder(databinding.root) {

        fun bind(banner: GameBanner) {
            databinding.banner = banner
            // Glide.with(itemView) ties the image request to this view, and a rebind replaces the
            // previous request for it.
            Glide.with(itemView).load(banner.url).into(databinding.imageView)
            // The listener is set on each bind, so a recycled holder routes to the banner it now
            // shows.
            itemView.setOnClickListener {
                viewModel?.route(it.context, banner.jump)
            }
            databinding.executePendingBindings()
        }
    }

    private inner class RecommendGameHolder(private val databinding: ListItemWelfareGameBinding) : RecyclerView.ViewHolder(databinding.root) {

        fun bind(game: GameInfo) {
            databinding.item = game
            Glide.with(itemView).load(game.iconUrl).into(databinding.image)
            databinding.downloadButton.setData(game.toAppInfo())
            databinding.contentView.setOnClickListener {
                // Wraps the game with an empty gift list, so a recommended game opens the same
                // game page as a gift card.
                openGameHome(it.context, GameGiftInfo(game, ArrayList<Gift>(), 0))
            }
            databinding.executePendingBindings()
        }
    }

    /**
     * Card of one game in "my gifts": the first two gifts with their receive buttons and codes, a
     * "receive all" button and a "more" row that opens the game's gift page. It listens for
     * receive results so the card shows the new gift states.
     */
    inner class GameCardHolder(private val databinding: ListItemWelfareGameCardBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // Each card holder subscribes to the events posted by receive dialogs. The fragment's
            // view lifecycle owner is passed along with it.
            EventBusUtils.safeRegister(this, viewLifecycleOwner)
        }

        /**
         * MAIN delivery lets the handler touch views directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleWelfareReceive(event: WelfareReceiveFragment.MessageEvent) {
            // A holder that has not been bound yet has no item and ignores events.
            val item = databinding.item ?: return
            // Only results for this card's game are applied. For example, an event for gid 7
            // leaves the card of gid 9 untouched.
            if (event.gid != item.game.gid) {
                return
            }
            // Gifts are matched by packageId, and gifts missing from the result keep their state.
            // The GameGiftInfo objects are the ones in the view model's list, so later refreshes
            // show the new status and CDK too.
            item.gifts?.forEach { gift ->
                event.welfareResult.find { result -> result.packageId == gift.packageId }?.let { result ->
                    gift.giftStatus = result.giftStatus
                    gift.cdkey = result.cdkey
                }
            }
            // The gift fields were changed in place without notifying the binding, so it is forced
            // to re-evaluate.
            databinding.invalidateAll()
            databinding.executePendingBindings()
        }

        fun bind(item: GameGiftInfo) {
            databinding.item = item
            val game = item.game
            // A null gift list becomes empty, so the receive and copy buttons do nothing.
            val gifts = item.gifts ?: arrayListOf()
            databinding.card.setOnClickListener { openGameHome(it.context, item) }
            databinding.moreLayout.setOnClickListener { openGameHome(it.context, item) }
            // getOrNull keeps the second-gift buttons harmless on cards with fewer than two gifts.
            databinding.gift1ReceiveBtn.setOnClickListener {
                gifts.getOrNull(0)?.let { gift -> receive(game, arrayListOf(gift), false) }
            }
            databinding.gift2ReceiveBtn.setOnClickListener {
                gifts.getOrNull(1)?.let { gift -> receive(game, arrayListOf(gift), false) }
            }
            databinding.buttonReceiveAll.setOnClickListener {
                // The dialog gets its own copy of the gift list.
                receive(game, ArrayList(gifts), true)
            }
            databinding.copyButton1.setOnClickListener {
                gifts.getOrNull(0)?.let { gift -> copyCdk(it.context, gift.cdkey, game.packagename) }
            }
            databinding.copyButton2.setOnClickListener {
                gifts.getOrNull(1)?.let { gift -> copyCdk(it.context, gift.cdkey, game.packagename) }
            }
            databinding.executePendingBindings()
        }

        private fun receive(game: GameInfo, gifts: ArrayList<Gift>, receiveAll: Boolean) {
            // The child fragment manager ties the dialog to this fragment.
            WelfareReceiveFragment.newInstance(game.gid, game.packagename, gifts, game.source, "1", receiveAll, game)
                .show(childFragmentManager, "receive")
        }
    }

    /**
     * The route carries package, gid and source, and a null package name becomes an empty value.
     */
    private fun openGameHome(context: Context, item: GameGiftInfo) {
        val game = item.game
        // The game page shows the preloaded info before its own load finishes.
        WelfareAppHomeViewModel.preloadedGameGiftInfo = item
        viewModel?.route(context, "sppage://welfare_app_home?package=${game.packagename ?: ""}&from=1&gid=${game.gid}&source=${game.source}")
    }

    private fun copyCdk(context: Context, cdkey: String?, packageName: String?) {
        // The CDK is copied before the dialog appears, so it stays on the clipboard whichever
        // button is pressed.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("cdk", cdkey))
        CustomDialog(context).apply {
            setDialogTitle(context.getString(R.string.copied_cdk_title))
            // For an installed game, Open launches it from the dialog. Otherwise only a confirm
            // button is shown.
            if (InstallUtils.isPackageInstalled(context, packageName)) {
                setDialogContent(context.getString(R.string.copied_to_clipboard_and_open_game))
                setLeftButtonTitle(R.string.cancel)
                setRightButtonTitle(R.string.open)
                setDialogRightButtonListener {
                    context.startActivity(
                        SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                            context.packageManager,
                            packageName ?: "",
                            "com.tencent.southpole.welfare.fragment.WelfareHomeFragment.copyCdk"
                        )
                    )
                }
            } else {
                setDialogContent(context.getString(R.string.copied_to_clipboard))
                setLeftButtonTitle(R.string.confirm)
            }
            show()
        }
    }
}

/**
 * Unregisters the given card holder from the default EventBus, ending its receive-result
 * subscription.
 */
fun WelfareHomeFragment.GameCardHolder.finalize() {
    EventBus.getDefault().unregister(this)
}
