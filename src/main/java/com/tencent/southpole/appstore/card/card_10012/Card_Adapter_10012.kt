/*
 * Binds a list that mixes video items and image URL strings into rows that all use the
 * card_10012_item layout. onBindViewHolder picks a branch by the item's type and shows the views
 * for either the video cover and player controls or the plain image, hiding the other set. Tapping
 * a video container opens FullPlayerActivity with that item's video fields. Tapping an image opens
 * AppDetailPreviewActivity with shotOriginalList and the image's index among the string entries
 * only, found by getSnapShotList, and uses a shared-element transition.
 */
package com.tencent.southpole.appstore.card.card_10012

import android.app.ActivityOptions
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailPreviewActivity
import com.tencent.southpole.appstore.activity.FullPlayerActivity
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.log.Log

class Card_Adapter_10012(list: ArrayList<Any>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Each entry must be a Card_Video_Item_Data or a String, because every other entry is cast to
     * String in onBindViewHolder.
     */
    var list: ArrayList<Any>
    /**
     * Read only when an image is tapped, as the "photoUrl" extra, so a value assigned after
     * binding still reaches the intent; it is never filled from list.
     */
    var shotOriginalList: ArrayList<String>? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemView = layoutInflater.inflate(R.layout.card_10012_item, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both branches set all four visibilities because holders are reused, so a row that last
     * showed a video would otherwise keep its video views on an image.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        val itemView = holder.itemView
        if (data is Card_Video_Item_Data) {
            itemView.findViewById<ImageView>(R.id.game_image).visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility =
                View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imageView_cover).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                View.VISIBLE
            Log.d(
                TAG,
                "data.videoPicUrl = " + data.videoPicUrl
            )
            // With an empty URL nothing is loaded, and the cover keeps whatever it showed before.
            if (!TextUtils.isEmpty(data.videoPicUrl)) {
                Glide.with(itemView.context)
                    .load(data.videoPicUrl)
                    .into(itemView.findViewById<ImageView>(R.id.imageView_cover))
            }
            itemView
                .findViewById<FrameLayout>(R.id.frameLayout_video_container)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(itemView.context, FullPlayerActivity::class.java)
                        intent.putExtra(FullPlayerActivity.VIDEO_VID_KEY, data.videoPlatUrl)
                        intent.putExtra(FullPlayerActivity.VIDEO_ASPECT_KEY, data.aspect)
                        // The tag is the adapter position captured at bind time, as text, e.g.
                        // "3".
                        intent.putExtra(FullPlayerActivity.VIDEO_TAG_KEY, position.toString())
                        intent.putExtra(FullPlayerActivity.VIDEO_PIC_KEY, data.videoPicUrl)
                        intent.putExtra(FullPlayerActivity.VIDEO_SIZE_KEY, data.videoSize)
                        itemView.context.startActivity(intent)
                    }
                })
        } else {
            val element = data as String
            itemView.findViewById<ImageView>(R.id.game_image).visibility = View.VISIBLE
            itemView.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility =
                View.GONE
            itemView.findViewById<ImageView>(R.id.imageView_cover).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                View.GONE
            // An empty string gets neither an image load nor a click listener.
            if (!TextUtils.isEmpty(element)) {
                Glide.with(itemView.context).load(element)
                    .into(itemView.findViewById<ImageView>(R.id.game_image))
                itemView.findViewById<ImageView>(R.id.game_image)
                    .setOnClickListener {
                        val intent = Intent(
                            ViewManager.getInstance().currentActivity(),
                            AppDetailPreviewActivity::class.java
                        )
                        intent.putStringArrayListExtra("photoUrl", shotOriginalList)
                        // The index counts strings only: for list [video, "a", "b"], tapping "b"
                        // at position 2 gives 1, and a duplicate URL yields its first index.
                        val i = getSnapShotList().indexOf(element)
                        intent.putExtra("position", getSnapShotList().indexOf(element))
                        // The transition name is that index as text, e.g. "1", tied to the tapped
                        // image view.
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            ViewManager.getInstance().currentActivity(), itemView.findViewById<ImageView>(R.id.game_image),
                            "" + i
                        )
                        itemView.context.startActivity(intent, options.toBundle())
                    }
            }
        }
    }

    /**
     * Rebuilt from list on every call, keeping string entries in order and skipping video items.
     */
    private fun getSnapShotList(): ArrayList<String> {
        val shotOriginalList: ArrayList<String> = ArrayList()
        for (obj in list) {
            if (obj is String) {
                shotOriginalList.add(obj)
            }
        }
        return shotOriginalList
    }

    init {
        // The adapter keeps the caller's ArrayList object, so the caller's later changes are seen
        // by getItemCount and binding.
        this.list = list
    }

    companion object {
        val TAG = "Card_Adapter_10012"
    }
}
