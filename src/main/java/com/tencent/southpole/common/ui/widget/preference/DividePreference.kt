/*
 * A divider row that reads title and key from south_setting_style the same way the button row
 * does. Its view is the divide layout, forced to full width and one pixel tall. Binding puts no
 * data into it, so the title is only reachable through title_2.
 */
package com.tencent.southpole.common.ui.widget.preference

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.southpole.widgets.R

class DividePreference @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?=null,
    defStyle: Int=0
) : Preference(context,attrs,defStyle) {

    private val title: String?

    val title_2:String?
            get() {
                return title
            }


    init{
        val mainAttributes =context?.obtainStyledAttributes(attrs,
            R.styleable.south_setting_style
        )
        title = mainAttributes?.getString(R.styleable.south_setting_style_title)
        super.setKey(mainAttributes?.getString(R.styleable.south_setting_style_key))
        mainAttributes?.recycle()
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.south_divide_preference, null)
        // Inflated without a parent, the view carries no layout params of its own, so these set it
        // to match the parent's width and be exactly 1 px high.
        view.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1)
        return view
    }

    /**
     * Nothing is bound, so the stored title never appears in the divider view.
     */
    override fun onBindView(view: View) {

    }

    fun dpToPx(dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // The result is truncated toward zero, so 1 dp at density 1.5 gives 1 px, not 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(),displayMetrics).toInt()
    }

    companion object {
        const val TAG = "ButtonPreference"
    }
}
