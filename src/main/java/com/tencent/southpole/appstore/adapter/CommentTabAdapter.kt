/*
 * Feeds a RecyclerView for a comments tab: a rating header row, built from a RatingInfo normally
 * kept at index 0, followed by one row per SpCommentDetail. The host fills rows through
 * setDataList, addDataList and updateRasterItem. setCommentState and setAtmosphereInfo only store
 * a flag and a colour scheme that later binds read, so they take effect on the next bind. Binding
 * picks the holder from the element's class and recolours rows when an atmosphere is set. Tapping
 * a like icon sends a like request, and the server's answer is remembered per comment id so it
 * survives rebinding.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.databinding.CommentItemBinding
import com.tencent.southpole.appstore.databinding.RastarItemBinding
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.RatingInfo
import jce.southpole.SendCommentLikeReq
import jce.southpole.SendCommentLikeRespBody
import jce.southpole.SpCommentDetail

/**
 * The three callbacks are handed to the data-binding layouts. openCommentingCB goes to the
 * header's comment button and openCallback goes to each comment row.
 */
class CommentTabAdapter(
    private val context: Context,
    private val openCallback: OpenCallback,
    private val openCommentingCB: OpenCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed rows: RatingInfo elements become header rows and SpCommentDetail elements become
     * comment rows.
     */
    private val data: ArrayList<Any> = ArrayList()
    /**
     * Keyed by commentId, holding the liked state the server returned after a toggle in this
     * session. Entries are not removed by setDataList, so they keep overriding reloaded comments.
     */
    private val commentsLikedMap = HashMap<String, Boolean>()
    /**
     * Stays null until setAtmosphereInfo is called. While it is null, binding leaves the layout's
     * own colours in place.
     */
    private var mAtmosphereInfo: DetailAtmosphereInfo? = null
    /**
     * Read only when the header binds. True hides the comment button and shows the
     * already-commented label.
     */
    private var isCommented = false

    fun setDataList(arrayList: ArrayList<Any>) {
        data.clear()
        data.addAll(arrayList)
        // Index 0 is notified on its own before the full refresh, so the header slot is flagged as
        // changed either way.
        notifyItemChanged(0)
        notifyDataSetChanged()
    }

    /**
     * Appends a further page of comments after the current rows. For example, with 11 rows (header
     * plus 10 comments) and 10 new comments, rows 11 to 20 are reported as inserted.
     */
    fun addDataList(data: List<SpCommentDetail>) {
        val indexPos = this.data.size
        this.data.addAll(data)
        notifyItemChanged(0)
        notifyItemRangeInserted(indexPos, data.size)

    }

    /**
     * Swaps in a new rating header only when a row 0 exists. On an empty list nothing happens, so
     * the header cannot be created this way.
     */
    fun updateRasterItem(item: RatingInfo) {
        if (data.size > 0) {
            data.set(0, item)
            notifyItemChanged(0)
        }

    }

    fun setCommentState(isCommented: Boolean) {
        this.isCommented = isCommented
    }

    /**
     * Chooses the view type from the element's runtime class. Any element that is not a RatingInfo
     * is given the comment type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data.isNotEmpty() && data[position] is RatingInfo -> {
                TYPE_RASTAR
            }
            data.isNotEmpty() && data[position] is SpCommentDetail -> {
                TYPE_COMMENT
            }
            else -> { TYPE_COMMENT }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_RASTAR) {
            val binding: RastarItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.rastar_item,
                viewGroup,
                false
            )
            return RaStarViewHolder(
                binding
            )
        } else {
            val binding: CommentItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.comment_item,
                viewGroup,
                false
            )
            return CommentViewHolder(
                binding
            )
        }
    }

    /**
     * Binding needs context to be a LifecycleOwner so the header's LiveData-backed bindings can
     * observe. A context of any other type fails the cast.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is RaStarViewHolder) {
            val appRating: RatingInfo = data[i] as RatingInfo
            viewHolder.rastarItemBinding.appRating = appRating
            viewHolder.rastarItemBinding.lifecycleOwner = context as LifecycleOwner

            viewHolder.rastarItemBinding.commentingCallback = openCommentingCB
            if (isCommented) {
                showCommentButton(viewHolder, false)
            } else {
                showCommentButton(viewHolder, true)
            }

            // When templateId is 0, fixed palette colours are used and only the count takes the
            // atmosphere's description colour. For any other template, heading and description
            // colours come from the atmosphere, with a light button background.
            if (mAtmosphereInfo != null) {
                if (mAtmosphereInfo!!.templateId == 0) {
                    viewHolder.rastarItemBinding.score.setTextColor(context.getColor(R.color.c_base_2))
                    viewHolder.rastarItemBinding.count.setTextColor(mAtmosphereInfo!!.descTextColor)
                    viewHolder.rastarItemBinding.commented.setTextColor(context.getColor(R.color.c_base_1))
                    viewHolder.rastarItemBinding.btnCommentText.setTextColor(context.getColor(R.color.c_base_1))
                    viewHolder.rastarItemBinding.btnComment.setBackgroundResource(R.drawable.btn_background_base3)
                } else {
                    viewHolder.rastarItemBinding.score.setTextColor(mAtmosphereInfo!!.headingTextColor)
                    viewHolder.rastarItemBinding.count.setTextColor(mAtmosphereInfo!!.descTextColor)
                    viewHolder.rastarItemBinding.commented.setTextColor(mAtmosphereInfo!!.headingTextColor)
                    viewHolder.rastarItemBinding.btnCommentText.setTextColor(mAtmosphereInfo!!.headingTextColor)
                    viewHolder.rastarItemBinding.btnComment.setBackgroundResource(R.drawable.btn_background_light3)
                }
            }
        } else if (viewHolder is CommentViewHolder) {
            val commentDetail: SpCommentDetail = data.get(i) as SpCommentDetail
            viewHolder.commentItemBinding.commentDetail = commentDetail
            viewHolder.commentItemBinding.callback = openCallback
            // The badge shows only when isExcellentComment is exactly 1. It is explicitly hidden
            // otherwise so a recycled row does not keep a previous comment's badge.
            if (commentDetail.isExcellentComment == 1) {
                viewHolder.commentItemBinding.brilliant.visibility = View.VISIBLE
            } else {
                viewHolder.commentItemBinding.brilliant.visibility = View.GONE
            }
            // A toggle in this session, kept in commentsLikedMap, overrides the loaded liked flag.
            setFavorButtonImage(viewHolder, commentsLikedMap[commentDetail.commentId] ?: commentDetail.liked)
            // Liking requires a signed-in account, meaning the current account's value is
            // non-null. Otherwise a login prompt toast is shown and no request is sent.
            viewHolder.commentItemBinding.favour.setOnClickListener {
                if (AccountRepository.getInstance().currentAccount.value != null) {
                    likeComment(commentDetail, viewHolder)
                } else {
                    ToastUtils.showLongToast("登录后可点赞评论，请先登录")
                }
            }

            if (mAtmosphereInfo != null) {
                viewHolder.commentItemBinding.brand.setTextColor(mAtmosphereInfo!!.descTextColor)
                viewHolder.commentItemBinding.comment.setTextColor(mAtmosphereInfo!!.headingTextColor)
                viewHolder.commentItemBinding.createTime.setTextColor(mAtmosphereInfo!!.descTextColor)
                viewHolder.commentItemBinding.favourCount.setTextColor(mAtmosphereInfo!!.descTextColor)

                if (mAtmosphereInfo!!.templateId == 0) {
                    // mutate() gives this badge its own drawable state, so tinting it does not
                    // spread to other views that share the same background drawable.
                    viewHolder.commentItemBinding.brilliant.getBackground().mutate().setTint(ContextCompat.getColor(context, R.color.c_gray_1))
                } else {
                    viewHolder.commentItemBinding.brilliant.getBackground().mutate().setTint(ContextCompat.getColor(context, R.color.c_light_3))
                }

            }
        }
    }

    /**
     * The request asks for the opposite of the current state. Example: a comment loaded with
     * liked=false first requests true. If the server answers liked=true, the map stores true, and
     * the next tap requests false even though the comment object still says false.
     */
    private fun likeComment(commentDetail: SpCommentDetail, commentViewHolder: CommentViewHolder) {
        val intend = !commentDetail.liked
        // A previous toggle in this session overrides the state the comment was loaded with
        val finalIntend = if (commentsLikedMap.containsKey(commentDetail.commentId)) {
            commentsLikedMap.get(commentDetail.commentId) != true
        } else {
            intend
        }

        // The response is observed with the host activity as owner, so context must be a
        // FragmentActivity. On success, the count text, the comment's likeCount, the map and the
        // icon all follow the server's values rather than the requested one.
        ApiRepository.appStoreService.sendCommentLike(
            SendCommentLikeReq(
                commentDetail.commentId,
                finalIntend
            )
        ).observe((context as FragmentActivity) as LifecycleOwner) { response ->
            Log.d("CommentTabFragment", "SendCommentLikeResp")
            when (response) {
                is ApiSuccessResponse -> {
                    val resp = (response).body as SendCommentLikeRespBody
                    commentViewHolder.commentItemBinding.favourCount.text = NumberUtils.favorCountFormat(resp.likeCount)
                    // The row's binding reads the count from the comment when it is bound again.
                    commentDetail.likeCount = resp.likeCount
                    commentsLikedMap.put(commentDetail.commentId, resp.liked)
                    setFavorButtonImage(commentViewHolder, resp.liked)

                }
                is ApiErrorResponse -> {
                    val msg = "SendCommentLikeResp ApiErrorResponse " + (response).errorCode + ", msg: " + (response).errorMessage
                    Log.w("CommentTabFragment", msg)
                }
                else -> {}
            }

        }
    }

    /**
     * With templateId 0, the plain icons are used and tinted with palette colours. When no
     * atmosphere is set, templateId compares as not equal to 0, so the atmosphere icons are used.
     * The unliked atmosphere icon is given no tint.
     */
    private fun setFavorButtonImage(commentViewHolder: CommentViewHolder, liked: Boolean) {
        if (mAtmosphereInfo?.templateId == 0) {
            if (liked) {
                commentViewHolder.commentItemBinding.favour.setImageResource(R.drawable.icon_like_selected)
                commentViewHolder.commentItemBinding.favour.getDrawable().setTint(ContextCompat.getColor(context, R.color.c_base_1))
            } else {
                commentViewHolder.commentItemBinding.favour.setImageResource(R.drawable.icon_like_default)
                commentViewHolder.commentItemBinding.favour.getDrawable().setTint(ContextCompat.getColor(context, R.color.c_black_3))
            }
        } else {
            if (liked) {
                commentViewHolder.commentItemBinding.favour.setImageResource(R.drawable.icon_like_selected_atmophere)
                commentViewHolder.commentItemBinding.favour.getDrawable().setTint(ContextCompat.getColor(context, R.color.c_light_1))
            } else {
                commentViewHolder.commentItemBinding.favour.setImageResource(R.drawable.icon_like_default_atmophere)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only stores the scheme; rows already on screen keep their colours until they are bound
     * again.
     */
    fun setAtmosphereInfo(atmosphereInfo: DetailAtmosphereInfo) {
        this.mAtmosphereInfo = atmosphereInfo
    }

    /**
     * Keeps the generated binding so onBindViewHolder and likeComment can reach the row's views.
     */
    inner class CommentViewHolder(commentItemBinding: CommentItemBinding) : RecyclerView.ViewHolder(commentItemBinding.getRoot()) {
        var commentItemBinding: CommentItemBinding
        init {
            this.commentItemBinding = commentItemBinding;
        }
    }

    /**
     * Keeps the header's generated binding for onBindViewHolder and showCommentButton.
     */
    inner class RaStarViewHolder(rastarItemBinding: RastarItemBinding) : RecyclerView.ViewHolder(rastarItemBinding.getRoot()) {
        var rastarItemBinding: RastarItemBinding
        init {
            this.rastarItemBinding = rastarItemBinding;
        }
    }

    /**
     * show=true displays the comment button and hides the commented label; show=false does the
     * reverse, so exactly one of the two is visible.
     */
    private fun showCommentButton(raStarViewHolder: RaStarViewHolder?, show: Boolean) {
        if (raStarViewHolder == null || raStarViewHolder.rastarItemBinding == null) {
            Log.w("CommentTabFragment", "showCommentButton para invalid.")
            return
        }

        if (show) {
            raStarViewHolder.rastarItemBinding.commented.visibility = View.GONE
            raStarViewHolder.rastarItemBinding.btnComment.visibility = View.VISIBLE
        } else {
            raStarViewHolder.rastarItemBinding.commented.visibility = View.VISIBLE
            raStarViewHolder.rastarItemBinding.btnComment.visibility = View.GONE
        }
    }

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private val TYPE_RASTAR = 1
        private val TYPE_COMMENT = 2
    }
}
