/*
 * Binds each bind-history record to a row. It shows a circle-cropped avatar loaded from the
 * record's url, a login-type icon, an anonymised nickname, and a status marker only for the
 * current user.
 */
package com.tencent.southpole.appstore.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData

class PlusPayBindHistoryAdapter(
    data: MutableList<PlusPayBindHistoryData>?
) :
    BaseQuickAdapter<PlusPayBindHistoryData, BaseViewHolder>(
        R.layout.item_plus_pay_bind_history,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: PlusPayBindHistoryData?) {
        val userImage = helper?.getView<ImageView?>(R.id.user_image)
        userImage?.tag = null
        // The placeholder image appears while loading, and the error image appears if the url
        // fails or is null.
        Glide.with(userImage!!).load(item?.url).apply(
            RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(R.drawable.ic_img_avatar_signin_blank)
                .error(R.drawable.ic_img_avatar_nosign_blank)
        ).into(userImage)
        val loginType = helper?.getView<ImageView?>(R.id.login_type)
        // A type of 1 picks the QQ icon; any other value, including null, picks the WeChat icon.
        if (item?.type != null && item.type == 1) {
            Glide.with(loginType!!).load(R.drawable.icon_qq_type).into(loginType)
        } else {
            Glide.with(loginType!!).load(R.drawable.icon_wx_type).into(loginType)
        }
        val nickName = Utils.anonymousName(item?.nick)
        helper?.setText(R.id.nickName, nickName)
        // Both branches set visibility because rows are recycled, so a row first bound for the
        // current user would otherwise keep its status marker when reused.
        if (item?.isCurrentUser != null && item.isCurrentUser == 1) {
            helper?.setVisible(R.id.status, true)
        } else {
            helper?.setVisible(R.id.status, false)
        }
    }
}
