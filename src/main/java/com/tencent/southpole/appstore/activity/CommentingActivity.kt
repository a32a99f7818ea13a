/*
 * Lets the user rate an app and write a short comment, sends both to the app store service, and
 * closes with a result code. onCreate reads the package name, builds the views and moves state
 * from INIT to EDIT. The rating bar and the text watcher keep the submit button enabled only while
 * a rating above zero and some text both exist. A submit in EDIT with a network connection moves
 * state to SUBMIT and observes the send call, whose outcome moves state to COMMENTED or back to
 * EDIT. The back key, the back button and the response paths all leave through finishForResult,
 * each with its own code.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.edittext.CustomEditText

import jce.southpole.SendCommentReq

class CommentingActivity : BaseActivity() {
    /**
     * Each comment passes through these states: INIT until initData runs, EDIT while input is
     * accepted and submit may fire, SUBMIT while a request is pending, and COMMENTED after
     * success, when further clicks are ignored.
     */
    enum class CommentState {
        INIT,
        EDIT,
        SUBMIT,
        COMMENTED
    }

    companion object {
        val TAG = "CommentingActivity"
    }

    /**
     * Result code used when the server answers with error code 102, which is the same number.
     */
    private val ACTIVITY_RESULT_CODE_FAIL : Int = 102
    private var ACTIVITY_RESULT_CODE_SUCCESS : Int = 0
    /**
     * Both back codes are based on RESULT_FIRST_USER, so the caller can tell the back key
     * (RESULT_FIRST_USER) from the action bar back button (RESULT_FIRST_USER + 1).
     */
    private val ACTIVITY_RESULT_CODE_BACK_KEY : Int = RESULT_FIRST_USER
    private val ACTIVITY_RESULT_CODE_BACK_BUTTON : Int = RESULT_FIRST_USER + 1

    private var state = CommentState.INIT

    /**
     * Longest comment kept; onTextChanged cuts anything longer down to this many characters.
     */
    private val MAX_INPUT_TEXT_SIZE = 100
    /**
     * Whole-number rating, also used as the index into RATINT_TIPS.
     */
    private var ratingScore: Int = 0
    /**
     * Six hint texts indexed by ratingScore: index 0 for no rating, then one for each star count
     * from 1 to 5.
     */
    val RATINT_TIPS = arrayOf("您的评价会让我们做的更好", "\"差评，不能忍\"", "\"差评，不懂我\"", "\"中评，加把劲\"", "\"好评，棒棒哒\"", "\"好评，非常赞\"")
    /**
     * Filled from the launching intent's "pkgName" extra and sent as the first field of
     * SendCommentReq.
     */
    private var appName = ""
    /**
     * Copy of the input field's text, refreshed in afterTextChanged and sent on submit.
     */
    private var commentContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        // The layout must be set before initView, which finds its views by id.
        setContentView(R.layout.commenting_layout)
        initData()
        initView()
    }

    override fun setTheme() {
        setTheme(R.style.ThemeNoAnimationTencent)
    }

    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed")
        // The back key reports its own result code instead of the default cancel.
        finishForResult(ACTIVITY_RESULT_CODE_BACK_KEY)
    }

    private fun finishForResult(resultCode: Int) {
        Log.d(TAG, "finishForResult")
        // Every exit path attaches the same "result" extra; only the result code differs.
        setResult(resultCode, Intent().putExtra("result", "tester"))
        finish()
    }

    private fun initData() {
        // If the extra is missing, the name falls back to empty and is still sent with the
        // comment.
        appName = intent.getStringExtra("pkgName") ?: ""
        Log.d(TAG, "initData appName: $appName")
        // Moving to EDIT here lets the submit listener accept its first click.
        this.state = CommentState.EDIT
    }

    private fun initView() {
        setActionBar()

        setInputView()

        // With no rating and empty text, the button starts disabled.
        setSubmitButtonState()

        findViewById<AndRatingBar>(R.id.rating_bar).setOnRatingChangeListener { ratingBar, rating, fromUser ->
            Log.d(TAG, "onRatingChanged $rating")
            // The button state is read from the bar's own rating, so calling this before
            // ratingScore is updated still gives the right result.
            setSubmitButtonState()
            // Fractions are truncated: a rating of 3.5 gives 3 and selects RATINT_TIPS[3].
            ratingScore = rating.toInt()
            val tips = findViewById<TextView>(R.id.tips)
            tips.text = RATINT_TIPS[ratingScore]
        }
    }

    private fun setInputView() {
        findViewById<CustomEditText>(R.id.input).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The IME next action is consumed with a toast and does not submit; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ToastUtils.showShortToast("发表评论")
                    return true
                }
                return false
            }
        });

        findViewById<CustomEditText>(R.id.input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d(TAG, "beforeTextChanged ${s?.length} p2:$count p3:$after")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d(TAG, "onTextChanged ${s?.length} p2:$before p3:$count")
                val text: Editable? = findViewById<CustomEditText>(R.id.input).text
                // Blank text counts as length 0, so input made only of whitespace never triggers
                // the limit.
                val length = if (s.isNullOrBlank()) 0 else s.length

                // Over the limit, the text is cut back to its first 100 characters and the cursor
                // is restored. For example, pasting 5 characters after 98 gives 103, which is cut
                // to 100, and the old cursor at 103 is clamped to 100. setText fires this watcher
                // again, but the second pass sees 100 and stops.
                if (length > MAX_INPUT_TEXT_SIZE) {
                    ToastUtils.showShortToast("超出字数限制!")
                    val selEndIndex = Selection.getSelectionEnd(text)
                    val str: String? = s?.subSequence(0, MAX_INPUT_TEXT_SIZE)?.toString()
                    findViewById<CustomEditText>(R.id.input).setText(str)
                    val newText: Editable? = findViewById<CustomEditText>(R.id.input).text

                    //新字符串的长度
                    val newLen = if (newText.isNullOrEmpty()) 0 else newText.length
                    //旧光标位置超过字符串长度
                    val finalSelEndIndex = if(selEndIndex > newLen) newLen else selEndIndex
                    Selection.setSelection(newText, finalSelEndIndex)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads from the field rather than from s, so the copy always matches what would
                // be submitted.
                commentContent = findViewById<CustomEditText>(R.id.input).text.toString()
                setSubmitButtonState()
                Log.d(TAG, "afterTextChanged editable: ${commentContent.length} txet: $commentContent")
            }
        });

        //Android M后禁用文本选择菜单
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With long-click off and a callback that refuses to create an action mode, no
            // selection menu can appear.
            findViewById<CustomEditText>(R.id.input).setLongClickable(false)
            findViewById<CustomEditText>(R.id.input).setCustomSelectionActionModeCallback(ActionModeCallbackInterceptor())
        }
    }

    private fun setSubmitButtonState() {
        // The button is enabled only when the rating is positive and the text is non-empty; if the
        // action bar is not found, the update is skipped.
        if (findViewById<AndRatingBar>(R.id.rating_bar).rating <= 0 || findViewById<CustomEditText>(R.id.input).text.isNullOrEmpty()) {
            findViewById<CustomActionBar>(R.id.action_bar)?.setRightButtonEnable(false)
        } else {
            findViewById<CustomActionBar>(R.id.action_bar)?.setRightButtonEnable(true)
        }
    }

    private fun setActionBar() {
        findViewById<CustomActionBar>(R.id.action_bar)?.setCustomActionBarBackground(resources.getColor(R.color.C1_D))
        findViewById<CustomActionBar>(R.id.action_bar)?.setActionBarTitle("写评论")
        findViewById<CustomActionBar>(R.id.action_bar)?.showTitle(true)

        findViewById<CustomActionBar>(R.id.action_bar)?.setRightButtonText("提交")
        findViewById<CustomActionBar>(R.id.action_bar)?.setRightButtonListener( View.OnClickListener {
            Log.d(TAG, "RightButtonListener. state = $state")
            // Only one request at a time: clicks during SUBMIT or after COMMENTED are ignored.
            if(state != CommentState.EDIT) {
                Log.w(TAG, "RightButtonListener: state invalid.")
                return@OnClickListener
            }

            // An offline click leaves state at EDIT so the user can retry.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShortToastSafe("您还未连接网络，请联网后提交")
                return@OnClickListener
            }
            // State changes before the request, so a second tap during the call is rejected.
            state = CommentState.SUBMIT
            // Sends the package name, the whole-number rating and the text, then branches on the
            // type of the response.
            ApiRepository.getAppStoreService()
                    .sendComment(SendCommentReq(appName, ratingScore, commentContent))
                    .observe(this, { response ->
                        when(response){
                            is ApiSuccessResponse -> {
                                Log.d(TAG, "sendCommentResp success.")
                                state = CommentState.COMMENTED
                                ToastUtils.showShortToastSafe("评论提交成功")
                                // Finishing waits one second so the success toast is visible
                                // before the screen closes.
                                Handler().postDelayed({
                                    finishForResult(ACTIVITY_RESULT_CODE_SUCCESS)
                                }, 1000)
                            }
                            is ApiErrorResponse -> {
                                Log.d(TAG, "sendCommentResp error. ret=${response.errorCode}, msg=${response.errorMessage}")
                                // Any error returns to EDIT so the user can edit and resubmit;
                                // codes not listed below are only logged.
                                state = CommentState.EDIT
                                when(response.errorCode) {
                                    101 -> ToastUtils.showShortToastSafe("内容含敏感词，请修改后再提交!")
                                    102 -> {
                                        ToastUtils.showShortToastSafe("您已评论过，请勿重复评论！")
                                        // Unlike the other errors, this code closes the screen
                                        // with the fail result after one second instead of
                                        // allowing a retry.
                                        Handler().postDelayed({
                                            finishForResult(ACTIVITY_RESULT_CODE_FAIL)
                                        }, 1000)
                                    }
                                    SPErrorCode.RC_UNAUTHORIZED,SPErrorCode.RC_NOT_LOGIN,SPErrorCode.RC_INVALID_ACCESS_TOKEN -> {
                                        ToastUtils.showShortToastSafe("登录已失效，请重新登录!")
                                        // Auth errors leave the screen open and pass the expired
                                        // session to the account repository.
                                        AccountRepository.getInstance().handleAuthExpired(this)
                                    }
                                }
                            }
                            else -> {
                                // A response that is neither success nor error returns to EDIT
                                // without a toast.
                                Log.w(TAG, "sendCommentResp empty.")
                                state = CommentState.EDIT
                            }
                        }
                    })
        })

        findViewById<CustomActionBar>(R.id.action_bar)?.setBackButtonListener( View.OnClickListener {
            // Hides the soft keyboard tied to the input's window before finishing with the
            // back-button code.
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<CustomEditText>(R.id.input).windowToken, 0)
            finishForResult(ACTIVITY_RESULT_CODE_BACK_BUTTON)
        })
    }

    /**
     * Because onCreateActionMode returns false, the selection action mode is aborted and no menu
     * is shown.
     */
    private class ActionModeCallbackInterceptor : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}
