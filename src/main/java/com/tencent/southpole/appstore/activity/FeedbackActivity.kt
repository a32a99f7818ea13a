/*
 * Runs an app-report screen where the user picks one or more categories from a two-column grid,
 * writes a description, attaches pictures and may add a name, phone and email for the app passed
 * in the launching intent. Every text, picture or category change re-runs checkParams(true) to
 * enable or disable the submit button without toasts. A tap runs checkParams() with toasts, then
 * asks for confirmation and, if needed, a login. uploadFile then sends each picture without a url
 * to COS, and checkUploadStatus calls feedback() once every picture has one. The feedbacking and
 * feedbackStarted flags keep one submission, and one request per submission, in flight.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.cos.model.PutObjectResult
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.FeedbackCategoryAdapter
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.cos.CosHelper
import com.tencent.southpole.common.cos.CosUploadTask
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jce.southpole.AppInformInfo
import jce.southpole.AppInformReq

class FeedbackActivity : BasePictureSelectActivity() {

    /**
     * Bound in initView. feedbackEditText is later dereferenced with !!, so checkParams and
     * feedback must not run before initView has assigned it.
     */
    private var feedbackEditText: EditText? = null
    private var userNameEditText: EditText? = null
    private var userPhoneEditText: EditText? = null
    private var userEmailEditText: EditText? = null

    /**
     * Pictures the user added, in display order. Each entry starts with a null url that its upload
     * fills in. The order matches feedbackPicsViewList, which lets one index find both a path and
     * its view.
     */
    private val uploadList = arrayListOf<UploadImage>()
    /**
     * True from the start of uploadFile until an upload fails or the server replies. While it is
     * set, uploadFile returns at once, so a second tap cannot start a parallel submission.
     */
    internal var feedbacking = false

    private var categoryRecyclerView:RecyclerView? = null
    /**
     * Holds the category chips. Its getSelectedItemString list is read by both checkParams and
     * feedback.
     */
    private val categoryAdapter = FeedbackCategoryAdapter(this)
    private val categoryDataList = arrayListOf<String>()
    private var customActionBar: CustomActionBar? = null

    private var feedbackPicsLayout:LinearLayout? = null
    /**
     * Picture item views kept in the same order as uploadList.
     */
    private var feedbackPicsViewList = arrayListOf<View>()

    private var submitBtn: CustomLoadingButton? = null
    /**
     * Looks the button up on every access. submitBtn holds the same view once initView has run,
     * and both are used below.
     */
    private val submit_btn: CustomLoadingButton? get() = findViewById(R.id.submit_btn)

    /**
     * The app being reported, read from the intent under KEY_FEEDBACK_APP_INFO. When it is null,
     * feedback() refuses to send the request.
     */
    private var feedbackAppinfo:FeedbackAppInfo? = null
    /**
     * Set once feedback() has started for the current submission, so several upload completions
     * call it only once. uploadFile clears it at the start of each submission.
     */
    private var feedbackStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        setActionBar()

        // initData must run before initView, because the grid's span lookup and the app-name label
        // read what it loads.
        initData()
        initView()
    }

    override fun setTheme() {
        setTheme(R.style.ThemeNoAnimationTencent)
    }

    private fun setActionBar() {
        customActionBar = findViewById<View>(R.id.feedback_action_bar) as CustomActionBar
        customActionBar?.let {
            // Hides the soft keyboard before finishing, using the action bar's window token.
            it.setBackButtonListener {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                finish()
            }
            it.setActionBarTitle("应用举报")
        }
    }

    /**
     * Confirming sends at once if an account is signed in and otherwise opens the login prompt.
     * Both paths close this dialog. The dialog is built on the application's current activity, and
     * nothing is shown if that is null.
     */
    private fun showSubmitHintDialog() {
        BaseApplication.getApplication().currentActivity?.let {
            val dialog = CustomDialog(it)
            dialog.setDialogContent("是否确认提交？")
            dialog.setDialogTitle("应用举报")
            dialog.setDialogRightButtonListener {
                if (AccountRepository.instance.currentAccount.value != null) {
                    Log.d(TAG, "确认提交举报信息 success")
                    startSendFeedback()
                } else {
                    showLoginHintDialog()
                }
                dialog.dismiss()
            }
            // Back released with no repeat closes the dialog. Returning false leaves the key to
            // the dialog's default handling as well.
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                    ) {
                        dialog?.dismiss()
                    }
                }
                false
            }
            dialog.show()
        }
    }

    private fun showLoginHintDialog() {
        BaseApplication.getApplication().currentActivity?.let { current ->
            val dialog = CustomDialog(current)
            dialog.setDialogContent("请先登录应用市场，然后进行举报")
            dialog.setDialogTitle("登录提示")
            dialog.setDialogRightButtonListener {
                // Only a successful login starts the send. On failure nothing further happens, and
                // the user must tap submit again.
                AccountRepository.instance.uniLogin(current, object : LoginStatusCallback {
                    override fun onLoginStatus(success: Boolean) {
                        if (success) {
                            Log.d(TAG, "onLoginStatus success")
                            startSendFeedback()
                        }
                    }
                })
                dialog.dismiss()
            }
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.repeatCount == 0
                    ) {
                        dialog?.dismiss()
                    }
                }
                false
            }
            dialog.show()
        }
    }

    /**
     * Runs the full checks with toasts again, since the inputs may have changed while the dialogs
     * were open, and starts the upload only if they pass.
     */
    fun startSendFeedback() {
        if (checkParams()) {
            uploadFile()
        }
    }

    /**
     * Public so that code outside this class can refresh the submit button when a category
     * selection changes.
     */
    fun onCheckBoxChanged() {
        submit_btn?.setUnClickable(!checkParams(true))
    }

    // checkForButton: only evaluate the state for the submit button, without showing toasts
    private fun checkParams(checkForButton: Boolean = false):Boolean {
        // Checks run in order and the first failure returns, so at most one toast shows. Example:
        // with no category and an empty description, only the category toast appears.
        if (categoryAdapter.getSelectedItemString().isEmpty()) {
            if (!checkForButton) ToastUtils.showShortToastSafe("请选择反馈类别")
            return false
        }
        if (feedbackEditText!!.text.toString().isEmpty()) {
            if (!checkForButton) ToastUtils.showShortToastSafe("请添加问题描述")
            return false
        }
        if (uploadList.isEmpty()) {
            if (!checkForButton) ToastUtils.showShortToastSafe("请添加反馈附图")
            return false
        }
        if (uploadList.size > 3) {
            if (!checkForButton) ToastUtils.showShortToastSafe("最多支持三张反馈附图")
            return false
        }
        // The name and description length limits apply only when toasts are on. With
        // checkForButton true, a 201-character description still enables the button and is then
        // rejected with a toast on the tap.
        if (userNameEditText?.text.toString().length > 10 && !checkForButton) {
            ToastUtils.showShortToastSafe("姓名输入过长，最长支持10个汉字或英文")
            return false
        }
        if (feedbackEditText?.text.toString().length > 200 && !checkForButton) {
            ToastUtils.showShortToastSafe("问题描述过长，最多支持输入200个字")
            return false
        }

        return true
    }

    /**
     * Category labels in display order. The span lookup in initView reads their lengths by
     * position.
     */
    private fun initData() {
        categoryDataList.add("山寨盗版侵权")
        categoryDataList.add("恶意扣费")
        categoryDataList.add("淫秽色情")
        categoryDataList.add("暴力恐怖")
        categoryDataList.add("赌博")
        categoryDataList.add("政治敏感")
        categoryDataList.add("黑屏闪退")
        categoryDataList.add("无法安装")
        categoryDataList.add("版本太旧")
        categoryDataList.add("作者不符")
        categoryDataList.add("有病毒")
        categoryDataList.add("不能关闭的积分墙")
        categoryDataList.add("偷偷下载其他应用")
        categoryDataList.add("免费游戏对用户收费")
        categoryDataList.add("应用图标截图与实际内容不符")
        categoryDataList.add("有影响应用使用的广告")
        categoryDataList.add("强制推荐下载其他内容")

        // When the extra is missing this stays null, and the app-name label shows the text null.
        feedbackAppinfo = intent.getParcelableExtra<FeedbackAppInfo>(KEY_FEEDBACK_APP_INFO)
    }

    private fun initView() {
        val appNameTextView = findViewById<TextView>(R.id.app_name)
        appNameTextView.text = "应用名称：${feedbackAppinfo?.appName}"

        categoryRecyclerView = findViewById(R.id.category)
        val gridLayout = GridLayoutManager(this, 2)
        // Labels longer than eight characters take both columns of the two-column grid, while
        // shorter ones take one. Example: a 12-character label gets span 2 and fills its row,
        // while two four-character labels share a row. Positions past the list get span 0.
        gridLayout.setSpanSizeLookup(object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (categoryDataList.size > position) {
                    if (categoryDataList[position].length > 8) {
                        return 2
                    }
                    return 1
                }
                return 0
            }
        })
        categoryRecyclerView!!.layoutManager = gridLayout
        categoryAdapter.addData(categoryDataList)
        categoryRecyclerView!!.adapter = categoryAdapter

        val addPic = findViewById<View>(R.id.add_pic)
        // Opens the album picker of the base class. The chosen picture comes back through
        // onPicture.
        addPic.setOnClickListener {
            getImageFromAlbum()
        }

        val categoryTitleTextView: TextView = findViewById<TextView>(R.id.category_title)
        // The red part marks the field as required. Html.fromHtml renders the font tag and the
        // &ensp; space.
        val categoryTitleContent = "请选择反馈类别（<font color='#FF0000'>必填，支持多选</font>)&ensp："
        categoryTitleTextView.text = Html.fromHtml(categoryTitleContent)

        val picTitleTextView: TextView = findViewById<TextView>(R.id.pic_title)
        val picTitleContent = "反馈附图（<font color='#FF0000'>必填，最多三张</font>)&ensp："
        picTitleTextView.text = Html.fromHtml(picTitleContent)

        val editTitleTextView: TextView = findViewById<TextView>(R.id.edit_title)
        val editTitleContent = "问题描述（<font color='#FF0000'>必填</font>)&ensp："
        editTitleTextView.text = Html.fromHtml(editTitleContent)

        feedbackEditText = findViewById<View>(R.id.feedback_edit) as EditText
        // Only afterTextChanged does work. Each edit re-evaluates the submit button quietly.
        feedbackEditText!!.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                feedbackEditText!!.text.toString().length
                submit_btn?.setUnClickable(!checkParams(true))
            }
        })

        userNameEditText = findViewById<View>(R.id.name_edit) as EditText
        userPhoneEditText = findViewById<View>(R.id.phone_edit) as EditText
        userEmailEditText = findViewById<View>(R.id.email_edit) as EditText

        submitBtn = findViewById<CustomLoadingButton>(R.id.submit_btn)
        submitBtn!!.setCurrentText("提交反馈")
        // A tap runs the checks with toasts, and the confirmation dialog opens only if they pass.
        submitBtn!!.setOnClickListener {
            if (checkParams()) {
                showSubmitHintDialog()
            }
        }
        // Sets the initial button state. With no category, text or picture yet, the button starts
        // disabled.
        submit_btn?.setUnClickable(!checkParams(true))

        // Resize the spacer view according to the space taken by the soft keyboard
        val scrollView = findViewById<ScrollView>(R.id.scrollview)
        // keyboardHeight is the part of the window below the visible frame. The spacer gets that
        // height minus 125 pixels and minus 64dp, with a floor of 1. Example: root height 2000 and
        // visible bottom 1200 at density 3 gives 800 - 125 - 192 = 483. With no keyboard the
        // result is negative and becomes 1.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = window.decorView.rootView.height
            val keyboardHeight = screenHeight - rect.bottom
            val layoutParams = findViewById<View>(R.id.black).layoutParams
            val height = (keyboardHeight - 125 - PixelTool.dip2px(this, 64F)).coerceAtLeast(1)
            // Setting the params requests another layout, so they are set only when the height changes.
            if (layoutParams.height == height) return@addOnGlobalLayoutListener
            layoutParams.height = height
            val black = findViewById<View>(R.id.black)
            black.layoutParams = layoutParams
        }

        val black = findViewById<View>(R.id.black)
        // The spacer's height tells whether the keyboard is shown. A height of 1 only logs. A
        // height above 100 scrolls the form down by that height plus 60, so a 483-pixel spacer
        // scrolls by 543. Other changes are only logged.
        black?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val h = bottom - top
            if (bottom != oldBottom && h == 1) {
                Log.d("jdoe", "收起 $oldBottom, $oldTop")
            } else if (bottom != oldBottom && h > 100) {
                Log.d("jdoe", "展开 $oldBottom, $oldTop")
                val scrollView = findViewById<ScrollView>(R.id.scrollview)
                scrollView?.let {
                    it.smoothScrollBy(0, h + 60)
                }
            } else if (bottom != oldBottom) {
                Log.d("jdoe", "changed $oldBottom, $oldTop, $h")
            }
        }
    }

    override fun onPicture(uri: Uri, path: String, requestCode: Int) {
        Log.d(TAG, "onPicture path = $path uri = $uri")
        // A path already in uploadList is refused with a toast, so the same picture cannot be
        // attached twice.
        val repeatingUrls = uploadList.any {
            it.path == path
        }
        if (repeatingUrls) {
            Log.d(TAG, "onPicture select the repeating pic.")
            ToastUtils.showShortToastSafe("您已添加过该图片，请勿重复添加")
            return
        }
        feedbackPicsLayout = findViewById<LinearLayout>(R.id.feedback_pic)
        val childCount = feedbackPicsLayout!!.childCount

        val imageTotalSize = PixelTool.dip2px(this, 65F)
        val layoutParams = LinearLayout.LayoutParams(imageTotalSize, PixelTool.dip2px(this, 65F))
        // The item is inflated with no parent and is given 65dp-square layout params with a 12dp
        // right margin below.
        val receivePicItem = LayoutInflater.from(this).inflate(R.layout.feedback_pic_item, null)
        feedbackPicsViewList.add(receivePicItem)
        val imgView = receivePicItem.findViewById<ImageView>(R.id.feedback_pic)
        val delBtn = receivePicItem.findViewById<ImageView>(R.id.delete_btn)
        // Delete and preview capture the path, not an index, because indexes shift as pictures are
        // removed.
        delBtn.setOnClickListener {
            deletePic(feedbackPicsLayout!!, receivePicItem, path)
        }
        imgView.setOnClickListener {
            previewReportPicture(path)
        }

        layoutParams.rightMargin = PixelTool.dip2px(this, 12F)
        // Inserted just before the layout's current last child, so new pictures appear after the
        // earlier ones and ahead of that child.
        feedbackPicsLayout!!.addView(receivePicItem, childCount - 1, layoutParams)

        Glide.with(this).load(path).centerCrop().into(imgView)

        uploadList.add(UploadImage(path, null))

        // childCount includes the last child as well as the pictures. With one such child, a count
        // of 4 means three pictures, and the add button is hidden.
        if (feedbackPicsLayout!!.childCount > 3) {
            val addPic = findViewById<View>(R.id.add_pic)
            addPic.visibility = View.INVISIBLE
        } else {
            val addPic = findViewById<View>(R.id.add_pic)
            addPic.visibility = View.VISIBLE
        }

        // Adding a picture can be what completes the required fields, so the button state is
        // refreshed here.
        submit_btn?.setUnClickable(!checkParams(true))
    }

    /**
     * Removes the view and the matching path from both lists, which keeps their orders aligned. It
     * then applies the same child-count rule as onPicture to show the add button again.
     */
    private fun deletePic(linearLayout: LinearLayout, itemView: View, path: String) {
        linearLayout.removeView(itemView)
        uploadList.removeIf { it.path == path }
        feedbackPicsViewList.remove(itemView)
        if (linearLayout.childCount > 3) {
            val addPic = findViewById<View>(R.id.add_pic)
            addPic.visibility = View.INVISIBLE
        } else {
            val addPic = findViewById<View>(R.id.add_pic)
            addPic.visibility = View.VISIBLE
        }
        submit_btn?.setUnClickable(!checkParams(true))
    }

    /**
     * Sends every path and the tapped picture's index to the preview screen. That screen returns
     * the paths to delete under delPicList. Nothing is started if the path is not in uploadList.
     */
    private fun previewReportPicture(path: String) {
        Log.d(TAG, "previewReportPicture, path=$path")
        val previewIntent = Intent(this, FeedbackPreviewActivity::class.java)
        val arrayList = ArrayList<String>(uploadList.map { it.path })
        previewIntent.putStringArrayListExtra("picturesUrl", arrayList)
        val currentIndex = getPictureArrayIndex(path)
        if (!arrayList.isEmpty() && currentIndex != -1) {
            previewIntent.putExtra("position", currentIndex)
            startActivityForResult(previewIntent, REQUEST_CODE_PREVIEWPIC)
        }
    }

    /**
     * Returns -1 when no picture has this path.
     */
    private fun getPictureArrayIndex(path: String): Int {
        return uploadList.indexOfFirst {
            it.path == path
        }
    }

    // REQUEST_CODE_PREVIEWPIC matches the preview launched in previewReportPicture. Any other code
    // goes to the picture-select base class.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "requestCode $requestCode resultCode $resultCode data = $data")
        when (requestCode) {
            REQUEST_CODE_PREVIEWPIC -> try {
                try {
                    data!!.apply {
                        // A missing list means nothing was deleted in the preview, and only the
                        // button refresh below runs.
                        val deletedPaths = getStringArrayListExtra("delPicList")
                        deletedPaths?.let {
                            val deleteViewList = arrayListOf<View>()
                            val pathList = arrayListOf<String>()
                            // All lookups finish before any removal, so each index refers to the
                            // lists as they were when the preview returned.
                            for (i in it.indices) {
                                val index = getPictureArrayIndex(it[i])
                                deleteViewList.add(feedbackPicsViewList[index])
                                pathList.add(uploadList[index].path)
                            }
                            for (i in 0 until it.size) {
                                deletePic(feedbackPicsLayout!!, deleteViewList[i], pathList[i])
                            }
                        }

                    }
                    // Refreshed because deletions can leave fewer than one picture, which makes
                    // the form invalid.
                    submit_btn?.setUnClickable(!checkParams(true))
                } catch (e: Exception) {
                    // Any exception from the lookups or deletions is logged here, and the button
                    // refresh above is skipped.
                    Log.w(TAG, "onActivityResult, " + e.toString())
                }

            } finally {

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Clears feedbackStarted for the new submission and calls checkUploadStatus first. When every
     * picture already has a url from an earlier attempt, the request goes out with no upload at
     * all.
     */
    private fun uploadFile() {
        if (feedbacking) {
            return
        }
        feedbacking = true
        feedbackStarted = false
        ToastUtils.showShortToastSafe("反馈中")
        checkUploadStatus()

        // Each image without a url uploads on its own stream. Every onComplete checks the whole
        // list again, and feedback() is sent at most once per submission.
        for (image in uploadList) {
            if (image.url != null) continue
            // Each upload compresses the picture, runs on the io scheduler and reports on the main
            // thread, so the lists and flags are touched only from that thread.
            CosUploadTask.from(this)
                .source(image.path)
                .compressImage()
                .type(CosHelper.FileType.feedback)
                .rx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PutObjectResult> {
                    override fun onComplete() {
                        checkUploadStatus()
                        Log.d(TAG, "onComplete.")
                    }

                    override fun onSubscribe(d: Disposable) {
                        Log.d(TAG, "onSubscribe.")
                    }

                    // A failure shows a toast and clears feedbacking so the user can submit again.
                    // The other uploads of this round keep running. Because the failed entry keeps
                    // a null url, their completions cannot trigger the request.
                    override fun onError(e: Throwable) {
                        uploadError()
                        feedbacking = false
                        Log.d(TAG, "onError.")
                    }

                    override fun onNext(result: PutObjectResult) {
                        // Stored on the entry itself, so a retry after an error skips this
                        // picture.
                        image.url = result.source_url
                        Log.d(
                            TAG, "onNext: " + result.source_url + "; "
                        )
                    }

                })
        }
    }

    /**
     * Sends the request only when every entry has a url, and only once per submission. all() is
     * true on an empty list, but checkParams has already refused an empty list before this point.
     */
    private fun checkUploadStatus() {
        val allUploaded: Boolean =
            uploadList.all {
                it.url != null
            }
        if (allUploaded && !feedbackStarted) {
            feedbackStarted = true
            feedback()
        }
    }

    private fun feedback() {
        val req = AppInformInfo()

        // Repeats the required-field checks before building the request. Any failure only logs and
        // returns, with no toast.
        val categoryStrList = categoryAdapter.getSelectedItemString()
        if (categoryStrList.size == 0) {
            Log.w(TAG, "feedback, 反馈类别为空，不允许反馈！！！")
            return
        }
        Log.d(TAG, "feedback categoryStrList size = " + categoryStrList.size)
        req.categorys = categoryStrList

        if (uploadList.isEmpty()) {
            Log.w(TAG, "feedback, 反馈附图为空，不允许反馈！！！")
            return
        }
        for (image in uploadList) {
            Log.d(TAG, "FEEDBACK image ${image.url}")
        }
        // The urls follow the order of the pictures on screen.
        req.picUrls = ArrayList(uploadList.map { it.url })

        val desc = feedbackEditText!!.text.toString()
        if (desc.isEmpty()) {
            Log.w(TAG, "feedback, 问题描述为空，不允许反馈！！！")
            return
        }
        Log.d(TAG, "FEEDBACK $desc")
        req.desc = desc

        if (feedbackAppinfo == null) {
            Log.w(TAG, "feedback, 应用基本信息为空，不允许反馈！！！")
            return
        }
        req.pkgName = feedbackAppinfo!!.pkgName
        req.appName = feedbackAppinfo!!.appName
        req.versionCode = feedbackAppinfo!!.versionCode
        req.versionName = feedbackAppinfo!!.versionName
        req.channelId = feedbackAppinfo!!.channelId
        req.appchannel = feedbackAppinfo!!.appchannel
        req.appDesc = feedbackAppinfo!!.appDesc

        // Contact fields are optional and are sent as typed, including empty strings.
        req.name = userNameEditText?.text.toString()
        req.phone = userPhoneEditText?.text.toString()
        req.email = userEmailEditText?.text.toString()

        // The reply is observed with this activity as lifecycle owner. Success shows a toast and
        // finishes the activity. Auth error codes hand over to handleAuthExpired. Codes 400 to 406
        // map to the same messages as the local checks, plus one about an invalid phone number.
        // Any other code gives a retry message, replaced by a no-network message when offline.
        ApiRepository.getAppStoreService().appInform(AppInformReq(req)).observe(this) { resp ->
            when (resp) {
                is ApiSuccessResponse -> {
                    Log.d(TAG, "AppReportResp success.")
                    ToastUtils.showShortToastSafe("提交成功")
                    finish()
                }
                is ApiErrorResponse -> {
                    Log.d(TAG, "AppReportResp error. ret=${resp.errorCode}, msg=${resp.errorMessage}")
                    var toastStr: String
                    when (resp.errorCode) {
                        SPErrorCode.RC_NOT_LOGIN, SPErrorCode.RC_UNAUTHORIZED, SPErrorCode.RC_INVALID_ACCESS_TOKEN -> {
                            AccountRepository.instance.handleAuthExpired(this)
                            toastStr = "登录已失效，请重新登录!"
                        }
                        400 -> toastStr = "请选择反馈类别"
                        401 -> toastStr = "请添加反馈附图"
                        402 -> toastStr = "最多支持三张反馈附图"
                        403 -> toastStr = "请添加问题描述"
                        404 -> toastStr = "问题描述过长，最多支持输入200个字"
                        405 -> toastStr = "请输入有效的号码"
                        406 -> toastStr = "姓名输入过长，最长支持10个汉字或英文"
                        else -> {
                            toastStr = "反馈失败，请重试"
                            if (!NetworkUtils.isConnected()) {
                                toastStr = "网络未连接，请检查网络"
                            }
                        }
                    }
                    if (!toastStr.isBlank()) ToastUtils.showShortToastSafe(toastStr)
                }
                else -> Log.w(TAG, "AppReportResp empty.")
            }
            // Cleared after every reply, so the user can submit again after an error.
            feedbacking = false
        }
    }

    private fun uploadError() {
        Log.w(TAG, "uploadError")
        ToastUtils.showShortToastSafe("反馈附图上传失败")
    }

    /**
     * url stays null until the upload of path succeeds.
     */
    data class UploadImage(var path: String, var url: String?)

    /**
     * Passed in the launching intent. writeToParcel and createFromParcel must keep the same field
     * order: four strings and two ints in the declared sequence. The strings are non-null in this
     * type, so the reader asserts them with !!.
     */
    data class FeedbackAppInfo(
        var pkgName: String,
        var appName: String,
        var versionCode: Int,
        var versionName: String,
        var channelId: String,
        var appchannel: Int,
        var appDesc: String
    ):Parcelable {
        companion object CREATOR : Parcelable.Creator<FeedbackAppInfo> {
            override fun createFromParcel(parcel: Parcel): FeedbackAppInfo {
                return FeedbackAppInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FeedbackAppInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pkgName)
            parcel.writeString(appName)
            parcel.writeInt(versionCode)
            parcel.writeString(versionName)
            parcel.writeString(channelId)
            parcel.writeInt(appchannel)
            parcel.writeString(appDesc)
        }
    }

    companion object {
        private val TAG: String = "FeedbackActivity"
        const val HOST: String = "feedback"

        /**
         * The intent extra key under which the launching side must put a FeedbackAppInfo for
         * initData to read.
         */
        const val KEY_FEEDBACK_APP_INFO = "feedback_appinfo"
    }
}
