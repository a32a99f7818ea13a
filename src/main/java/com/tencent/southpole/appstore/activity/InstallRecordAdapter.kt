/*
 * Displays install records in a RecyclerView, with an optional trailing footer row that links to
 * online customer support. Callers fill dataList and set hasMore. getItemCount and getItemViewType
 * both read hasMore, so the extra row sits at the last position and is inflated with the footer
 * layout. onBindViewHolder fills record rows with the icon, the name, and either an uninstalled
 * notice or a formatted sync time. Footer rows get a clickable span that opens WeChat customer
 * service or, when WeChat is missing, a dialog that routes to its app detail page.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog
import java.text.SimpleDateFormat
import java.util.Date
import jce.southpole.InstallRecord

class InstallRecordAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "GameInfoAdapter"
        const val TYPE_CONTENT = 0
        const val TYPE_FOOT = 1
    }

    /**
     * Backing list, public and mutable, so callers change it directly. Positions map one-to-one
     * onto it, and the footer adds one slot past its end.
     */
    val dataList: MutableList<InstallRecord> = ArrayList()

    /**
     * Setting it only logs and stores the flag. The footer appears or disappears when the
     * RecyclerView next asks for the count and view types.
     */
    var hasMore = false
        set(value) {
            Log.d(TAG, "InstallRecordAdapter set hasMore = $value")
            field = value
        }

    /**
     * Single formatter reused for every bound row; it uses the device's default locale and time
     * zone.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CONTENT) {
            InstallRecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_install_record, parent, false))
        } else {
            InstallRecordFooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_install_record_footer, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When hasMore is set, the footer is always the last slot. With 3 records the count is 4
        // and position 3 is the footer; with an empty list, position 0 is the footer.
        if (hasMore && position == itemCount - 1) {
            return TYPE_FOOT
        }
        return TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        return dataList.size + if (hasMore) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is InstallRecordViewHolder){
            // Only content holders reach here, and their positions are below dataList.size, so
            // this index is in range.
            val installRecord = dataList[position]
            //icon
            with(holder.icon) {
                Glide.with(this)
                    .load(installRecord.iconUrl)
                    .intoIcon(this)
            }

            //app name
            holder.appName.text = installRecord.appName
            //安装时间
            val unInstalled = installRecord.unInstallFlag == 1
            // An unInstallFlag of 1 shows the uninstalled notice. Any other value shows the sync
            // time, treating installTM as seconds and multiplying by 1000 for Date's milliseconds.
            holder.installTime.text = when (unInstalled) {
                true -> {
                    "应用记录已卸载"
                }
                else -> {
                    "记录同步时间 ${simpleDateFormat.format(Date(installRecord.installTM * 1000))}"
                }
            }
        }else if(holder is InstallRecordFooterViewHolder){
            val info = "更多信息请联系在线客服查询"
            val spannableString = SpannableString(info)
            // The span covers exactly the four characters of the support phrase inside the fixed
            // message, so its end is the start plus 4.
            val spanStart = info.indexOf("在线客服")
            val spanEnd = spanStart + 4
            spannableString.setSpan(clickableSpan,spanStart,spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod makes the TextView dispatch taps to the ClickableSpan.
            holder.info.movementMethod = LinkMovementMethod.getInstance()
            holder.info.text = spannableString
        }
    }

    /**
     * One span instance is shared by every footer binding. It is created during construction, so
     * it exists before any bind call.
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // With WeChat installed, the support link is opened through ACTION_VIEW. Otherwise a
            // dialog offers a button that routes to WeChat's detail page with autoDownload set and
            // then closes the dialog.
            if (Utils.isWeixinAvailable(context)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KFID")
                context.startActivity(intent)
            } else {
                val dialog = CustomDialog(context)
                dialog.setDialogTitle("未安装微信")
                dialog.setDialogContent("请先下载并安装微信")
                dialog.setRightButtonTitle("去安装")
                dialog.setDialogRightButtonListener { v ->
                    Router.handleScheme(
                        context,
                        AppDetailActivity.forStartUri("com.tencent.mm", autoDownload = "true"),
                        false
                    )
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws the link in the app's base colour with no underline or shadow, replacing the
            // default link styling.
            ds.color = context.getColor(R.color.c_base_1)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }
}
