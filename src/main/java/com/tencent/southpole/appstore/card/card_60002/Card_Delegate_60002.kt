/*
 * Binds a community video card by handing the whole item map to a CardView60002 and wiring its
 * click and reports. Each distinct CardView60002 this delegate binds is kept in viewList, so
 * visibility, pause and resume calls on the delegate reach every one of them. As with the text
 * card, viewSource selects the tab_type and type report codes. A bind sends a report with event
 * "1", and a tap sends event "2", logs the click and opens CommunityVideoDetailActivity for a
 * result.
 */
package com.tencent.southpole.appstore.card.card_60002

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.CommunityVideoDetailActivity
import com.tencent.southpole.appstore.databinding.Card60002Binding
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_60002 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        binding as Card60002Binding
        val pkgName = item.getOrDefault("pkgName", "")
        val appName = item.getOrDefault("appName", "")
        val title = item.getOrDefault("title", "")
        val docId = item.getOrDefault("docId", "")

        // A recycled view is bound many times, so the contains check keeps each view in the list
        // once; the list grows by one per distinct view.
        if (!viewList.contains(binding.cardView60002)) {
            viewList.add(binding.cardView60002)
        }
        // The card view fills its own contents from the map, while this method reads only the four
        // fields needed for reports and the Intent.
        binding.cardView60002.setDataMap(item, position, viewSource, tag)

        // CommunityTextDetailActivity | CommunityVideoDetailActivity | CommunityMarkedActivity | CommunityTabFragment
        val tab_type = when (viewSource) {
            "CommunityTabFragment" -> "1"
            "CommunityMarkedActivity" -> "3"
            "CommunityTextDetailActivity", "CommunityVideoDetailActivity" -> "2"
            else -> "0"
        }
        // Same mappings as the text card; for example, "CommunityTabFragment" gives "1" for both
        // codes.
        val type = when (viewSource) {
            "CommunityTabFragment" -> "1"
            "CommunityTextDetailActivity" -> "2"
            "CommunityVideoDetailActivity" -> "3"
            "CommunityMarkedActivity_content" -> "4"
            "CommunityMarkedActivity_recommend" -> "5"
            else -> "0"
        }

        binding.cardView60002.setOnClickListener {
            // The second argument is 1 here, where the text card passes 0.
            CommunityRepository.getInstance().report(docId, 1, pkgName, "event" to "2", "tab_type" to tab_type, "position" to position.toString())
            UserActionReport.reportCommunityListItemClick(pkgName, appName, docId, title, position.toString(), type)
            val intent = Intent((binding).root.context, CommunityVideoDetailActivity::class.java)
            intent.putExtra("PACKAGE_NAME", pkgName)
            intent.putExtra("APP_NAME", appName)
            intent.putExtra("DOC_ID", docId)
            intent.putExtra("TITLE", title)
            ViewManager.getInstance().currentActivity().startActivityForResult(intent, REQUEST_CODE_MARK_RESULT)
        }

        CommunityRepository.getInstance().report(docId, 1, pkgName, "event" to "1", "tab_type" to tab_type, "position" to position.toString())

        // Logs how many distinct views this delegate has collected so far.
        Log.d(tag, "Card_Delegate_60002 viewList.size = ${viewList.size}")
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_60002
    }

    /**
     * The possibly-null flag is passed unchanged to each collected view.
     */
    override fun setVisibility(isVisible: Boolean?) {
        viewList.forEach {
            it.setVisibility(isVisible)
        }
    }

    /**
     * Forwarded in list order to every view this delegate instance has bound, including ones no
     * longer on screen.
     */
    override fun onPause() {
        for (view in viewList) {
            view.onPause()
        }
    }

    /**
     * Same forwarding as onPause, in the same order.
     */
    override fun onResume() {
        for (view in viewList) {
            view.onResume()
        }
    }

    /**
     * Shared by all binds of this delegate instance; entries are added only in setVariable.
     */
    var viewList = arrayListOf<CardView60002>()

    companion object {
        const val TAG = "60002"
        const val REQUEST_CODE_MARK_RESULT = 9527
    }
}
