/*
 * Binds each pending app update to a list row that shows the icon, name, size, release notes with
 * version, an ignore button and a download button. The constructor builds one shared
 * delete-confirmation dialog and resolves the text colours. convert fills a row and wires its
 * listeners, and updateItemStatus restyles the size, speed and delete views for a download status.
 * updateItemStatus runs when a row is bound with an existing local download record, and again from
 * the download button's status callback. The expanded flag is stored on each AppUpdateInfo, so a
 * recycled row reopens in the state its item last had.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.patch.PatchUtils
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.IIDownloadListener
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog

/**
 * 更新信息适配器。
 */
class UpdateAdapter(
    context: Context,
    data: MutableList<AppUpdateInfo>
) : BaseQuickAdapter<AppUpdateInfo, BaseViewHolder>(R.layout.layout_update_item, data) {
    companion object {
        /**
         * Log tag for this adapter's messages.
         */
        const val TAG = "UpdateAdapter"
    }

    // 是否支持删除
    val supportDelete: Boolean = ModelUtils.SUPPORT_DELETE_UPDATE

    // 文字颜色
    var colorNone = -1
    /**
     * Starts at -1 until init resolves real colours; updateItemStatus applies it to the delete
     * label.
     */
    var colorNormal = -1
    /**
     * Speed label colours: the first is used by the default branch of updateItemStatus, the second
     * by the paused branch.
     */
    var speedColorDownload = -1
    var speedColorPaused = -1

    // 删除确认对话框
    var deleteDialog: CustomDialog? = null

    /**
     * One dialog instance serves every row; its confirm listener is replaced on each delete click,
     * so it acts on the row tapped last.
     */
    init {
        deleteDialog = CustomDialog(context)
        deleteDialog?.setDialogTitle("确认删除")
        deleteDialog?.setDialogContent("删除下载任务及本地文件")
        deleteDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back dismisses the dialog and consumes the key; other keys return false so the
                // dialog handles them normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    deleteDialog?.dismiss()
                    return true
                }
                return false
            }
        })

        // Colours are resolved from resources once, before any row is bound.
        colorNone = ContextCompat.getColor(context, R.color.C15)
        colorNormal = ContextCompat.getColor(context, R.color.C4_L)
        speedColorDownload = ContextCompat.getColor(context, R.color.c_base_1)
        speedColorPaused = ContextCompat.getColor(context, R.color.c_base_1)
    }

    override fun convert(helper: BaseViewHolder?, itemInfo: AppUpdateInfo?) {
        // All later binding uses the value returned here, not itemInfo directly.
        val item = PatchUtils.patchDebug(itemInfo)
        helper?.setText(R.id.update_app_name, item?.appName)
        // Requires a non-null holder, since the !! throws otherwise and later lines use helper
        // without null checks.
        Glide.with(helper?.getView<ImageView>(R.id.update_app_icon)!!)
            .loadIcon(item?.iconUrl?.url)
            .intoIcon(helper.getView(R.id.update_app_icon))

        // fileSize must be non-null here; this plain size is overwritten with received/total when
        // a local download record exists.
        helper.setText(R.id.update_app_size, NumberUtils.fileSizeFormat(item?.fileSize!!))
        val versionName = "版本号：V${item.versionName}"
        helper.setText(
            R.id.update_app_newfeature,
            "新版本特性: \n${item.newFeature}" + "\n$versionName"
        )
        val iIgnoreButton = helper.getView<DownloadButton>(R.id.update_ignore_btn)
        // 忽略升级按钮
        iIgnoreButton.setOnClickCallback(object : DownloadButton.OnClickedCallback {
            override fun onClicked(view: View) {
                // Ignoring stops any running download for the package before recording the ignore
                // and removing the entry.
                DownloadManager.getInstance().stopDownload(item.packageName)
                UpdateRepository.getInstance().ignoreUpdate(item)

                item.packageName?.let {
                    UpdateRepository.getInstance().removeUpdateInfo(it)
                    // When this removal empties the updating list, the max update count is reset
                    // to 0.
                    if (UpdateRepository.getInstance().getUpdating()?.value.isNullOrEmpty()) {
                        UpdateRepository.getInstance().setMaxUpdates(0)
                    }
                }
            }
        })

        iIgnoreButton.setTextForce("忽略", 0f)

        val moreImage = helper.getView<ImageView>(R.id.update_app_more)
        // The pivot is the centre of a 36dp square, so the 180° turn flips the arrow in place; if
        // dp2px(36) returned 108 px, the pivot would be 54, 54.
        moreImage.pivotX = dp2px(36) / 2.0f
        moreImage.pivotY = dp2px(36) / 2.0f
        // Rotation, line mode, ellipsis and ignore-button visibility all come from
        // item.isExtended, so a rebound row matches its stored state.
        moreImage.rotation = if (item.isExtended) 180.0f else 0.0f

        val textView = helper.getView<TextView>(R.id.update_app_newfeature)
        textView.isSingleLine = !item.isExtended
        textView.ellipsize = if (item.isExtended) null else TextUtils.TruncateAt.END

        iIgnoreButton.visibility = if (item.isExtended) View.VISIBLE else View.GONE
        moreImage.setOnClickListener {
            Log.d("update ", "text = ${textView.ellipsize}")
            // ellipsize doubles as the row state: END means collapsed and null means expanded; any
            // other value leaves the row unchanged.
            when (textView.ellipsize) {
                // 单行，且省略号在末尾，则展开
                TextUtils.TruncateAt.END -> {
                    textView.ellipsize = null
                    textView.isSingleLine = false
                    item.isExtended = true
                    moreImage.rotation = if (item.isExtended) 180.0f else 0.0f
                    iIgnoreButton.visibility = View.VISIBLE
                }
                // 展开状态，则闭合
                null -> {
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.isSingleLine = true
                    item.isExtended = false
                    moreImage.rotation = if (item.isExtended) 180.0f else 0.0f
                    iIgnoreButton.visibility = View.GONE
                }
                else -> {}
            }
        }
        // Tapping the text only expands the row; collapsing happens only through the arrow.
        textView.setOnClickListener {
            Log.d("update ", "text = ${textView.ellipsize}")
            if (textView.ellipsize == TextUtils.TruncateAt.END) {
                textView.ellipsize = null
                textView.isSingleLine = false
                item.isExtended = true
                moreImage.rotation = if (item.isExtended) 180.0f else 0.0f
                iIgnoreButton.visibility = View.VISIBLE
            }
        }

        // 更新
        Log.d(
            TAG,
            "itemCount $itemCount position ${helper.adapterPosition} appName ${item.appName}"
        )
        val appActionButton = helper.getView<DownloadButton>(R.id.update_app_btn)
        val appInfo = item.toAppInfo()
        appInfo.betaAppActionType = 1

        appActionButton.setData(appInfo)

        // When a local download record exists, the row shows that record's received/total size and
        // status instead of the plain update size.
        NetworkPackageRepository.getInstance()
            .getLocalData(appInfo.pkgName)?.let {
                helper.getView<TextView>(R.id.update_app_size)?.text =
                    "${NumberUtils.fileSizeFormat(it.receivedSize)}/${NumberUtils.fileSizeFormat(it.fileSize)}"
                updateItemStatus(helper, it.state, it.fileSize, it.autostop)

                // 显示下载速度
                if (it.state == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING || it.state == DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
                    // The speed view is shown for downloading and paused; updateItemStatus has
                    // already set its colour and, when paused, its text.
                    helper.getView<TextView>(R.id.download_app_speed)?.visibility = View.VISIBLE
                }
            }

        appActionButton.setDownloadListener(object : IIDownloadListener {
            override fun onStatusChanged(status: Int, autoStop: Int) {
                Log.d(TAG, "onStatusChanged $status")
                // Passes the update's own fileSize, which the STATUS_UPDATE branch writes back to
                // the size label.
                updateItemStatus(helper, status, item.fileSize!!, autoStop)
            }

            override fun onSpeedChanged(speed: Long, visible: Boolean) {
                Log.v(TAG, "onStatusChanged $speed, status = ${appActionButton.state}")
                // Visibility follows the button's visible flag, and the text is the formatted byte
                // count per second followed by "/S".
                helper.getView<TextView>(R.id.download_app_speed)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
                helper.getView<TextView>(R.id.download_app_speed)?.text =
                    NumberUtils.fileSizeFormat(speed) + "/S"
            }

            override fun onSizeChanged(received: Long, totalSize: Long) {
                // Live progress replaces the size label as received/total, the same format used
                // when restoring from the local record.
                helper.getView<TextView>(R.id.update_app_size)?.text =
                        "${NumberUtils.fileSizeFormat(received)}/${NumberUtils.fileSizeFormat(totalSize)}"
            }
        })

        // 删除
        val deleteTextView = helper.getView<TextView>(R.id.download_app_delete)
        deleteTextView.setOnClickListener {
            // The dialog opens only if it is not already showing and the button is not installing,
            // which matches the dimmed colour updateItemStatus gives the delete label in that
            // state.
            if (!deleteDialog?.isShowing!! && appActionButton.state != DownloadStatus.STATUS_INSTALLING) {
                deleteDialog?.setDialogRightButtonListener(View.OnClickListener {
                        // appInfo is captured from this binding, so confirming deletes this row's
                        // package and its local file.
                        DownloadManager.getInstance().deleteDownload(appInfo.pkgName)
                        deleteDialog?.dismiss()

                    })
                deleteDialog?.show()
            }
        }
    }

    /**
     * Restyles one row for a download status; it is called from convert on bind and from
     * onStatusChanged.
     */
    fun updateItemStatus(helper: BaseViewHolder, status: Int, fileSize: Long, autoStop: Int) {
        val deleteTextView = helper.getView<TextView>(R.id.download_app_delete)
        val speedTextView = helper.getView<TextView>(R.id.download_app_speed)
        // Delete is shown whenever deletion is supported; only the STATUS_UPDATE branch hides it
        // again.
        if (supportDelete) {
            deleteTextView.visibility = View.VISIBLE
        }

        when (status) {
            // 已暂停
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                speedTextView.setTextColor(speedColorPaused)
                // An autoStop of 0 shows the paused label; any non-zero value shows the
                // waiting-for-network label instead.
                if (autoStop == 0) {
                    speedTextView.text = "已暂停"
                } else {
                    speedTextView.text = "等待网络连接"
                }
                deleteTextView.setTextColor(colorNormal)
            }
            // 此状态下不可删除
            DownloadStatus.STATUS_INSTALLING -> {
                // Only the colour changes here; the click guard in convert is what blocks deletion
                // while installing.
                deleteTextView.setTextColor(colorNone)
            }
            DownloadStatus.STATUS_UPDATE -> {
                // Returns the row to its not-yet-downloaded look, with the plain total size and
                // the speed and delete views hidden.
                helper.setText(R.id.update_app_size, NumberUtils.fileSizeFormat(fileSize))
                helper.getView<TextView>(R.id.download_app_speed)?.visibility = View.GONE
                deleteTextView.visibility = View.GONE
            }
            // 恢复默认颜色
            else -> {
                // Every other status restores the default colours without changing any text or
                // visibility.
                speedTextView.setTextColor(speedColorDownload)
                deleteTextView.setTextColor(colorNormal)
            }
        }
    }
}
