/*
 * A settings row that shows a title, an optional summary, an optional arrow icon and an optional
 * explain line. Title, key, summary, arrow flag and layout id are read once in the constructor.
 * onCreateView inflates the chosen layout, and onBindView looks up the child views and shows or
 * hides each one from that stored state. The explain line is changed at runtime through
 * setExpendText, which stores the text and calls notifyChanged so the row is bound again.
 */
package com.tencent.southpole.common.ui.widget.preference

import android.content.Context
import android.preference.Preference
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.R

class SouthNextPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle: Int=0
) : Preference(context,attrs,defStyle) {

    private val mTitletext:String?
    private val mKey:String?
    private val mHasArraw:Boolean
    private val mSummaryText:String?
    private val layoutId :Int


    init {
        val mainAttributes=context.obtainStyledAttributes(attrs, R.styleable.south_setting_style)
        mTitletext = mainAttributes.getString(R.styleable.south_setting_style_title)
        mKey=mainAttributes.getString(R.styleable.south_setting_style_key)
        mHasArraw=mainAttributes.getBoolean(R.styleable.south_setting_style_hasArraw, false)
        Log.d(TAG,"mHasArraw:$mHasArraw (SouthNextPreference.kt:40)")
        mSummaryText=mainAttributes.getString(R.styleable.south_setting_style_summary)
        // The layoutid attribute lets a caller swap the row layout, falling back to
        // south_next_preference. Any replacement must still contain title, next_im and explain
        // views, because onBindView casts them with as and would throw on null.
        layoutId = mainAttributes.getResourceId(R.styleable.south_setting_style_layoutid, R.layout.south_next_preference)
        super.setKey(mKey)
        mainAttributes.recycle()
    }

    override fun onCreateView(parent: ViewGroup): View {
        // The view is inflated against parent for its layout params but not attached, since
        // attachToRoot is false.
        return LayoutInflater.from(context).inflate(layoutId!!, parent,false)
    }

    //to get title
    fun getSobTitle():String? {
        return mTitletext
    }

    private var mTitleView:TextView?=null
    private var mSummaryView:TextView?=null

    private var imageView: ImageView? =null

    private var mExplainView:TextView?=null
    private var mExplainText:String?=null


    override fun onBindView(view: View) {
        mTitleView=view.findViewById<View>(R.id.title) as TextView
        mSummaryView=view.findViewById(R.id.summary)
        imageView=view.findViewById<View>(R.id.next_im) as ImageView
        mExplainView=view.findViewById<View>(R.id.explain) as TextView

        // An empty or null title hides the TextView rather than leaving a blank line; the summary
        // below follows the same rule.
        if (mTitleView!=null){
            if (!TextUtils.isEmpty(mTitletext)){
                mTitleView?.text=mTitletext
                mTitleView?.visibility= View.VISIBLE
            }else{
                mTitleView?.visibility= View.GONE
            }
        }
        if (mSummaryView!=null){
            if (!TextUtils.isEmpty(mSummaryText)){
                mSummaryView?.text=mSummaryText
                mSummaryView?.visibility= View.VISIBLE
            }else{
                mSummaryView?.visibility= View.GONE
            }
        }

        // The arrow is shown only when the hasArraw attribute was true; it defaults to false when
        // the attribute is absent.
        if (!mHasArraw!!){
            imageView?.visibility= View.GONE
        }else{
            imageView?.visibility= View.VISIBLE
        }

        // The explain view is touched only once non-empty text has been set. With empty text its
        // visibility stays as the layout defines it.
        if(!TextUtils.isEmpty(mExplainText)){
            if(mExplainView!=null){
                mExplainView?.visibility= View.VISIBLE
            }
            if(mExplainView!=null){
                mExplainView?.text=mExplainText
            }
        }

    }

    /**
     * notifyChanged makes the framework rebind the row, so the new text reaches the view through
     * onBindView.
     */
    fun setExpendText(text:String?){
        mExplainText=text
        notifyChanged()
    }


    fun dpToPx(dp: Int): Int {
        val displayMetrics = this.context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(),displayMetrics).toInt()
    }

    companion object {
        private const val TAG = "SouthNextPreference"
    }
}
