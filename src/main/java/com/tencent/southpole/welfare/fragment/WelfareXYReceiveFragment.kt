/*
 * Runs the dialog for claiming game gifts. It checks for a local game-authorization record, then
 * loads the player's recent roles, or lets the player pick a server partition and a role by hand,
 * and submits the welfare request for the chosen role. Finally it shows which gifts arrived. The
 * screens share the mutable fields partitions, partition, roles, role and recentRoles, and each
 * screen rebuilds the same dialog's content from them. Choosing a different partition clears the
 * role fields, so roles are fetched again for the new server. A per-account RecentRoleCache in the
 * companion lets cached roles show before the network answers, and it is written to a cache file
 * when the process stops.
 */
package com.tencent.southpole.welfare.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.google.gson.Gson
import com.tencent.rapidview.utils.MD5
import com.tencent.southpole.appstore.report.Welfare_receive_cancel
import com.tencent.southpole.appstore.report.Welfare_receive_confirm
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.database.GameAuthInfo
import com.tencent.southpole.common.model.database.GameAuthInfoDataBase
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportAnyEvent
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.activity.WelfareAppHomeActivity
import com.tencent.southpole.widgets.dialog.CustomDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import jce.southpole.GetPartitionsReq
import jce.southpole.GetRecentRolesReq
import jce.southpole.GetRolesReq
import jce.southpole.GetWelfareReq
import jce.southpole.Gift
import jce.southpole.Partition
import jce.southpole.Role
import jce.southpole.WelfareInfo
import jce.southpole.WelfareRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Each show* method replaces the content, titles and buttons of the inherited customDialog in
 * place, so moving between screens never recreates the dialog. Every one of them returns early
 * when isFail is set or when the dialog or activity is gone.
 */
class WelfareXYReceiveFragment : WelfareReceiveFragment() {
    companion object {
        private const val TAG = "WelfareXYReceiveFragment"

        /**
         * Recent-role cache for the signed-in account, shared by every instance of this fragment;
         * it is null while no account is signed in.
         */
        var cache: RecentRoleCache? = null

        /**
         * The companion initializer runs once, when the companion is first used, and
         * observeForever has no lifecycle owner, so this account observer stays registered for the
         * life of the process.
         */
        init {
            AccountRepository.instance.currentAccount.observeForever { value ->
                run {
                    if (value != null) {
                        // Writes the outgoing account's roles to disk before the reference to its
                        // cache is dropped.
                        cache?.saveCache()
                        // The cache key, and so the cache file name, comes from MD5.toMD5 applied
                        // to the user id, which gives each account its own file.
                        val newCache = RecentRoleCache(MD5.toMD5(value.userId))
                        cache = newCache
                        // The cache loads on ON_START and saves on ON_STOP. An observer added
                        // while the process is already started receives ON_START at once, so the
                        // new account's saved roles load immediately.
                        ProcessLifecycleOwner.get().lifecycle.addObserver(newCache)
                    } else {
                        cache = null
                    }
                }
            }
        }
    }

    /**
     * Server partitions from loadPartitions; null means not loaded yet, and loadPartitions treats
     * a non-null list as its memo.
     */
    private var partitions: List<Partition>? = null
    /**
     * The selected server. Roles belong to one partition, so picking a different one clears roles
     * and role, which forces loadRoles to fetch again. Picking the partition that is already
     * selected keeps both.
     */
    private var partition: Partition? = null
        set(value) {
            if (field != value) {
                roles = null
                role = null
                field = value
            }
        }
    private var roles: List<Role>? = null
    /**
     * Roles shown on the recent-role screen, first from the companion cache and then from the
     * server.
     */
    private var recentRoles: List<Role>? = null
    /**
     * The role the gifts are sent to; the confirm button is offered only while this is non-null.
     */
    private var role: Role? = null
    /**
     * Created in onCreatedDialog; it carries the delayed success screen and the deferred
     * recent-role screen.
     */
    private var handler: Handler? = null

    override fun onDetach() {
        super.onDetach()
        // Drops pending posts, including the 3500 ms delayed success screen, so none of them touch
        // the dialog after the fragment is detached.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreatedDialog(dialog: CustomDialog, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreatedDialog")
        handler = Handler()
        // Cached roles appear without waiting for the network; the server result below overwrites
        // them.
        recentRoles = cache?.getRecentRole(packageName)
        if (recentRoles?.isNotEmpty() == true) {
            // Posted, so the role list is built after the current main-thread work rather than
            // inside dialog creation.
            handler?.post {
                recentRoles?.let {
                    // Only a single role is preselected. For example, one cached role gives a
                    // checked row and a confirm button, while two cached roles leave role null
                    // until the player taps one.
                    if (it.size == 1) {
                        role = it.firstOrNull()
                    }
                }
                showRoleListView()
            }
        }
        // The recent-roles request is only issued once checkAuthorization calls back, which can
        // wait on the player answering the authorization prompt.
        checkAuthorization {
            WelfareRepository.welfareService.let {
                MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
                    it::getRecentRoles,
                    GetRecentRolesReq(gid, 0, null),
                    true
                )
            }.observe(this, Observer {
                when (it.status) {
                    // A fresh result and a memory-cached one are handled alike. A null body
                    // becomes an empty list, and that empty list is also written to the cache so
                    // it matches the server.
                    Status.SUCCESS, Status.FROM_MEM -> {
                        recentRoles = it.data?.roles ?: emptyList()
                        cache?.setRecentRole(packageName, recentRoles)
                        recentRoles?.let { roles ->
                            if (roles.isNotEmpty()) {
                                if (roles.size == 1) {
                                    role = roles.firstOrNull()
                                }
                                showRoleListView()
                            } else {
                                // With no recent roles, the player falls back to picking server
                                // and role by hand.
                                showMainView()
                            }
                        }
                    }
                    Status.ERROR -> {
                        Log.e(TAG, "ERROR Get Welfare: $it")
                        // Only these three codes send the player to login; any other error is only
                        // logged, and the current screen stays as it is.
                        if (it.errorCode == SPErrorCode.RC_UNAUTHORIZED || it.errorCode == SPErrorCode.RC_NOT_LOGIN || it.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN) {
                            enterLoginProcedure()
                        }
                    }
                    Status.LOADING -> {
                        showLoadingView()
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Runs onAuthorization directly when the package, game name or user id is missing. Otherwise
     * it looks up a stored authorization for this package and user on the IO dispatcher, runs the
     * callback when one exists, and otherwise asks the player through promptGameAuth, passing the
     * callback on.
     */
    private fun checkAuthorization(onAuthorization: () -> Unit) {
        Log.d(TAG, "checkAuthorization ${gameInfo?.packagename}, ${gameInfo?.name}")
        val iconUrl = gameInfo?.iconUrl ?: ""
        // Shadows the inherited packageName, preferring the one from gameInfo and falling back to
        // the fragment's own.
        val packageName = gameInfo?.packagename ?: packageName
        val gameName = gameInfo?.name
        val userId = AccountRepository.instance.currentAccount.value?.userId

        if (packageName == null || gameName == null || userId == null) {
            onAuthorization()
        } else {
            GlobalScope.launch(context = Dispatchers.IO) {
                // If the fragment has lost its context by the time the coroutine runs, nothing is
                // called, so the dialog stays on its current screen.
                context?.let { ctx ->
                    val authInfo = GameAuthInfoDataBase.getInstance(ctx) // 采用单例模式创建数据库信息
                        .gameAuthInfoDao()
                        .findInfo(packageName, userId)
                    Log.d(TAG, "find auth info for $packageName, ${Gson().toJson(authInfo)}")
                    if (authInfo != null) {
                        // Both branches switch to the main dispatcher, because the callback and
                        // the prompt work with views.
                        this.launch(context = Dispatchers.Main) {
                            onAuthorization()
                        }
                    } else {
                        this.launch(context = Dispatchers.Main) {
                            promptGameAuth(
                                fragment = this@WelfareXYReceiveFragment,
                                callback = onAuthorization,
                                packageName = packageName,
                                gameName = gameName,
                                iconUrl = iconUrl,
                                account = userId
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the authorization record that checkAuthorization looks up, so after this write the
     * same package and user skip the prompt. The write happens on the IO dispatcher and is skipped
     * if the fragment has no context.
     */
    fun setGameAuthAsync(packageName: String, name: String, iconUrl: String, userId: String) {
        Log.d(TAG, "setGameAuth for $packageName")
        GlobalScope.launch(context = Dispatchers.IO) {
            context?.let {
                val gameAuthInfo = GameAuthInfoDataBase.getInstance(it).gameAuthInfoDao()
                gameAuthInfo.insertOrUpdate(
                    GameAuthInfo(
                        uid = 0,
                        packageName = packageName,
                        name = name,
                        iconUrl = iconUrl,
                        authTime = System.currentTimeMillis(),
                        userId = userId
                    )
                )
                Log.d(TAG, "insertDB for $packageName")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manual server and role screen is the starting content; onCreatedDialog can replace
        // it with the recent-role list.
        showMainView()
    }

    /**
     * Builds the recent-role screen in code: a vertical list with one row per recent role and a
     * final row for choosing another role. The whole screen is rebuilt on each tap, so the check
     * mark follows role.
     */
    private fun showRoleListView() {
        Log.d(TAG, "showRoleListView")
        if (isFail) {
            return
        }

        val activity = activity ?: return
        val customDialog = customDialog ?: return
        val roles = recentRoles ?: emptyList()

        customDialog.setDialogTitle(R.string.pls_select_server_role)
        val scrollView = ScrollView(activity)
        val defaultLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The list is capped in height only when it is long. For example, 7 roles give a scroll
        // area fixed at 400 dp, while 6 roles let it wrap its content.
        scrollView.layoutParams =
            if (roles.size > 6) LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, activity.dp2px(
                    400
                )
            ) else defaultLayoutParams

        val linearLayout = LinearLayout(activity)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (0 until roles.size).forEach {
            val listItemDialogWelfareRole =
                layoutInflater.inflate(
                    R.layout.list_item_dialog_welfare_role,
                    linearLayout,
                    false
                )
            listItemDialogWelfareRole.findViewById<TextView>(R.id.server_name)
                .text = getString(R.string.server_prefix, roles[it].partitionName)
            listItemDialogWelfareRole.findViewById<TextView>(R.id.role_name)
                .text = getString(R.string.role_prefix, roles[it].roleName)
            // The selected row is found with Role equality. It shows the check mark and gets no
            // click listener, while every other row selects its role and redraws the screen.
            if (roles[it] == role) {
                listItemDialogWelfareRole.findViewById<View>(R.id.check_mark)
                    .visibility = View.VISIBLE
            } else {
                listItemDialogWelfareRole.setOnClickListener { _ ->
                    this.role = roles[it]
                    showRoleListView()
                }
            }
            linearLayout.addView(listItemDialogWelfareRole)
        }
        val listItemDialogChoseOther =
            layoutInflater.inflate(
                R.layout.list_item_dialog_chose_other,
                linearLayout,
                false
            )
        listItemDialogChoseOther.setOnClickListener {
            // Leaving the recent list clears the choice, so the main view starts with no role and
            // no confirm button.
            this.role = null
            showMainView()
        }
        linearLayout.addView(listItemDialogChoseOther)
        scrollView.addView(linearLayout)
        customDialog.setDialogContentView(scrollView)

        customDialog.setLeftButtonTitle(R.string.cancel)
        customDialog.setDialogLeftButtonListener {
            // The receive method is reported as "2" for receive-all and "1" otherwise. The pack id
            // is the first gift's id only in single mode and empty in receive-all mode.
            reportAnyEvent(
                Welfare_receive_cancel()
                    .withReveive_method(if (isReceiveAll) "2" else "1")
                    .withRole_id(role?.roleId ?: "")
                    .withServer_id(role?.areaId.toString())
                    .withPackage_name(packageName ?: "")
                    .withPack_id(if (isReceiveAll) "" else gifts?.get(0)?.packageId ?: "")
                    .withViewSource(
                        viewSource
                    ).withPid(
                        AccountRepository.instance.currentAccount.value?.userId ?: ""
                    )
            )
            dismiss()
        }

        // The confirm button only appears once a role is chosen, so confirmReceive always has a
        // role here.
        if (role != null) {
            customDialog.setRightButtonTitle(R.string.confirm)
            customDialog.setDialogRightButtonListener {
                confirmReceive()
            }
        } else {
            customDialog.setRightButtonTitle(null)
        }
    }

    /**
     * Shows the manual selection screen with two tappable lines: the server line loads partitions
     * and opens the server list, and the role line loads roles and opens the role list. Each line
     * shows the current name from partition or role.
     */
    private fun showMainView() {
        Log.d(TAG, "showMainView")
        if (isFail) {
            return
        }
        val customDialog = customDialog ?: return
        val activity = activity ?: return
        customDialog.setDialogTitle(R.string.pls_select_server_role)
        customDialog.setDialogContentView(R.layout.dialog_welfair_select_server_role)
        customDialog.setLeftButtonTitle(R.string.cancel)
        customDialog.setDialogLeftButtonListener {
            reportAnyEvent(
                Welfare_receive_cancel()
                    .withReveive_method(if (isReceiveAll) "2" else "1")
                    .withRole_id(role?.roleId ?: "")
                    .withServer_id(role?.areaId.toString())
                    .withPackage_name(packageName ?: "")
                    .withPack_id(if (isReceiveAll) "" else gifts?.get(0)?.packageId ?: "")
                    .withViewSource(
                        viewSource
                    ).withPid(
                        AccountRepository.instance.currentAccount.value?.userId ?: ""
                    )
            )
            dismiss()
        }

        customDialog.findViewById<TextView>(R.id.text_view_server)
            .text = partition?.name

        customDialog.findViewById<View>(R.id.server_line)
            .setOnClickListener {
                // The spinner is started before the load and stopped in the callback, so it runs
                // for as long as the request takes.
                val serverLoadingView: ImageView = customDialog.findViewById(R.id.server_loading_view)
                serverLoadingView.setImageDrawable(activity.getDrawable(R.drawable.ic_icon_loading_tiny))
                val animator = ObjectAnimator.ofFloat(serverLoadingView, "rotation", 0f, 360f)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        // 10000 repeats of 1000 ms each; in practice the spin stops when the
                        // callback cancels it.
                        repeatCount = 10000
                    }
                animator.start()

                // The result code is ignored, so the server list opens even after a failed load.
                // showSelectionServer then retries, because partitions is still null.
                loadPartitions {
                    animator.cancel()
                    showSelectionServer()
                }
            }

        customDialog.findViewById<TextView>(R.id.text_view_role)
            .text = role?.roleName

        customDialog.findViewById<View>(R.id.role_line)
            .setOnClickListener {
                // Taps on the role line do nothing until a partition list has been loaded.
                if (partitions == null) {
                    return@setOnClickListener
                }
                val roleLoadingView = customDialog.findViewById<ImageView>(R.id.role_loading_view)
                roleLoadingView.setImageDrawable(activity.getDrawable(R.drawable.ic_icon_loading_tiny))
                val animator = ObjectAnimator.ofFloat(roleLoadingView, "rotation", 0f, 360f)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        repeatCount = 10000
                    }
                animator.start()
                loadRoles { _, _ ->
                    animator.cancel()
                    // Passes false because loadRoles has just filled roles, so the role screen
                    // uses them without a second fetch.
                    showSelectionRole(false)
                }
            }

        if (role != null) {
            customDialog.setRightButtonTitle(R.string.confirm)
            customDialog.setDialogRightButtonListener {
                confirmReceive()
            }
        } else {
            customDialog.setRightButtonTitle(null)
        }
    }

    /**
     * Uses partitions as a memo. The first call fetches partitions and reports 0 on success or -1
     * on failure; later calls report 0 at once without a request. A failure leaves partitions
     * null, so the next call tries again.
     */
    private fun loadPartitions(callbak: (Int) -> Unit) {
        if (partitions == null) {
            WelfareRepository.welfareService.getPartitions(
                GetPartitionsReq(
                    gid,
                    packageName,
                    source,
                    null
                )
            ).observe(this@WelfareXYReceiveFragment, Observer {
                if (it is ApiSuccessResponse) {
                    partitions = it.body.partitions
                    callbak(0)
                } else {
                    Log.e(TAG, "ERROR Get Welfare: $it")
                    callbak(-1)
                }
            })
        } else callbak(0)
    }

    /**
     * Shows the partitions as single-choice rows. Picking a row sets partition and returns to the
     * main view.
     */
    fun showSelectionServer() {
        if (isFail) {
            return
        }
        val customDialog = customDialog ?: return
        val activity = activity ?: return

        customDialog.setDialogTitle(R.string.pls_select_server)
        customDialog.setDialogContentView(R.layout.dialog_welfare_recycler_view)

        customDialog.findViewById<RecyclerView>(R.id.recycler_view)
            .let {
                it.layoutManager = LinearLayoutManager(activity)
                val adapter = ServerAdapter()
                // indexOf gives -1 when the current partition is not in the list, so no row is
                // checked. While partitions is null the selection is null.
                adapter.selection = partitions?.indexOf(partition)
                it.adapter = adapter
                // The adapter reads partitions live, so after a load here it only has to be told
                // the data changed.
                if (partitions == null) {
                    loadPartitions {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
    }

    /**
     * Reports 0 right away when roles holds a non-empty list; an empty or null list is fetched
     * again. Without a selected partition no request is made. On an error response it passes the
     * server's code and message to the callback.
     */
    private fun loadRoles(callback: (Int, String?) -> Unit) {
        if (roles?.isNotEmpty() == true) {
            callback(0, null)
        } else {
            partition?.let { partition ->
                WelfareRepository.welfareService.getRoles(
                    GetRolesReq(
                        gid,
                        partition.id,
                        packageName,
                        source,
                        null
                    )
                ).observe(this@WelfareXYReceiveFragment, Observer {
                    if (it is ApiSuccessResponse) {
                        roles = it.body.roles
                        callback(0, null)
                    } else if (it is ApiErrorResponse) {
                        Log.e(TAG, "ERROR Get Welfare: $it")
                        callback(it.errorCode, it.errorMessage)
                    } else {
                        Log.e(TAG, "ERROR Get Welfare: $it")
                    }
                })
            }
        }
    }

    /**
     * Shows the partition's roles as single-choice rows. With reload true it goes through
     * loadRoles, which can still return cached roles; with false it uses roles as they are. An
     * empty result shows the no-role message with a back button to the main view, and a load error
     * shows the server's message instead.
     */
    fun showSelectionRole(reload: Boolean = true) {
        if (isFail) {
            return
        }
        val customDialog = customDialog ?: return
        val activity = activity ?: return

        customDialog.setDialogTitle(R.string.pls_select_role)
        customDialog.setDialogContentView(R.layout.dialog_welfare_recycler_view)

        customDialog.findViewById<RecyclerView>(R.id.recycler_view)
            .let {
                it.layoutManager = LinearLayoutManager(activity)
                val adapter = RoleAdapter()
                // As in the server list, -1 or null leaves every row unchecked.
                adapter.selection = roles?.indexOf(role)
                it.adapter = adapter
                if (reload) {
                    loadRoles { errorCode, errorMessage ->
                        if (errorCode == 0) {
                            if (roles?.isNotEmpty() == true) {
                                adapter.notifyDataSetChanged()
                            } else {
                                customDialog.setDialogContent(R.string.no_role)
                                customDialog.setRightButtonTitle(R.string.back)
                                customDialog.setDialogRightButtonListener {
                                    showMainView()
                                }
                            }
                        } else {
                            customDialog.setDialogContent(errorMessage)
                        }
                    }
                } else if (roles.isNullOrEmpty()) {
                    customDialog.setDialogContent(R.string.no_role)
                    customDialog.setRightButtonTitle(R.string.back)
                    customDialog.setDialogRightButtonListener {
                        showMainView()
                    }
                }
            }
    }

    /**
     * Tells the hosting activity and EventBus subscribers about the result before any null checks,
     * so they hear of the success even when the dialog or activity is already gone. It then
     * matches each response to a gift by packageId and builds a copy narrowed to the item actually
     * received.
     */
    private fun showSuccessReceiveView(welfareResult: List<WelfareRsp>) {
        val activity = activity

        (activity as? IReceivedWelfare)?.onReceivedSuccessWelfare(welfareResult)
        EventBus.getDefault().post(MessageEvent(gid, welfareResult))

        val customDialog = customDialog ?: return
        if (activity == null) {
            return
        }

        val gifts = gifts ?: return
        val filteredGifts = welfareResult.map { rsp ->
            gifts.find {
                it.packageId == rsp.packageId
            }?.let {
                // This assignment writes onto the original Gift object in gifts before the copy is
                // made, so the shared list sees the new unavailable text too.
                it.btnUnavailableStr = rsp.btnUnavailableStr
                // The copy keeps every field of the gift except one text field, which is passed as
                // an empty string, and it gets its own giftItems list below.
                Gift(
                    it.costCredits,
                    it.rightTag,
                    it.packageId,
                    it.packageType,
                    it.giftItems,
                    it.giftStatus,
                    it.packageTitle,
                    it.btnDefaultStr,
                    it.btnUnavailableStr,
                    it.intro,
                    it.roleType,
                    it.cdkey,
                    it.validDate,
                    it.cycle,
                    it.isVip,
                    it.source,
                    it.policyType,
                    it.notice,
                    it.loginLimit,
                    "",
                    it.progressBar,
                    it.platform
                ).apply {
                    // When the response names a gift item, only that item is kept. If no item
                    // matches, the copy keeps all of the original items.
                    if (!rsp.giftId.isNullOrEmpty()) {
                        it.giftItems.find { gi -> gi.giftItemId == rsp.giftId }?.let { item ->
                            this.giftItems = arrayListOf(item)
                        }
                    } else {
                        // Otherwise the response's position string picks the item, and it is
                        // 1-based for package type 5. For example, position "2" selects index 1
                        // for type 5 and index 2 for other types. A non-numeric position gives -1,
                        // and an index outside the list keeps every item.
                        val index = rsp.position.toIntOrNull()?.let { position ->
                            if (it.packageType.toInt() == 5) {
                                position - 1
                            } else {
                                position
                            }
                        } ?: -1
                        it.giftItems?.let { list ->
                            if (index >= 0 && index < list.size) {
                                this.giftItems = arrayListOf(list[index])
                            }
                        }
                    }
                }
            }
        }.filterNotNull()

        customDialog.setLeftButtonTitle(R.string.cancel)
        // The cancel report stays on the left button for the result screen, whose title is changed
        // further down.
        customDialog.setDialogLeftButtonListener {
            reportAnyEvent(
                Welfare_receive_cancel()
                    .withReveive_method(if (isReceiveAll) "2" else "1")
                    .withRole_id(role?.roleId ?: "")
                    .withServer_id(role?.areaId.toString())
                    .withPackage_name(packageName ?: "")
                    .withPack_id(if (isReceiveAll) "" else gifts[0].packageId ?: "")
                    .withViewSource(
                        viewSource
                    ).withPid(
                        AccountRepository.instance.currentAccount.value?.userId ?: ""
                    )
            )
            dismiss()
        }
        // One gift gets a sentence of text. Package type 3 inside WelfareAppHomeActivity hides the
        // dialog first and brings it back with that text 3500 ms later; onDetach cancels that
        // post.
        if (filteredGifts.size == 1) {
            if (filteredGifts[0].packageType.toInt() == 3 && activity is WelfareAppHomeActivity) {
                customDialog.hide()
                handler?.postDelayed({
                    customDialog.hideDialogTitle()
                    customDialog.setDialogContentView(R.layout.dialog_sucess_receive_single_gift)
                    customDialog.findViewById<TextView>(R.id.tips)
                        .text = getString(
                            R.string.single_gift_success_tips,
                            filteredGifts[0].giftItems?.joinToString(" ") {
                                it.giftItemName()
                            } ?: filteredGifts[0].packageTitle
                        )
                    customDialog.setRightButtonTitle(null)
                    customDialog.show()
                }, 3500L)
            } else {
                customDialog.hideDialogTitle()
                customDialog.setDialogContentView(R.layout.dialog_sucess_receive_single_gift)
                customDialog.findViewById<TextView>(R.id.tips)
                    .text = getString(
                        R.string.single_gift_success_tips,
                        filteredGifts[0].giftItems?.joinToString(" ") {
                            it.giftItemName()
                        } ?: filteredGifts[0].packageTitle
                    )
            }
        } else {
            // The count is the number of successful responses, which can be larger than the list
            // below when some had no matching gift.
            customDialog.setDialogTitle(
                getString(R.string.receive_num_success_gift, welfareResult.size)
            )
            customDialog.setDialogSubTitle(
                getString(
                    R.string.receive_gift_to_partition,
                    role?.partitionName ?: ""
                )
            )
            customDialog.setDialogContentView(R.layout.dialog_welfare_recycler_view)

            customDialog.findViewById<RecyclerView>(R.id.recycler_view)
                .let {
                    it.layoutManager = LinearLayoutManager(activity)
                    it.adapter = GiftAdapter(filteredGifts)
                }
        }
        customDialog.setLeftButtonTitle(R.string.i_know_it)

        // Offers entering the game only if the package is installed on the device.
        if (InstallUtils.isPackageInstalled(activity, packageName)) {
            customDialog.setRightButtonTitle(R.string.enter_game)
            customDialog.setDialogRightButtonListener {
                enterGame()
                dismiss()
            }
        } else {
            customDialog.setRightButtonTitle(null)
        }
    }

    private fun enterGame() {
        val activity = activity ?: return
        val packageName = packageName ?: return

        // Gets the game's launch intent through SensitiveInfoHookUtils, which takes a label naming
        // this call site, and starts it.
        startActivity(
            SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                activity.packageManager,
                packageName,
                "com.tencent.southpole.welfare.fragment.WelfareXYReceiveFragment.enterGame"
            )
        )
    }

    /**
     * Sends one request for all gifts to the chosen role, and does nothing without a role or
     * gifts. The response selects the success screen, the failure screen or login.
     */
    private fun confirmReceive() {
        val role = role ?: return
        val gifts = gifts ?: return
        // Each gift becomes one WelfareInfo entry, so a receive-all request claims every gift in a
        // single call.
        val infos = gifts.mapTo(ArrayList()) {
            WelfareInfo(
                it.source,
                it.packageId,
                it.packageType.toInt(),
                it.policyType,
                it.packageTitle
            )
        }
        val packageName = packageName
        val userId = AccountRepository.instance.currentAccount.value?.userId.orEmpty()
        reportAnyEvent(
            Welfare_receive_confirm()
                .withEnter_time(System.currentTimeMillis().toString())
                .withReveive_method(if (isReceiveAll) "2" else "1")
                .withRole_id(role.roleId)
                .withServer_id(role.areaId.toString())
                .withPackage_name(packageName ?: "")
                .withPack_id(if (isReceiveAll) "" else gifts[0].packageId)
                .withViewSource(
                    viewSource
                ).withPid(userId)
        )

        showProgressLoading()

        val getWelfareReq = GetWelfareReq(
            gid,
            role.gameOpenId,
            role.areaId,
            role.platId,
            role.partitionId,
            role.partitionName,
            role.roleId,
            role.roleName,
            infos,
            packageName
        )

        WelfareRepository.welfareService.getWelfare(getWelfareReq).observe(this, Observer {
            if (it is ApiSuccessResponse) {
                // Entries with ret 0 count as successes, and any success shows the success screen.
                // For example, rets 0, 0 and 7 show the two received gifts and nothing about the
                // failure.
                val rsps = it.body.vecData.filter { rsp ->
                    rsp.ret == 0
                }
                if (rsps.isNotEmpty()) {
                    UserActionReport.reportWelfareGetSuccess(
                        buttonType = if (isReceiveAll) "all" else "one",
                        pkgName = this.packageName ?: "",
                        appName = gameInfo?.name ?: "",
                        viewSource = viewSource
                    )
                    showSuccessReceiveView(rsps)
                } else {
                    val failRsps = it.body.vecData.filter { rsp ->
                        rsp.ret != 0
                    }
                    // A failure's message and help are shown only when every failed entry has the
                    // same msg, helpText and helpUrl. For example, two entries that differ only in
                    // helpUrl give null and the generic failure screen. An empty vecData also
                    // gives null.
                    val commonFailRsp = failRsps.firstOrNull()?.let { failRsp ->
                        if (failRsps.any { rsp ->
                                rsp.msg != failRsp.msg ||
                                    rsp.helpText != failRsp.helpText ||
                                    rsp.helpUrl != failRsp.helpUrl
                            }) {
                            null
                        } else {
                            failRsp
                        }
                    }

                    showFailReceiveView(commonFailRsp?.msg, commonFailRsp)
                }
            } else if (it is ApiErrorResponse) {
                Log.e(TAG, "ERROR Get Welfare: $it")
                // An IOException means no network, and a fixed message is shown; the three
                // authorization codes lead to login; anything else gets the generic failure
                // screen.
                if (it.error is IOException) {
                    showFailReceiveView("网络未连接，请稍后重试")
                } else if (it.errorCode == SPErrorCode.RC_UNAUTHORIZED || it.errorCode == SPErrorCode.RC_NOT_LOGIN || it.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN) {
                    enterLoginProcedure()
                } else {
                    showFailReceiveView()
                }
            } else {
                Log.e(TAG, "ERROR Get Welfare: $it")
                showFailReceiveView()
            }
        })
    }

    /**
     * One received gift: its package title, and its item names joined with spaces.
     */
    inner class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTextview: TextView = view.findViewById(R.id.title)
        private val detailTextview: TextView = view.findViewById(R.id.detail)
        fun bind(gift: Gift) {
            titleTextview.text = gift.packageTitle
            detailTextview.text =
                gift.giftItems?.joinToString(" ") {
                    it.giftItemName()
                }
        }
    }

    /**
     * Unlike the server and role adapters, which read fragment fields live, this adapter shows the
     * fixed list it is given.
     */
    inner class GiftAdapter(private val gifts: List<Gift>) :
        RecyclerView.Adapter<GiftViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dialog_list_item_gift,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return gifts.size
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            holder.bind(gifts[position])
        }
    }

    /**
     * The server and role lists both use this row, a checkbox acting as a radio button.
     */
    inner class DialogItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    }

    inner class ServerAdapter : RecyclerView.Adapter<DialogItemViewHolder>() {
        /**
         * A plain field with no change notification, because choosing a row leaves this screen
         * right away.
         */
        var selection: Int? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
            val dialogItemViewHolder = DialogItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_dialog_radio_button,
                    parent,
                    false
                )
            )
            return dialogItemViewHolder
        }

        override fun getItemCount(): Int {
            return partitions?.size ?: 0
        }

        override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
            val partitions = partitions ?: return
            holder.checkBox.text = partitions[position].name
            // The old listener is removed before isChecked is set, so rebinding a recycled row
            // does not fire the listener from its previous position.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selection == position
            holder.checkBox.setOnCheckedChangeListener setOnCheckedChangeListener@ { _, isChecked ->
                if (isChecked) {
                    selection = position
                    // Through the partition setter, a different server also clears role and roles.
                    partition = partitions[position]
                    showMainView()
                }
            }
        }
    }

    inner class RoleAdapter : RecyclerView.Adapter<DialogItemViewHolder>() {
        var selection: Int? = null
            set(value) {
                val oldValue = field
                field = value
                if (oldValue != null) notifyItemChanged(oldValue)
                if (value != null) notifyItemChanged(value)
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
            val dialogItemViewHolder = DialogItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_dialog_radio_button,
                    parent,
                    false
                )
            )
            return dialogItemViewHolder
        }

        override fun getItemCount(): Int {
            return roles?.size ?: 0
        }

        override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
            val roles = roles ?: return
            holder.checkBox.text = roles[position].roleName
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selection == position
            holder.checkBox.setOnCheckedChangeListener setOnCheckedChangeListener@ { _, isChecked ->
                if (isChecked) {
                    selection = position
                    // Picking a role returns to the main view, where this role enables the confirm
                    // button.
                    role = roles[position]
                    showMainView()
                }
            }
        }
    }

    /**
     * Per-account map from package name to recent roles, saved with Java serialization to the
     * cache file "recent_roles_" followed by key. The map is read and written on the main thread;
     * the file load runs in the background and merges its result on the main thread.
     */
    class RecentRoleCache(val key: String) : LifecycleObserver {
        private val roleCache: HashMap<String, List<Role>> = HashMap()

        fun getRecentRole(packageName: String?): List<Role> {
            // A null package yields an empty list, never null.
            packageName ?: return emptyList()
            return roleCache[packageName] ?: emptyList()
        }

        fun setRecentRole(packageName: String?, roles: List<Role>?) {
            // A null package or role list leaves the existing entry untouched rather than erasing
            // it.
            packageName ?: return
            roles ?: return
            roleCache[packageName] = roles
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStart() {
            loadRecentRoles()
        }

        private fun loadRecentRoles() {
            // Nothing is loaded while no account is signed in.
            AccountRepository.instance.currentAccount.value ?: return
            GlobalScope.launch {
                try {
                    val file = File(BaseApplication.getApplication().cacheDir, "recent_roles_$key")
                    val savedRoleCache = ObjectInputStream(FileInputStream(file)).readObject() as HashMap<*, *> // will throw class cast exception if any
                    // Checks every entry before anything is used. A non-String key, a value that
                    // is not a list, or any element that is not a Role abandons the whole load,
                    // and the in-memory map is left as it was.
                    savedRoleCache.entries.forEach {
                        if (it.key !is String) {
                            return@launch
                        } else {
                            val list = (it.value as? List<*>) ?: return@launch
                            list.forEach { role ->
                                if (role !is Role) {
                                    return@launch
                                }
                            }
                        }
                    }
                    // Merges on the main thread, where the map is otherwise used. Entries from the
                    // file replace in-memory entries for the same package.
                    MainScope().launch {
                        @Suppress("UNCHECKED_CAST")
                        roleCache.putAll(savedRoleCache as HashMap<String, List<Role>>)
                    }
                } catch (tr: Throwable) {
                    // A missing or unreadable file ends up here and is only logged.
                    Log.e(TAG, tr)
                }
            }
        }

        fun saveCache() {
            try {
                val file = File(BaseApplication.getApplication().cacheDir, "recent_roles_$key")
                // The store is reset once it grows past 100 packages. For example, 101 entries
                // empty the map and delete the file, while 100 entries are written out.
                if (roleCache.size > 100) {
                    roleCache.clear()
                    file.delete()
                } else {
                    // closing flushes the buffered object data to the file
                    ObjectOutputStream(FileOutputStream(file)).use { it.writeObject(roleCache) }
                }
            } catch (tr: Throwable) {
                Log.e(TAG, tr)
            }
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Runs on the thread that delivers ON_STOP, so the file write happens on the main
            // thread.
            saveCache()
        }
    }
}
