/*
 * A switch row built on SwitchPreference with its own layout, showing a title, an optional summary
 * and a Switch whose on/off labels come from south_setting_style. onBindView lets SwitchPreference
 * bind first, then fills in title and summary, syncs the south_switch view to isChecked and
 * attaches the inner Listener. The Listener routes each user toggle through callChangeListener. A
 * rejected change flips the switch back, and an accepted one is stored through isChecked.
 */
package com.tencent.southpole.common.ui.widget.preference

import android.content.Context
import android.preference.SwitchPreference
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import com.tencent.southpole.widgets.R

class SouthSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle: Int=0
) : SwitchPreference(context,attrs,defStyle){

    /**
     * A single listener instance is reused across every bind.
     */
    private val mListener:Listener= Listener()
    private val mTitletext:String?
    private val mKey:String?
    private val mSummaryText:String?



    private val switchOn:String?

    private val switchOff:String?


    private var mTitleView:TextView?=null
    private var mSummaryView:TextView?=null
    private var mSwitch:Switch?=null

    init {
        val mainAttributes=context.obtainStyledAttributes(attrs, R.styleable.south_setting_style)
        mTitletext = mainAttributes.getString(R.styleable.south_setting_style_title)
        mKey=mainAttributes.getString(R.styleable.south_setting_style_key)
        mSummaryText=mainAttributes.getString(R.styleable.south_setting_style_summary)
        switchOn=mainAttributes.getString(R.styleable.south_setting_style_switchTextOn)
        switchOff=mainAttributes.getString(R.styleable.south_setting_style_switchTextOff)

        super.setKey(mKey)
        mainAttributes.recycle()
    }



    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.south_switch_preference, parent,false)
    }

    override fun onBindView(view: View) {
        // super runs first, so the base SwitchPreference binding happens before this class sets
        // title, summary and switch state.
        super.onBindView(view)
        mTitleView=view.findViewById<View>(R.id.title) as TextView
        mSummaryView=view.findViewById(R.id.summary)
        mSwitch=view.findViewById(R.id.south_switch)

        if (mTitleView!=null){
            if (!TextUtils.isEmpty(mTitletext)){
                mTitleView?.text=mTitletext
                mTitleView?.visibility= View.VISIBLE
            }else{
                mTitleView?.visibility= View.GONE
            }
        }
        // An empty or null summary hides the view instead of leaving a blank line.
        if (mSummaryView!=null){
            if (!TextUtils.isEmpty(mSummaryText)){
                mSummaryView?.text=mSummaryText
                mSummaryView?.visibility= View.VISIBLE
            }else{
                mSummaryView?.visibility= View.GONE
            }
        }

        if(mSwitch!=null){
            mSwitch?.textOn=switchOn
            mSwitch?.textOff=switchOff
            mSwitch?.setOnCheckedChangeListener(mListener)

        }

        // The listener is removed before setChecked so that applying the stored state does not
        // fire onCheckedChanged and reach callChangeListener as if the user had toggled. It is
        // attached again afterwards.
        val checkableView=view.findViewById<View>(R.id.south_switch)
        if(checkableView is Checkable) {
            val isSwitch=checkableView is Switch
            if (isSwitch)
                (checkableView as Switch).setOnCheckedChangeListener(null)
            checkableView.setChecked(isChecked)
            if(isSwitch){
                (checkableView as Switch).setTextOn(switchOn)
                checkableView.setTextOff(switchOff)
                checkableView.setOnCheckedChangeListener(mListener)
            }
        }


    }

    fun dpToPx(dp: Int): Int {
        val displayMetrics = this.context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(),displayMetrics).toInt()
    }

    private inner class Listener:CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

            // On a veto the switch is set back, which fires this listener again with the old
            // value. For example, if the user turns it on and the listener returns false, the
            // switch is set off and callChangeListener(false) is asked next.
            if (!callChangeListener(isChecked)){
                buttonView.isChecked = !isChecked
                return
            }
            // Setting isChecked on the preference stores the accepted value under the preference
            // key.
            this@SouthSwitchPreference.isChecked=isChecked
        }
    }






}
