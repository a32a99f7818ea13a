/*
 * Shows gift items. Each item view gets a fixed width when it is created, and a looping light
 * sweep drawn on its v_anim_light view. The width is 100 dp when the adapter holds exactly three
 * data items and 144 dp otherwise. Every animator started is kept in animList so the owner can
 * cancel them all through stopAllAnim. Rows are matched and compared by iconUrl only.
 */
package com.tencent.southpole.welfare.adapters

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameSectionIdentityGiftItemBinding
import com.tencent.southpole.welfare.widget.IdentifyLightAnimDrawable

import jce.southpole.GiftItem

internal class GpassGameSectionIdentifyGiftAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<GiftItem,
            GpassGameSectionIdentityGiftItemBinding>(
        R.layout.gpass_game_section_identity_gift_item,
        appExecutors, object : DiffUtil.ItemCallback<GiftItem>() {
            override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
                return oldItem.iconUrl == newItem.iconUrl
            }

            override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
                // Contents compare iconUrl alone, so a gift whose name changes but whose icon
                // stays the same is not redrawn.
                return oldItem.iconUrl == newItem.iconUrl
            }
        }
    ) {

    // Grows by one animator for each item view created, since getItemView calls
    // displayFlowLightAnim once per view.
    private val animList = mutableListOf<ObjectAnimator>()

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val itemView = super.getItemView(layoutResId, parent)

        // The cast needs the inflated view's layout params to be RecyclerView.LayoutParams; the
        // width is then set on them in place.
        val lp = (itemView.layoutParams as RecyclerView.LayoutParams)
        // The count is read when the view is created. For example, 3 items give 100 dp and 2 or 4
        // items give 144 dp, and views created earlier keep the width they got then.
        val width = if (getDataItemCount() == 3) {
            mContext.dp2px(100)
        } else {
            mContext.dp2px(144)
        }
        val viewAnimLight = itemView.findViewById<View>(R.id.v_anim_light)
        val drawable =
            IdentifyLightAnimDrawable(
                mContext.applicationContext,
                mContext.getDrawable(R.drawable.gpass_flow_light_small)!!
            )
        viewAnimLight.background = drawable
        // The sweep runs from -71 dp to the item width just chosen.
        displayFlowLightAnim(drawable, -mContext.dp2px(71), width)
        lp.width = width
        return itemView
    }

    /**
     * Set the animation of the flow of light
     *
     * @param identifyLightAnimDrawable Flow light drawable
     * @param fromX start offset
     * @param toX end offset
     */
    private fun displayFlowLightAnim(
        identifyLightAnimDrawable: IdentifyLightAnimDrawable,
        fromX: Int,
        toX: Int
    ) {
        val percent0 = Keyframe.ofFloat(0.0f, fromX.toFloat())
        // Over the 3000 ms cycle, the value moves from fromX to toX during the first 60% (1800
        // ms). It then holds at toX for the last 1200 ms before the loop restarts at fromX.
        val percent60: Keyframe = Keyframe.ofFloat(0.6f, toX.toFloat())
        val percent100: Keyframe = Keyframe.ofFloat(1.0f, toX.toFloat())
        // ObjectAnimator looks up a setTranslateX(float) method on the drawable by this name
        // through reflection.
        val pvh = PropertyValuesHolder.ofKeyframe("translateX", percent0, percent60, percent100)
        val animator = ObjectAnimator.ofPropertyValuesHolder(identifyLightAnimDrawable, pvh)
        animator.duration = 3000
        // The animation loops until cancelled; in this code, stopAllAnim is where that happens.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        animList.add(animator)
    }

    override fun bind(
        binding: GpassGameSectionIdentityGiftItemBinding,
        item: GiftItem,
        position: Int,
    ) {
        binding.giftItem = item
    }


    /**
     * Stop all anims
     */
    fun stopAllAnim() {
        // Each animator is cancelled, but the list keeps its entries afterwards.
        animList.forEach { it.cancel() }
    }
}
