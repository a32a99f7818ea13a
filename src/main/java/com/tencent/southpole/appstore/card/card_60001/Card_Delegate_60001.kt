/*
 * Binds a community text-post card from a flat string map. It reads each field with a default,
 * optionally parses an embedded JSON styling object, and fills the tag, title, counters, app name
 * and thumbnail of a Card60001Binding. The caller's viewSource selects two report codes: one is
 * sent on every bind, and both are used when the card is tapped. A tap reports the click and opens
 * CommunityTextDetailActivity from the current activity with the post's package, app name,
 * document id and title, expecting a result under REQUEST_CODE_MARK_RESULT.
 */
package com.tencent.southpole.appstore.card.card_60001

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.CommunityTextDetailActivity
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.Card60001Binding
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log
import androidx.databinding.ViewDataBinding

class Card_Delegate_60001 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        // Stays null when the map has no detailAtmosphereInfo key, and then the text colours and
        // icons below are not set by this method; a key present with a null value is parsed as an
        // empty string.
        var data: DetailAtmosphereInfo? = null
        if (item.containsKey("detailAtmosphereInfo")) {
            data = GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(item["detailAtmosphereInfo"] ?: "")
        }
        // Smart-casts the binding for the rest of the method; a binding of any other type throws
        // ClassCastException here.
        binding as Card60001Binding
        val tag = item.getOrDefault("tag", "")
        val tagBg = item.getOrDefault("tagBgColor", "")
        val title = item.getOrDefault("title", "")
        // Missing counters default to "0"; every other missing field defaults to an empty string.
        val readNum = item.getOrDefault("readNum", "0")
        val likeNum = item.getOrDefault("likeNum", "0")
        val appName = item.getOrDefault("appName", "")
        val img = item.getOrDefault("img", "")
        val pkgName = item.getOrDefault("pkgName", "")
        val docId = item.getOrDefault("docId", "")

        Log.d(TAG, "setVariable tag=$tag, tagBg=$tagBg, title=$title.")

        // The tag pill is shown only when both the tag text and its colour are non-blank;
        // otherwise the title is shown on its own.
        if (tag.isBlank() || tagBg.isBlank()) {
            binding.tag.visibility = View.GONE
            binding.title.text = title
        } else {
            binding.tag.visibility = View.VISIBLE
            binding.tag.text = tag
            // mutate() gives this view its own drawable state, so the tint below does not spread
            // to other views sharing community_tag_bg. tagBgColor goes through Color.parseColor,
            // so it must be in a form that method accepts, such as #FF8800.
            val tagBackground = binding.root.context.getDrawable(R.drawable.community_tag_bg)?.mutate()
            tagBackground?.setTint(Color.parseColor(tagBg))
            binding.tag.background = tagBackground
            // The title is built by ViewUtils.getSpannableString from both the tag and the title
            // text.
            binding.title.text = ViewUtils.getSpannableString(binding.root.context, tag, title)
        }

        // CommunityTextDetailActivity | CommunityVideoDetailActivity | CommunityMarkedActivity | CommunityTabFragment
        val tab_type = when (viewSource) {
            "CommunityTabFragment" -> "1"
            "CommunityMarkedActivity" -> "3"
            "CommunityTextDetailActivity", "CommunityVideoDetailActivity" -> "2"
            else -> "0"
        }
        // A separate code for UserActionReport. For example, viewSource
        // "CommunityVideoDetailActivity" gives tab_type "2" but type "3", and any unlisted source
        // gives "0" for both.
        val type = when (viewSource) {
            "CommunityTabFragment" -> "1"
            "CommunityTextDetailActivity" -> "2"
            "CommunityVideoDetailActivity" -> "3"
            "CommunityMarkedActivity_content" -> "4"
            "CommunityMarkedActivity_recommend" -> "5"
            else -> "0"
        }

        if (data != null) {
            binding.title.setTextColor(data.headingTextColor)
            binding.readNum.setTextColor(data.descTextColor)
            binding.likeNum.setTextColor(data.descTextColor)
            binding.appName.setTextColor(data.descTextColor)

            // A templateId of 0 selects the black read and like icons, and any other value selects
            // the white ones.
            if (data.templateId == 0) {
                binding.readIcon.setImageResource(R.drawable.img_visibility_black_18dp)
                binding.likeIcon.setImageResource(R.drawable.img_favorite_black_18dp)
            } else {
                binding.readIcon.setImageResource(R.drawable.img_visibility_white_18dp)
                binding.likeIcon.setImageResource(R.drawable.img_favorite_white_18dp)
            }
        }

        binding.readNum.text = readNum
        binding.likeNum.text = likeNum
        binding.appName.text = appName
        // Only the on-screen text falls back to the fixed string; the reports and the Intent still
        // receive the original, blank appName.
        if (appName.isBlank()) {
            binding.appName.text = "示例工作室"
        }
        // Glide loads img into the thumbnail, tied to the root view's context.
        Glide.with((binding).root.context).load(img).into(binding.thumbnail)

        // Each bind replaces this listener, so a recycled view reports and opens the item bound to
        // it most recently.
        binding.layout.setOnClickListener {
            // Click report with event "2". The second argument is 0 for this card, while the video
            // card passes 1.
            CommunityRepository.getInstance().report(
                docId, 0, pkgName, "event" to "2", "tab_type" to tab_type, "position" to position.toString()
            )
            UserActionReport.reportCommunityListItemClick(pkgName, appName, docId, title, position.toString(), type)
            val intent = Intent((binding).root.context, CommunityTextDetailActivity::class.java)
            intent.putExtra("PACKAGE_NAME", pkgName)
            intent.putExtra("APP_NAME", appName)
            intent.putExtra("DOC_ID", docId)
            intent.putExtra("TITLE", title)
            // Started from ViewManager's current activity rather than the view's context, so the
            // result returns to that activity under REQUEST_CODE_MARK_RESULT.
            ViewManager.getInstance().currentActivity().startActivityForResult(intent, REQUEST_CODE_MARK_RESULT)
        }
        // Sent with event "1" on every bind, including rebinds of the same item.
        CommunityRepository.getInstance().report(
            docId, 0, pkgName, "event" to "1", "tab_type" to tab_type, "position" to position.toString()
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_60001
    }

    companion object {
        const val TAG = "60001"
        /**
         * Request code for startActivityForResult; the 60002 card uses the same value.
         */
        const val REQUEST_CODE_MARK_RESULT = 9527
    }
}
