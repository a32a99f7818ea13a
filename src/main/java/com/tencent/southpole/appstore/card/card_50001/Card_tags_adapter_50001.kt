/*
 * Adapter for the horizontal tag strip that the card delegate uses when it has six or more tags.
 * setData swaps in a new list of (icon URL, title, jump URL) triples and redraws every row. Each
 * bound row loads its icon with Glide, shows the title, dims while pressed, and on click reports
 * the title and routes to the jump URL.
 */
package com.tencent.southpole.appstore.card.card_50001

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport

class Card_tags_adapter_50001 : RecyclerView.Adapter<Card_tags_adapter_50001.TagsViewHolder>() {
    // 标签数据列表，每个标签包含图标URL、标题和跳转URL
    private val tagList: MutableList<Triple<String, String, String>> = mutableListOf()

    /**
     * 自定义ViewHolder，用于持有标签项视图
     * @param itemView 标签项视图
     */
    class TagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.tag_image)
        val textView: TextView = itemView.findViewById(R.id.tag_text)
    }

    /**
     * 设置标签数据
     * @param list 标签数据列表
     */
    fun setData(list: List<Triple<String, String, String>>) {
        // Clears before adding so that the new list fully replaces the old one.
        // notifyDataSetChanged then rebinds every row.
        tagList.clear()
        tagList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 创建ViewHolder，加载标签项布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val context = parent.context
        // 加载自定义的标签项布局
        val view = LayoutInflater.from(context).inflate(R.layout.card_50001_tag_item, parent, false)
        return TagsViewHolder(view)
    }

    /**
     * 绑定数据到视图
     */
    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        // first is the icon URL, second the title and third the jump URL.
        val item = tagList[position]

        // 使用Glide加载图标
        Glide.with(holder.imageView)
            .load(item.first)
            .into(holder.imageView)

        // 设置标签文本
        holder.textView.text = item.second

        // 设置点击事件，跳转到对应页面
        holder.itemView.setOnClickListener {
            // Reports the click by title only, then opens the jump URL through Router.
            UserActionReport.reportHomeTabItemClick(item.second)
            Router.handleScheme(holder.itemView.context, item.third)
        }

        // Dims the row to half opacity on press and restores it on release or cancel. Returning
        // false leaves the event unconsumed, so the click listener above still fires.
        holder.itemView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    /**
     * 返回数据项总数
     */
    override fun getItemCount(): Int {
        return tagList.size
    }
}
