/*
 * A preference row that inflates a fixed button layout and shows a title in its TextView with id
 * title. Title and key are read once in the constructor from the south_setting_style attributes.
 * onCreateView inflates the layout with no parent, and onBindView writes the stored title into it
 * on each bind.
 */
package com.tencent.southpole.common.ui.widget.preference

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.southpole.widgets.R

class ButtonPreference @JvmOverloads constructor(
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
        // With a null context no attributes are read, so title and key both stay null.
        val mainAttributes =context?.obtainStyledAttributes(attrs,
            R.styleable.south_setting_style
        )
        title = mainAttributes?.getString(R.styleable.south_setting_style_title)
        // The key comes from the custom key attribute and is handed to Preference, which uses it
        // for storage and lookup.
        super.setKey(mainAttributes?.getString(R.styleable.south_setting_style_key))
        mainAttributes?.recycle()
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.south_button_preference, null)
    }

    override fun onBindView(view: View) {
        (view.findViewById<TextView>(R.id.title))?.text=title
    }

    fun dpToPx(dp: Int): Int {
        // Converts dp to pixels using screen density, dropping fractions; for example, 8 dp at
        // density 2.0 gives 16 px.
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(),displayMetrics).toInt()
    }

    companion object {
        const val TAG = "ButtonPreference"
    }
}
