/*
 * Flattens category data into one list of header rows, each followed by its apps, and shows it one
 * row per line. Tapping a header cycles which six of that category's apps are shown. Tapping an
 * app reports the click and opens its detail page. setData scrolls a position to the top. The
 * adapter and the item decoration share mDatas. bindOb uses mAdapter and mDecoration, so
 * onViewCreated must run before it. When the target lies below the visible rows, the move flag
 * hands the final alignment to the scroll listener once the RecyclerView has laid that row out.
 */
package com.tencent.southpole.appstore.widget.coupleView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.viewmodel.TencentViewModel
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.generateReportItemExtra
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log

import java.util.Collections

import jce.southpole.AppReportItem
import jce.southpole.OperateAppInfo

class DetailFragment : Fragment() {
    /**
     * Each header is followed directly by its getNumber() apps. Header click handling relies on a
     * header at pos having its apps at pos+1 through pos+number.
     */
    private val mDatas: MutableList<RightBean> = mutableListOf()
    private var mDecoration: CoupleItemDecoration? = null
    private var mRv: RecyclerView? = null
    private var mManager: GridLayoutManager? = null
    private var mAdapter: DetailAdapter? = null
    private var viewModel: TencentViewModel? = null
    /**
     * Target position of the last setData call, read again by the scroll listener after a deferred
     * scroll.
     */
    private var mIndex = 0
    private var checkListener: CheckListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.couple_fragment_detail, container, false)
        // The view model is scoped to the host activity, and activity!! throws if the fragment is
        // not attached.
        viewModel = ViewModelProviders.of(activity!!).get(TencentViewModel::class.java)
        mRv = view.findViewById<View>(R.id.rv) as RecyclerView
        mRv!!.addOnScrollListener(RecyclerViewListener())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mManager = GridLayoutManager(activity, 3)
        // With 3 spans and every span size returning 3, the grid lays out as a single column.
        mManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                mDatas[position].isTitle()
                // every item takes the full row
                return 3
            }
        }
        mRv!!.layoutManager = mManager

        mAdapter = DetailAdapter(context!!, mDatas, RvListener { _: Int, pos: Int ->
            if (mDatas[pos].isTitle()) {
                // Only headers of categories with more than six apps, other than the first
                // category, reach this branch. Other headers ignore taps.
                if (!mDatas[pos].isRefresh()) {
                    // rotate the category's apps so the next six become visible
                    val l: MutableList<RightBean> = mutableListOf()
                    val num = mDatas[pos].getNumber()
                    // Example: with 10 apps the offset is 4. Collections.rotate moves index i to
                    // (i+4) mod 10. The apps at 6..9 move to 0..3, and the previous 0..5 move to
                    // 4..9.
                    val offset = num - 6
                    for (j in 1..num) {
                        l.add(mDatas[pos + j])
                    }
                    Collections.rotate(l, offset)
                    for (s in l.indices) {
                        // Marks indexes 0..5 as shown and the rest as hidden. The first six after
                        // rotation become the visible set.
                        run { l[s].setShow(s <= 5) }
                    }
                    // Writes the rotated apps back into the same slots after the header, so header
                    // positions do not move.
                    for (k in 0 until num) {
                        mDatas[pos + k + 1] = l[k]
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
            } else {
                // App row tap: build a click report item from the row's fields before navigating.
                val report = AppReportItem()
                report.pkgName = mDatas[pos].getPackName()
                report.rc = mDatas[pos].getRc()
                report.appId = mDatas[pos].getAppId()
                report.apkId = mDatas[pos].getApkId()
                report.channelId = mDatas[pos].getChannel()
                // A version code that is not numeric is reported as 0.
                report.versionCode = mDatas[pos].getVersionCode().toIntOrNull() ?: 0
                report.extra = generateReportItemExtra(activity?.javaClass?.simpleName, "", pos)
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, report)

                UserActionReport.reportAppDetailClick(
                        mDatas[pos].getPackName(),
                        (activity as? AppCompatActivity)?.localClassName,
                        null,
                        null,
                        null,
                        null,
                        mDatas[pos].getName(),
                        mDatas[pos].getBetaSubStatus(),
                        0)
                // Opens the detail page through the router, using a URI built from the package
                // name and rc.
                view.context.let {
                    Router.handleScheme(it,
                            AppDetailActivity.forStartUri(mDatas[pos].getPackName(), mDatas[pos].getRc()))
                }
            }
        })
        mRv!!.adapter = mAdapter

        // The decoration holds the same mDatas list and sends check events to the host activity
        // only if it implements CheckListener, otherwise to null.
        mDecoration = CoupleItemDecoration(activity!!, mDatas)
        mRv!!.addItemDecoration(mDecoration!!)
        mDecoration!!.setCheckListener(activity as? CheckListener)
    }

    /**
     * Appends to mDatas without clearing it, so a second call adds the categories again. The
     * header and the apps of category i share the tag i.toString().
     */
    fun bindOb(listInfo: List<OperateAppInfo>) {
        for (i in listInfo.indices) {
            val rightBean = RightBean(listInfo[i].categoryName)
            rightBean.setTitle(true)
            rightBean.setNameInfo(listInfo[i].categoryName)
            rightBean.setNumber(listInfo[i].appInfos.size)
            rightBean.setTag(i.toString())
            // Headers of categories with six or fewer apps are marked refresh, which makes taps on
            // them do nothing.
            rightBean.setRefresh(rightBean.getNumber() <= 6)
            if (i == 0) rightBean.setRefresh(true)
            mDatas.add(rightBean)
            for (j in 0 until listInfo[i].appInfos.size) {
                val bean = RightBean(listInfo[i].appInfos[j].name)
                bean.setTitle(false)
                bean.setTag(i.toString())
                bean.setIcon(listInfo[i].appInfos[j].iconUrl)
                bean.setApkUrl(listInfo[i].appInfos[j].apkUrl)
                bean.setPackName(listInfo[i].appInfos[j].pkgName)
                bean.setFileSize(listInfo[i].appInfos[j].fileSize)
                bean.setNameInfo(listInfo[i].appInfos[j].editorIntro)
                bean.setVersionCode(listInfo[i].appInfos[j].versionCode.toString())
                bean.setDownCount(listInfo[i].appInfos[j].downloadTimes)
                bean.setAppId(listInfo[i].appInfos[j].appId.toString())
                bean.setChannel(listInfo[i].appInfos[j].channelId)
                bean.setRc(listInfo[i].appInfos[j].rc)
                bean.setApkId(listInfo[i].appInfos[j].lapkId.toString())
                bean.setBetaSubStatus(listInfo[i].appInfos[j].betaSubStatus)
                bean.setIsBooking(listInfo[i].appInfos[j].isBooking)
                bean.setAppChannel(listInfo[i].appInfos[j].appchannel)
                // In every other category, only the first six apps (j from 0 to 5) start out
                // visible.
                if (i == 0) bean.setShow(true) else bean.setShow(j <= 5)
                mDatas.add(bean)
            }
        }
        mAdapter!!.notifyDataSetChanged()
        mDecoration!!.setData(mDatas)
        // The tag count equals the number of categories.
        mDecoration!!.setTagCount(listInfo.size)
    }

    /**
     * Set when the target was below the last visible row, so that scroll callbacks finish aligning
     * it to the top.
     */
    private var move = false

    fun setData(n: Int) {
        mIndex = n
        // Stops any fling so the first and last visible positions read next are stable.
        mRv!!.stopScroll()
        smoothMoveToPosition(n)
    }

    fun setListener(listener: CheckListener) {
        checkListener = listener
    }

    /**
     * Example: first visible 10, last visible 15, n = 12. The target is child 2, and scrolling by
     * its top brings it to the top. If n is at or above the first visible row, scrollToPosition
     * places it at the top directly. If n is below the last visible row, scrollToPosition only
     * brings it into view, so move is set.
     */
    private fun smoothMoveToPosition(n: Int) {
        val firstItem = mManager!!.findFirstVisibleItemPosition()
        val lastItem = mManager!!.findLastVisibleItemPosition()
        Log.d("first--->", firstItem.toString())
        Log.d("last--->", lastItem.toString())
        when {
            n <= firstItem -> {
                mRv!!.scrollToPosition(n)
            }
            n <= lastItem -> {
                Log.d("pos---->", n.toString() + "VS" + firstItem)
                // Child views are indexed from the first visible item, so position n is child n -
                // firstItem.
                val top = mRv!!.getChildAt(n - firstItem).top
                Log.d("top---->", top.toString())
                mRv!!.scrollBy(0, top)
            }
            else -> {
                mRv!!.scrollToPosition(n)
                move = true
            }
        }
    }

    private inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false
                // The bounds check skips alignment when the target row is not among the attached
                // children.
                val n = mIndex - mManager!!.findFirstVisibleItemPosition()
                Log.d("n---->", n.toString())
                if (n >= 0 && n < mRv!!.childCount) {
                    val top = mRv!!.getChildAt(n).top
                    Log.d("top--->", top.toString())
                    mRv!!.smoothScrollBy(0, top)
                }
            }
            // Clears the decoration's static click flag on every scroll state change.
            CoupleItemDecoration.setClick(false)
        }

        /**
         * This callback fires after scrollToPosition's jump, so alignment usually happens here.
         * Whichever callback runs first clears move, so the other one does not scroll again.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (move) {
                move = false
                val n = mIndex - mManager!!.findFirstVisibleItemPosition()
                if (n >= 0 && n < mRv!!.childCount) {
                    val top = mRv!!.getChildAt(n).top
                    mRv!!.scrollBy(0, top)
                }
            }
        }
    }
}
