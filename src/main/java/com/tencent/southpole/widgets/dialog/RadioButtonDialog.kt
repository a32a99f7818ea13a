/*
 * Shows a dialog built on BottomWideDialog with a single-choice list made from two string-array
 * resources, one of titles and one of keys, paired by index. Construction inflates the layout
 * first and builds the list second; the item whose key equals selectKey starts selected. A row
 * click rewrites the select flag of every item and redraws the list, and getSelectData reads the
 * flags back. The title and button setters work on the views found in initView.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.widgets.R

class RadioButtonDialog @JvmOverloads constructor(context: Context, titleEntity: Int, keyEntity: Int, selectKey: String, themeResId: Int = 0) : BottomWideDialog(context, R.style.CustomDialog) {

    private var dialogTitle: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var dividerLine: View? = null

    private var adapter: RadioButtonAdapter? = null

    /**
     * One option row; select is mutable so a click can move the choice without rebuilding the
     * list.
     */
    data class RadioItem(val title: String, val key: String, var select: Boolean)

    class RadioButtonAdapter(data: MutableList<RadioItem>) : BaseQuickAdapter<RadioItem, BaseViewHolder>(R.layout.radiobutton_item, data) {
        override fun convert(helper: BaseViewHolder?, item: RadioItem?) {
            helper?.setText(R.id.radio_title, item?.title)
            // A chosen row is shown through the row view's selected state, and a null item shows
            // as unselected.
            helper?.itemView?.isSelected = item?.select == true
            // Single choice: selecting one item clears all others
            helper?.itemView?.setOnClickListener {
                for (row in data) {
                    // This is data-class equality over title, key and flag, so rows with identical
                    // values all count as the clicked one.
                    row.select = row == item
                }
                // Redraws every row because the row chosen before, wherever it is, must lose its
                // selected look too.
                notifyDataSetChanged()
            }
        }
    }

    init {
        // initView has to run first: setRadioEntity looks up the recycler view inside the content
        // view that initView sets.
        initView(context)
        setRadioEntity(titleEntity, keyEntity, selectKey)
    }

    private fun initView(context: Context) {
        val dialogContent = View.inflate(context, R.layout.radiobutton_dialog, null)
        setContentView(dialogContent)
        setCancelable(false)

        leftButton = findViewById(R.id.dialog_left_btn)
        rightButton = findViewById(R.id.dialog_right_btn)
        dialogTitle = findViewById(R.id.dialog_title)
        dividerLine = findViewById(R.id.vertical_line)

        // Dismissal is only the default; setDialogLeftButtonListener replaces this listener, so a
        // new listener has to call dismiss itself for the dialog to close.
        leftButton!!.setOnClickListener {
            this@RadioButtonDialog.dismiss()
        }
    }

    private fun setRadioEntity(titleEntity: Int, keyEntity: Int, selectKey: String) {
        val titles = context.resources.getStringArray(titleEntity)
        val key = context.resources.getStringArray(keyEntity)
        // Titles and keys are matched by index, so unequal lengths fail at construction instead of
        // pairing wrong labels.
        if (key.size != titles.size) {
            throw RuntimeException("setRadioEntity (key.size ${key.size}) != (titles.size ${titles.size})")
        }
        val data = mutableListOf<RadioItem>()
        // Example: keys [a, b, c] with selectKey b give flags [false, true, false]; with no
        // matching key nothing starts selected.
        key.forEachIndexed { index, _ ->
            data.add(RadioItem(titles[index], key[index], key[index] == selectKey))
        }
        adapter = RadioButtonAdapter(data)
        val recycler = findViewById<RecyclerView>(R.id.recyclerview)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.adapter = adapter
    }

    fun getSelectData(): RadioItem? {
        // Returns null when no row is selected, for example when selectKey matched nothing and no
        // row has been clicked.
        return adapter?.data?.firstOrNull { it.select }
    }

    override fun setTitle(title: Int) {
        setDialogTitle(title)
    }

    override fun setTitle(title: CharSequence?) {
        setDialogTitle(title)
    }

    fun setDialogTitle(title: Int) {
        dialogTitle!!.setText(title)
    }

    fun setDialogTitle(title: CharSequence?) {
        dialogTitle!!.text = title
    }

    fun setLeftButtonTitle(title: Int) {
        leftButton!!.setText(title)
    }

    fun setLeftButtonTitle(title: String?) {
        if (title == null) {
            leftButton!!.visibility = View.GONE
        } else {
            leftButton!!.text = title
            leftButton!!.visibility = View.VISIBLE
        }
    }

    /**
     * A null title hides the divider too; a non-null title shows the button but leaves the divider
     * as it was.
     */
    fun setRightButtonTitle(title: String?) {
        if (title == null) {
            dividerLine!!.visibility = View.GONE
            rightButton!!.visibility = View.GONE
        } else {
            rightButton!!.text = title
            rightButton!!.visibility = View.VISIBLE
        }
    }

    /**
     * Setting a listener also shows the button and the divider, so a button hidden by a null title
     * comes back.
     */
    fun setDialogLeftButtonListener(listener: View.OnClickListener) {
        leftButton!!.setOnClickListener(listener)
        dividerLine!!.visibility = View.VISIBLE
        leftButton!!.visibility = View.VISIBLE
    }

    fun setRightButtonTitle(title: Int) {
        rightButton!!.setText(title)
        rightButton!!.visibility = View.VISIBLE

        dividerLine!!.visibility = View.VISIBLE
    }

    fun setDialogRightButtonListener(listener: View.OnClickListener) {
        rightButton!!.setOnClickListener(listener)
        dividerLine!!.visibility = View.VISIBLE
        rightButton!!.visibility = View.VISIBLE
    }
}
