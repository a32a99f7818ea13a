/*
 * Renders a category card from a flat string map, showing its entries as a two-column grid with an
 * optional "more" entry. configureViewHolder sets up the grid, the column spacing and the fixed
 * label of the more control once per holder. setVariable reads the entry count and the indexed
 * keys from the map, builds a new grid adapter and wires the more click. That work happens only
 * when diffData is true.
 */
package com.tencent.southpole.appstore.card.card_10007

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.card_10002.Card_Adapter_10007
import com.tencent.southpole.appstore.card.card_10002.Card_Item_Data_10007
import com.tencent.southpole.appstore.databinding.Card10007Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.widgets.banner.Utils

class Card_Delegate_10007 : BindingAdapterDelegate<Map<String, String>>(TAG) {
    companion object {
        const val TAG = "10007"
    }
    /**
     * Adds horizontal space between grid columns: any child not in the first column gets itemSpace
     * on its left and no right offset. With itemNum 2, position 3 gives 3 % 2 = 1, so it is
     * offset, while position 4 gives 0 and keeps the default offsets.
     */
    inner class RecyclerItemDecoration(private val itemSpace:Int, private val itemNum: Int) : RecyclerView.ItemDecoration(){
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val childPosition = parent.getChildLayoutPosition(view)
            if(childPosition % itemNum > 0){
                outRect.right= 0
                outRect.left = itemSpace
            }
        }
    }
    override fun getLayoutRes(): Int {
        return R.layout.card_10007
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        with((holder.binding as Card10007Binding)){
            recycleView.layoutManager = GridLayoutManager(root.context,2)
            // Converts the 7dp spacing to pixels for the current screen density before passing it
            // to the decoration. The column count of 2 must match the one given to the
            // GridLayoutManager.
            recycleView.addItemDecoration((RecyclerItemDecoration(Utils.dip2px(root.context,7f),2)))
            //更多控件单独处理
            itemMore.findViewById<TextView>(R.id.more_info).text= "全部分类"
            // The count view inside the more control is always hidden for this card.
            itemMore.findViewById<TextView>(R.id.more_num).visibility= View.GONE
        }

    }

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        if (diffData) {
            // A missing or non-numeric "showNumber" value becomes 0, so the grid is empty. A
            // negative value also produces an empty range.
            val showNumber = item.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
            val itemData  = mutableListOf<Card_Item_Data_10007>()
            // Entries are read from keys suffixed 0 to showNumber-1. For example, showNumber "3"
            // reads categoryName0, categoryName1 and categoryName2, and any absent key becomes an
            // empty string.
            for(index in 0 until showNumber){
                itemData.add(Card_Item_Data_10007(item.getOrDefault("categoryName$index", ""),
                    item.getOrDefault("iconUrl$index", ""), item.getOrDefault("jumpUrl$index", "")))
            }
            (binding as Card10007Binding).apply {
                recycleView.adapter = Card_Adapter_10007(itemData)
                if (item.getOrDefault("moreUrl","").isEmpty()) {
                    itemMore.visibility = View.GONE
                } else {
                    itemMore.visibility = View.VISIBLE
                }

                itemMore.setOnClickListener {
                    UserActionReport.reportCardMoreClick(viewSource, TAG, item.getOrDefault("cardId", ""), item.getOrDefault("mainTitle", ""), item.getOrDefault("moreUrl",""))
                    binding.root.context.run {
                        // Unlike the 10006 card, moreUrl is opened as it stands, with no title
                        // parameter added.
                        Router.handleScheme(this, item.getOrDefault("moreUrl",""))
                    }
                }

            }
        }
    }
}
