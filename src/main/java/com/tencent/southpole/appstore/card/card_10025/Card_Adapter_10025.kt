/*
 * Feeds a stacked card list that mixes still images and playable videos, picking the layout from
 * whether an item has a video id. Each bind loads the image or hands the item to an ItemVideoView,
 * and installs one click listener. A tap on the item whose position equals selectId opens the
 * full-screen preview for images, and a tap on any other item asks the parent's
 * StackCardLayoutManager to scroll to it. selectId is a public var that this class only reads, so
 * whoever drives the stack must keep it current.
 */
package com.tencent.southpole.appstore.card.card_10025

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailPreviewActivity
import com.tencent.southpole.appstore.card.common.bean.SoftCoreInfoWithVideoInfo
import com.tencent.southpole.appstore.widget.applistview.layout.StackCardLayoutManager
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.log.Log

/**
 * positionInParent is joined to owner.viewSource to form the source string given to each video
 * item.
 */
class Card_Adapter_10025(val context: Context, val owner: Card_Delegate_10025, val data: List<SoftCoreInfoWithVideoInfo>, private val positionInParent: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "Card_Adapter_10025"
        private val TYPE_IMAGE = 1
        private val TYPE_VIDEO = 2
    }

    /**
     * Position of the card treated as selected. It starts at 0, so the first item counts as
     * selected until it is changed.
     */
    var selectId: Int = 0

    override fun getItemViewType(position: Int): Int {
        Log.v(TAG, "getItemViewType pos:$position, vid=${data[position].gameVideoVid}")
        // Blank covers empty and whitespace-only ids, so both "" and "  " give TYPE_IMAGE.
        return when (data[position].gameVideoVid.isBlank()) {
            true -> TYPE_IMAGE
            else -> TYPE_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d(TAG, "onCreateViewHolder viewType=$viewType")
        // Any view type other than TYPE_VIDEO gets the image layout.
        return when (viewType) {
            TYPE_VIDEO -> VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.play_in_turn_item_video, parent, false))
            else -> ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.play_in_turn_item_image, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder position=$position")

        // This stays null when the holder is neither type, and then no listener is set.
        var clickView: View? = null
        if (holder is ImageViewHolder) {
            Glide.with(context)
                    .load(data[position].gameVideoPic)
                    .into(holder.imageIv)
            holder.itemView.tag = "image"
            clickView = holder.imageIv
        } else if (holder is VideoViewHolder) {
            // With viewSource "home" and positionInParent 3, the video gets the source "home_3".
            holder.itemVideView.setDataMap(data[position], position, owner.viewSource + "_" + positionInParent, owner.tag)
            holder.itemView.tag = "video_$position"
            holder.itemVideView.tag = "video$position"
            clickView = holder.itemVideView
        }

        clickView?.setOnClickListener {
            Log.d(TAG, "setOnClickListener selectId = $selectId, position = $position. root=${holder.itemView.parent}")
            when (selectId) {
                // This branch only acts for images. A tap on the selected video triggers nothing
                // in this listener.
                position -> {
                    Log.d(TAG, "onBindViewHolder click item view.")
                    if (holder is ImageViewHolder) {//点击图片
                        // The transition name is the position as text, for example "2".
                        clickView.transitionName = position.toString()
                        context.let {
                            // The intent is built from and started by the current activity rather
                            // than the adapter context. It passes the position and a one-element
                            // list holding this image URL.
                            val intent = Intent(ViewManager.getInstance().currentActivity() as Context, AppDetailPreviewActivity::class.java)
                            intent.putExtra("position", position)
                            val array: ArrayList<String> = ArrayList()
                            array.add(data[position].gameVideoPic)
                            intent.putStringArrayListExtra("photoUrl", array)
                            ViewManager.getInstance().currentActivity().startActivity(intent)
                        }

                    }
                }

                else -> {
                    (((holder.itemView.parent) as RecyclerView).layoutManager as StackCardLayoutManager).let {
                        // Tapping a card other than the selected one scrolls the stack to that
                        // card. This relies on the holder's parent being a RecyclerView whose
                        // layout manager is a StackCardLayoutManager.
                        it.scrollToNext(position)
                    }

                }
            }
        }

    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemVideView: ItemVideoView = itemView.findViewById(R.id.item_video_view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageIv: ImageView = itemView.findViewById(R.id.iv_img)
    }

}
