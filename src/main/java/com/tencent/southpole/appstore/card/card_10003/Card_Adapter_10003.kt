/*
 * Binds each screenshot preview into an appphoto_item row with its player control hidden. A tap
 * starts AppDetailPreviewActivity from the activity that ViewManager reports as current. It passes
 * the item's full screenshot list and the tapped position, and names the shared element after that
 * position so it matches the preview page with the same index.
 */
package com.tencent.southpole.appstore.card.card_10003

import android.app.ActivityOptions
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailPreviewActivity
import com.tencent.southpole.appstore.card.card_10002.Card_Item_Data_10003
import com.tencent.southpole.common.ui.base.ViewManager

/**
 * Screenshot strip of the 10003 card; a tap opens the full-size screenshots at the tapped one.
 */
class Card_Adapter_10003(private val mDatas: ArrayList<Card_Item_Data_10003>) :
    RecyclerView.Adapter<Card_Adapter_10003.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.appphoto_item, parent, false)
        return VH(v)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = mDatas[position]
        val photo = holder.itemView.findViewById<ImageView>(R.id.app_photo)
        // Hidden on every bind, so no row in this strip shows the player control.
        holder.itemView.findViewById<View>(R.id.player_controller).visibility = View.GONE
        Glide.with(photo.context)
            .load(data.preview)
            .placeholder(R.drawable.detail_snapshot_default)
            .into(photo)
        photo.setOnClickListener {
            val activity = ViewManager.getInstance().currentActivity()
            val intent = Intent(activity, AppDetailPreviewActivity::class.java)
            // The pager receives the tapped item's own snapshotsUrlList, not the previews held by
            // this adapter.
            intent.putStringArrayListExtra("photoUrl", data.snapshotsUrlList)
            intent.putExtra("position", position)
            // The transition name must equal the preview page's name, which
            // AppDetailPreviewActivity sets to the page index; the third thumbnail uses "2".
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, photo, "$position")
            activity.startActivity(intent, options.toBundle())
        }
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
