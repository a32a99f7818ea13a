/*
 * Shows the installable apps that can be removed, lets the user check several, and uninstalls the
 * checked ones in one batch after a confirmation dialog. The view model emits a map of apps keyed
 * by package name. Each emission is sorted and replaces the adapter's list, and the button state
 * is recomputed from the checked flags. Confirming marks the checked items as uninstalling, hands
 * them to the repository singleton, and asks InstallToolsAdapter to uninstall each one. The
 * repository's listener then removes each finished item from the list; this activity sets that
 * listener in onCreate and clears it in onDestroy.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.OnAppSelected
import com.tencent.southpole.appstore.adapter.UninstallAppAdapter
import com.tencent.southpole.appstore.viewmodel.UninstallAppViewModel
import com.tencent.southpole.common.model.install.InstallToolsAdapter
import com.tencent.southpole.common.model.repositories.UninstallAppRepository
import com.tencent.southpole.common.model.repositories.UninstallCompator
import com.tencent.southpole.common.model.repositories.UninstallListener
import com.tencent.southpole.common.model.vo.UninstallInfo
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import java.util.Collections
import java.util.LinkedHashMap

class UninstallManagerActivity : BaseActivity() {

    private var mUninstallViewModel: UninstallAppViewModel? = null

    private var mLoadingLayout: LoadingLayout? = null
    private var mUninstallBtn: CustomLoadingButton? = null
    private var mUninstallAppAdapter: UninstallAppAdapter? = null
    private var mUninstallDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uninstall_manager)
        val customActionBar = findViewById<CustomActionBar>(R.id.custom_action_bar)
        customActionBar.setBackButtonListener { finish() }
        // The view model must exist before initView, because the select and click listeners call
        // isUninstalling() with !! and would throw if it were null.
        mUninstallViewModel = ViewModelProviders.of(this)[UninstallAppViewModel::class.java]
        initView()
        observeViewModel()

        // The repository singleton holds one listener slot, so registering here replaces any
        // earlier one. The item is found with indexOf, so matching depends on UninstallInfo's
        // equals.
        UninstallAppRepository.getInstance().uninstallListener = object : UninstallListener {
            override fun onUninstall(uninstallInfo: UninstallInfo) {
                val list = mUninstallAppAdapter?.data
                val index = list?.indexOf(uninstallInfo)
                if (index != -1 && index != null) {
                    // remove the item at the index of list
                    mUninstallAppAdapter?.also {
                        it.data.removeAt(index)
                        // Adapter positions count header views, so with one header the item at
                        // list index 3 is notified at position 4.
                        it.notifyItemRemoved(it.headerLayoutCount + index)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing the slot before super stops the repository singleton from calling back into,
        // and holding on to, this destroyed activity.
        UninstallAppRepository.getInstance().uninstallListener = null
        super.onDestroy()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.uninstall_recyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mLoadingLayout = findViewById(R.id.loadingLayout)
        mLoadingLayout?.setNetworkStateImmediately(NetworkState.LOADING)
        // The adapter starts without data and gets its list on the first view model emission.
        mUninstallAppAdapter = UninstallAppAdapter(null)
        mUninstallBtn = findViewById(R.id.uninstall_btn)
        // The button stays disabled with the plain label until at least one app is checked.
        mUninstallBtn?.setUnClickable(true)
        mUninstallBtn?.setCurrentText("一键卸载")
        mUninstallAppAdapter?.setSelectListener(object : OnAppSelected {
            // selectedNum is ignored and the whole list is rescanned. The filter both sums storage
            // and keeps the checked items, so two checked apps of 10 MB and 5 MB give a count of 2
            // and a total of 15 MB.
            override fun onSelected(selectedNum: Int) {
                var size: Int? = null
                var totalSize = 0L
                mUninstallAppAdapter?.data?.let { list ->
                    val selectInfos = list.filter {
                        if (it.isChecked) {
                            totalSize += it.storage
                        }
                        it.isChecked
                    }
                    size = selectInfos.size
                }
                if (size == 0) {
                    mUninstallBtn?.setUnClickable(true)
                    mUninstallBtn?.setCurrentText("一键卸载")
                    return
                }
                // While a batch is uninstalling, the button stays disabled even when apps are
                // checked.
                if (mUninstallViewModel?.isUninstalling()!!) {
                    mUninstallBtn?.setUnClickable(true)
                } else {
                    mUninstallBtn?.setUnClickable(false)
                }
                // The formatted total size is added to the label only when
                // Utils.isTmsCoreInstalled returns true; otherwise the label shows only the count.
                if (Utils.isTmsCoreInstalled(this@UninstallManagerActivity)) {
                    mUninstallBtn?.setCurrentText("一键卸载 (" + size + "个 共" + NumberUtils.fileSizeFormat(totalSize) + ")")
                } else {
                    mUninstallBtn?.setCurrentText("一键卸载 (" + size + "个)")
                }
            }
        })
        findViewById<RecyclerView>(R.id.uninstall_recyclerview).adapter = mUninstallAppAdapter

        mUninstallDialog = CustomDialog(this)
        mUninstallDialog?.setDialogTitle(R.string.title_confirm_uninstall)
        mUninstallDialog?.setDialogContent(R.string.content_confirm_uninstall)
        // Confirming starts the batch first and then closes the dialog.
        mUninstallDialog?.setDialogRightButtonListener {
            handleUninstall()
            mUninstallDialog?.dismiss()
        }

        mUninstallBtn?.setOnClickListener {
            Log.d("UninstallActivity", "uninstalling = " + mUninstallViewModel?.isUninstalling())
            // The dialog opens only if it is not already showing and no batch is running, which
            // keeps a second batch from starting on top of the first.
            if (!mUninstallDialog?.isShowing!! && !mUninstallViewModel?.isUninstalling()!!) {
                mUninstallDialog?.show()
            }
        }
    }

    private fun handleUninstall() {
        // The adapter's data is cast without a null check, so this relies on the observer having
        // already set a list.
        val mCurrentList = mUninstallAppAdapter?.data as List<UninstallInfo>

        val willUninstalls = mCurrentList.filter { it.isChecked }.toMutableList()
        // The items are flagged and registered with the repository before notifyDataSetChanged, so
        // the redrawn rows already show the uninstalling state.
        willUninstalls.forEach { it.isUninstalling = true }
        UninstallAppRepository.getInstance().setUninstalling(willUninstalls)

        mUninstallAppAdapter?.notifyDataSetChanged()
        willUninstalls.forEach {
            // One uninstall request is sent per checked app. Package name and version code come
            // from packageInfo and are passed as null when it is absent.
            InstallToolsAdapter.uninstall(this, it.packageInfo?.packageName, it.packageInfo?.versionCode, it.preloaded)
        }
        // set button unclick
        mUninstallBtn?.setUnClickable(true)
    }

    companion object {
        const val HOST = "uninstall"
        const val TAG = "UninstallManagerActivity"
    }

    private fun observeViewModel() {
        mUninstallViewModel?.getAllApps()?.observe(this, Observer<Map<String, UninstallInfo>> {
            // A null or empty map shows the empty-page tip and hides the button; otherwise the
            // loading state switches to loaded.
            if (it.isNullOrEmpty()) {
                mLoadingLayout?.setNothingTip(getString(R.string.empty_uninstall_page))
                mLoadingLayout?.setNetWorkState(NetworkState.NOTHING)
                mUninstallBtn?.visibility = View.GONE
            } else {
                mLoadingLayout?.setNetWorkState(NetworkState.LOADED)
                mUninstallBtn?.visibility = View.VISIBLE
            }
            // The map's values are copied into a list, sorted with UninstallCompator, and the sort
            // time is logged.
            val appListSortedByTitle: MutableList<UninstallInfo> = it.values.toMutableList()
            val startTime = System.currentTimeMillis()
            Collections.sort(appListSortedByTitle, UninstallCompator())
            Log.v(TAG, "sort time = " + (System.currentTimeMillis() - startTime))
            // The adapter now holds the sorted list, and it is the list that the onUninstall
            // callback later searches by index.
            mUninstallAppAdapter?.setNewData(appListSortedByTitle)
            // Only the size of the checked apps is used.
            val checkedApps = LinkedHashMap<String, UninstallInfo>()
            // Checked apps are counted from the emitted map, not from the adapter's list.
            it.forEach { (packageName, info) ->
                if (info.isChecked) {
                    checkedApps[packageName] = info
                }
            }
            val uninstallApps = checkedApps.size
            Log.d(TAG, "after dd filter size = $uninstallApps")
            if (uninstallApps > 0) {
                if (mUninstallViewModel?.isUninstalling()!!) {
                    mUninstallBtn?.setUnClickable(true)
                } else {
                    mUninstallBtn?.setUnClickable(false)
                }
            } else {
                mUninstallBtn?.setUnClickable(true)
            }

            // The label is reset only when the map is empty or nothing is checked; otherwise it
            // keeps whatever text it already had.
            if (it.isEmpty() || uninstallApps == 0) {
                mUninstallBtn?.setUnClickable(true)
                mUninstallBtn?.setCurrentText("一键卸载")
            }
        })
    }

    /**
     * Builds a "package:" URI for the given name, sets a vendor-specific uninstall action with its
     * confirmation extra set to false, and starts it for a result.
     */
    @Suppress("unused")
    private fun uninstallAsusPreloadedPkg(packageName: String) {
        val packageURI = Uri.parse("package:$packageName")
        val uninstallIntent = Intent("asus.intent.action.UNINSTALL_PACKAGE", packageURI)
        uninstallIntent.putExtra("asus.intent.extra.UNINSTALL_NEED_CONFIRM", false)
        startActivityForResult(uninstallIntent, 2357)
    }
}
