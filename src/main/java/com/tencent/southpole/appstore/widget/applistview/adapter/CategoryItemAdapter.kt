/*
 * Feeds a RecyclerView in one of two modes fixed at construction: for the category values
 * "software" and "game" it shows parent-category cards, each with up to six child-category labels,
 * and for any other value it shows rows of app details. Callers push pages through setDataList,
 * which puts each page into one of two backing lists by the type of its first element and sets the
 * item count. Tapping a card or a child label records the chosen positions in one shared
 * AppCategoryIndex, starts a cached category request through preloadData, then asks a hosting
 * AppCategoryActivity to load the app list. App rows bind icon, texts and download button, send an
 * exposure report on every bind, and open the detail screen on tap.
 */
package com.tencent.southpole.appstore.widget.applistview.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppCategoryActivity
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppCategoryIndex
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.ChildCategoryInfo
import jce.southpole.GetAppInfoByCategoryReq
import jce.southpole.ParentCategoryInfo
import jce.southpole.SouthAppDetail

/**
 * The constructor's category fixes the row layout for the adapter's whole life through mCategory,
 * while mode is passed only to the click reports.
 */
class CategoryItemAdapter(private val mContext: Context, val category: String, val mode: String, val itemClickCB: OpenCallback? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Loop counter for binding the child labels, kept as a field so that after the loop it holds
     * how many labels were filled and the hiding loop can start there.
     */
    private var i: Int = 0
    private val mInflater: LayoutInflater
    private var mCategory: String = "software"
    /**
     * Row count returned by getItemCount; it is the size of whichever backing list setDataList
     * filled last, so the two lists are never counted together.
     */
    private var mSize: Int = 0
    private val mCategoryListData: ArrayList<ParentCategoryInfo> = arrayListOf()
    private val mAppDetailListData: ArrayList<SouthAppDetail> = arrayListOf()
    /**
     * A single instance reused for every click: setDataList writes its category,
     * startChildCategory writes its two positions, and the same object is handed on to the
     * activity.
     */
    private val appCategoryIndex: AppCategoryIndex = AppCategoryIndex()

    companion object {
        // These values match the view types, though getItemViewType and onCreateViewHolder use the
        // literals 1 and 2.
        private const val TYPE_CATEGORY = 1
        private const val TYPE_CHILD_CATEGORY = 2
        val TAG = "CategoryItemAdapter"
    }

    init {
        Log.d(TAG, "CategoryItemAdapter")
        this.mCategory = category
        this.mInflater = LayoutInflater.from(this.mContext)
    }

    /**
     * Adds one page of rows. A first page replaces the list's contents and later pages append, so
     * with 20 parent categories held, a second page of 10 gives a count of 30. An empty list
     * changes no data but still refreshes the view. The unchecked casts rely on every element
     * having the type of the first.
     */
    fun <T> setDataList(category: String, arrayList: List<T>, firstPage: Boolean = true) {
        // This category reaches only the preload and the activity; the layout choice still follows
        // the constructor's value.
        this.appCategoryIndex.category = category
        if (arrayList.isNotEmpty() && (arrayList[0] is ParentCategoryInfo)) {
            if (firstPage) {
                this.mCategoryListData.clear()
            }
            this.mCategoryListData.addAll(arrayList as Collection<ParentCategoryInfo>)
            this.mSize = this.mCategoryListData.size
        } else if (arrayList.isNotEmpty() && (arrayList[0] is SouthAppDetail)) {
            Log.d(TAG, "setDataList mAppDetailListData")
            if (firstPage) {
                this.mAppDetailListData.clear()
            }
            this.mAppDetailListData.addAll(arrayList as Collection<SouthAppDetail>)
            this.mSize = this.mAppDetailListData.size
        }
        notifyDataSetChanged()
        Log.d(TAG, "setDataList size mCategoryListData:${this.mCategoryListData.size}, mAppDetailListData: ${this.mAppDetailListData.size}, size: ${this.mSize}")
    }

    /**
     * Every position gets the same type, decided only by mCategory: "software" or "game" gives 1
     * (parent cards), and anything else gives 2 (app rows).
     */
    override fun getItemViewType(position: Int): Int {
        if (this.mCategory.equals("software") || this.mCategory.equals(
                "game")) {
            return 1
        }
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d(TAG, "onCreateViewHolder")
        // Any type other than 1 or 2 throws, and getItemViewType returns only those two.
        if (viewType == 1) {
            val v: View = this.mInflater.inflate(R.layout.categorylist_item, parent, false)
            return CategoryListViewHolder(v)
        } else if (viewType == 2) {
            val v: View = this.mInflater.inflate(R.layout.categorylist_child_item, parent, false)
            return CategoryChildListViewHolder(v)
        } else {
            throw NullPointerException("No CategoryItemAdapter added for ViewType $viewType")
        }
    }

    override fun getItemCount(): Int {
        return this.mSize
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        if (viewHolder is CategoryListViewHolder) {
            val options: RequestOptions = RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
            // The launcher icon is shown while loading, on a load error and when the URL is null.
            Glide.with(viewHolder.icon).load(this.mCategoryListData.get(pos).iconUrl).apply(options).into(viewHolder.icon)
            val parentCategoryName = this.mCategoryListData.get(pos).categoryName
            viewHolder.name.text = parentCategoryName
            // Tapping the card title opens the parent category itself; passing no view makes
            // startChildCategory record child index 0.
            viewHolder.titleView.setOnClickListener {
                UserActionReport.reportClassifyClick(mode, mCategory, parentCategoryName)
                startChildCategory(pos, null)
            }
            val childs: ArrayList<ChildCategoryInfo> = this.mCategoryListData.get(pos).childCategoryList

            this.i = 0
            while (i < childs.size && i < 6) {
                val cName = childs.get(this.i).categoryName
                viewHolder.categoryList[i].text = cName
                // The tag stores a 1-based child index so that 0 stays free to mean the parent
                // category; the third label gets tag 3.
                viewHolder.categoryList[i].tag = this.i + 1
                viewHolder.categoryList[i].visibility = 0
                // Each label captures its own pos and name, and the click starts the child
                // category before reporting it.
                viewHolder.categoryList[i].setOnClickListener { view ->
                    startChildCategory(pos, view)
                    UserActionReport.reportClassifyClick(mode, mCategory, cName)
                }
                this.i++
            }
            // hide the unused child category slots
            for (index in i..5) {
                // Visibility 4 is View.INVISIBLE, so the slot keeps its space in the layout. With
                // two children, slots 2 to 5 are hidden; with six or more the range is empty and
                // none are.
                viewHolder.categoryList[index].visibility = 4
            }
        } else if (viewHolder is CategoryChildListViewHolder) {
            // Position 0 always gets the top shape, even in a one-row list where it is also last.
            // The row at mSize - 1 gets the bottom shape and every other row the middle one, so
            // with 4 rows, positions 1 and 2 are middle.
            when (pos) {
                0 -> viewHolder.item.background = ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.category_listitem_top_bg,
                    null
                )
                this.mSize - 1 -> viewHolder.item.background =
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.category_listitem_bottom_bg,
                        null
                    )
                else -> viewHolder.item.background =
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.category_listitem_middle_bg,
                        null
                    )
            }
            val options: RequestOptions = RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
            val detailInfo = mAppDetailListData[pos]
            // Whether the icon carries a new badge is asked of the installed-package repository
            // from the package name, version code and channel.
            val showNewTag =
                InstalledPackageRepository.get().showNewTag(
                    detailInfo.pkgName ?: "",
                    detailInfo.versionCode,
                    detailInfo.appchannel
                )
            Glide.with(viewHolder.icon)
                .loadIcon(mAppDetailListData[pos].iconUrl)
                .apply(options)
                .intoIcon(viewHolder.icon, showNew = showNewTag)
            viewHolder.appName.text = mAppDetailListData[pos].appName
            // When no editor intro is set, the second line shows the app's category name instead.
            if (mAppDetailListData[pos].editorIntro.isEmpty()) {
                viewHolder.editorIntro.text = mAppDetailListData[pos].categoryName
            } else {
                viewHolder.editorIntro.text = mAppDetailListData[pos].editorIntro
            }
            // Builds the info line from the formatted download count with its suffix, then two
            // spaces and the formatted file size.
            val sbInfo = StringBuilder().apply {
                append(NumberUtils.chineseFormat(mAppDetailListData[pos].appDownCount))
                    .append("次下载")
                val rater: Double = mAppDetailListData[pos].appRating.averageRating
                NumberUtils.formatNumber(rater, 1, true) + "分"
                val sizeInfo: String =
                    NumberUtils.fileSizeFormat(mAppDetailListData[pos].fileSize)
                append("  ")
                    .append(sizeInfo)
            }
            viewHolder.appInfo.text = sbInfo

            // The same AppInfo feeds the download button, the click report and the exposure
            // report, with the row position as its index.
            val item = detailInfo.toAppInfo("CategoryActivity", "", pos)
            viewHolder.downloadButton.setData(item)
            // A tap records a click report, then a user-action report naming the hosting activity
            // class (null when the context is not an AppCompatActivity), then routes to the detail
            // screen's URI.
            viewHolder.itemView.setOnClickListener {
                ReportManager.instance.addReportItem(
                    ReportManager.REPORT_TYPE_CLICK,
                    item.toReportItem()
                )
                val name =
                    (mContext as? AppCompatActivity)?.localClassName
                UserActionReport.reportAppDetailClick(
                    detailInfo.pkgName,
                    name,
                    appName = detailInfo.appName,
                    betaSubStatus = detailInfo.betaSubStatus,
                    isBeta = detailInfo.isBeta
                )
                Router.handleScheme(
                    mContext, AppDetailActivity.forStartUri(
                        detailInfo.pkgName,
                        detailInfo.rc
                    )
                )
            }
            // Runs on every bind, so a row scrolled back into view is reported again.
            ReportManager.instance.addReportItem(
                ReportManager.REPORT_TYPE_EXPOSURE,
                item.toReportItem()
            )
        }
    }

    /**
     * Stamps the application's start time from the elapsed-realtime clock, then fills the shared
     * index: childCategory2 is the card position, and childCategory3 is 0 for the title or the
     * label's tag for a child label.
     */
    private fun startChildCategory(pos: Int, view: View?) {
        BaseApplication.getApplication().startTime = SystemClock.elapsedRealtime()

        this.appCategoryIndex.childCategory2 = pos
        if (view == null) {
            this.appCategoryIndex.childCategory3 = 0
        } else {
            // The cast relies on the Int tag set in onBindViewHolder.
            this.appCategoryIndex.childCategory3 = view.tag as Int
        }
        startChildCategory(appCategoryIndex)
    }

    /**
     * The preload starts before the activity is asked to load the list; when the context is not an
     * AppCategoryActivity, only the preload runs.
     */
    fun startChildCategory(appCategoryIndex: AppCategoryIndex) {
        Log.d(TAG, "onItemClickListner v ${appCategoryIndex.category}, ${appCategoryIndex.childCategory2}, ${appCategoryIndex.childCategory3}")

        preloadData(appCategoryIndex)
        (mContext as? AppCategoryActivity)?.loadAppListView(appCategoryIndex)
    }

    /**
     * Reads the ids from mCategoryListData, so the parent list must be filled and childCategory2
     * must index into it.
     */
    private fun preloadData(info: AppCategoryIndex) {
        val parentCategoryId: Int
        val categoryId: Int
        val reqType: Int
        val pos: Int = info.childCategory2
        val pos3: Int = info.childCategory3
        // A childCategory3 of 0 selects the parent entry; otherwise it is the 1-based label tag,
        // so a tag of 3 reads childCategoryList[2].
        if (info.childCategory3 == 0) {
            categoryId = this.mCategoryListData[pos].categoryId
            parentCategoryId = this.mCategoryListData[pos].parentCategoryId
            reqType = this.mCategoryListData[pos].reqType
        } else {
            categoryId = this.mCategoryListData[pos].childCategoryList[pos3 - 1].categoryId
            reqType = this.mCategoryListData[pos].childCategoryList[pos3 - 1].reqType
            parentCategoryId = this.mCategoryListData[pos].childCategoryList[pos3 - 1].parentCategoryId
        }
        // Builds the request from the category id, parent id and request type picked above, and
        // hands it with the service method to the memory cache factory.
        MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            ApiRepository.appStoreService::getAppInfoByCategory,
            GetAppInfoByCategoryReq(
                categoryId,
                parentCategoryId,
                reqType,
                byteArrayOf(),
                15
            ),
            false
        ).observeForever { result ->
            // observed only to start the request; the result lands in the factory's cache
        }
    }

    /**
     * Holds the views of one app row, looked up once when the holder is created.
     */
    inner class CategoryChildListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: RelativeLayout = itemView.findViewById(R.id.item)

        var icon: ImageView = itemView.findViewById(R.id.app_icon)

        var appName: TextView = itemView.findViewById(R.id.app_name)

        var editorIntro: TextView = itemView.findViewById(R.id.editorIntro)

        var appInfo: TextView = itemView.findViewById(R.id.app_info)

        var downloadButton: DownloadButton = itemView.findViewById(R.id.download)
    }

    /**
     * Holds one parent-category card: its title area, icon, name and six child labels in slot
     * order.
     */
    inner class CategoryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view id comes from androidx.media's R class, not from the app's own R.
         */
        var titleView: View = itemView.findViewById(androidx.media.R.id.title)

        var icon: ImageView = itemView.findViewById(R.id.category_icon)

        var name: TextView = itemView.findViewById(R.id.category_name)

        /**
         * The order of this list is the slot order used by both the binding loop and the hiding
         * loop, so index 0 is the first label filled.
         */
        var categoryList: List<TextView> = listOf(
            itemView.findViewById(R.id.child_category0),
            itemView.findViewById(R.id.child_category1),
            itemView.findViewById(R.id.child_category2),
            itemView.findViewById(R.id.child_category3),
            itemView.findViewById(R.id.child_category4),
            itemView.findViewById(R.id.child_category5)
        )
    }
}
