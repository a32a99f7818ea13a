/*
 * Reuses the screenshot pager for feedback pictures and adds a delete text at the top right. Each
 * delete removes the current picture from the inherited list and records its path. Every exit
 * through finish returns the recorded paths with RESULT_OK, so the caller always gets a result,
 * possibly an empty list.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Preview of the pictures attached to a feedback ("picturesUrl", "position"), with a delete
 * action; the removed paths go back to FeedbackActivity as "delPicList".
 */
class FeedbackPreviewActivity : AppDetailPreviewActivity() {

    private val deleted = ArrayList<String>()

    override fun readPictures(): ArrayList<String>? = intent.getStringArrayListExtra("picturesUrl")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delete = TextView(this)
        delete.text = "删除"
        delete.setTextColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        delete.setPadding(padding, padding, padding, padding)
        delete.setOnClickListener { deleteCurrent() }
        root.addView(delete, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ))
    }

    private fun deleteCurrent() {
        if (pictures.isEmpty()) return
        // removeAt returns the removed path, which is kept for the result. After the refresh, the
        // pager shows the next picture at the same index, or the previous one if the last was
        // removed.
        deleted.add(pictures.removeAt(viewPager.currentItem))
        // Deleting the only remaining picture closes the page, and its finish carries the result.
        if (pictures.isEmpty()) {
            finish()
            return
        }
        viewPager.adapter?.notifyDataSetChanged()
        updateIndicator()
    }

    /**
     * Any route out that ends in finish, including the back button and a tap on a picture, sets
     * the result here.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent().putStringArrayListExtra("delPicList", deleted))
        super.finish()
    }
}
