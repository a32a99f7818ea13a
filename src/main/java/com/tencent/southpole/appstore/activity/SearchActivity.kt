/*
 * Hosts a single SearchFragment and turns the launching intent's extras into that fragment's
 * arguments bundle. The query comes from KEY_SEARCH when that key is present, and otherwise from
 * KEY_SEARCH_OPEN. The hint word, hot-word type and entry source are normalised before they are
 * copied across, and back presses are handed on to the fragment.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.fragment.SearchFragment
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.log.Log

class SearchActivity : BaseActivity() {

    private lateinit var searchFragment: SearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        searchFragment = SearchFragment()

        // A present KEY_SEARCH extra wins even when its value is null, because KEY_SEARCH_OPEN is
        // read only when the KEY_SEARCH key is absent.
        val key: String? =
                if (intent.hasExtra(KEY_SEARCH)) {
                    intent.getStringExtra(KEY_SEARCH)
                } else {
                    intent.getStringExtra(KEY_SEARCH_OPEN)
                }

        val hotWord = if (intent.hasExtra(KEY_HOT_TINT)) {
            intent.getStringExtra(KEY_HOT_TINT)
        } else {
            ""
        }

        // The type can arrive as a String or an Int. For example, "2" parses to 2, while a
        // non-numeric string makes parseInt throw NumberFormatException. Any other type falls back
        // to TYPE_ALL.
        val hotTypeObj = intent.extras?.get(KEY_HOT_TYPE) ?: HotWordType.TYPE_ALL
        val hotType = when (hotTypeObj) {
            is String -> Integer.parseInt(hotTypeObj)
            is Int -> hotTypeObj
            else -> HotWordType.TYPE_ALL
        }

        val bundle = Bundle()
        // A null or empty query or hint word is left out of the bundle instead of being stored
        // empty, but the hot type and the source are always written.
        if (!key.isNullOrEmpty()) {
            bundle.putString(KEY_SEARCH, key)
        }
        if (!hotWord.isNullOrEmpty()) {
            bundle.putSerializable(KEY_HOT_TINT, hotWord)
        }
        bundle.putInt(KEY_HOT_TYPE, hotType)

        var source = intent.getStringExtra(KEY_ENTRY_SOURCE)
        if (source == null) {
            source = ""
        }
        bundle.putString(KEY_ENTRY_SOURCE, source)
        Log.d("search33", "type = $hotType , source = $source")
        searchFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.container, searchFragment).commit()
    }

    override fun setTheme() {
        setTheme(R.style.ThemeNoAnimationTencent)
    }

    /**
     * super.onBackPressed is not called, so whether the activity closes is left to the fragment's
     * onBackPressed.
     */
    override fun onBackPressed() {
        searchFragment.onBackPressed()
    }

    companion object {
        const val HOST = "search"
        const val KEY_SEARCH = "key"
        const val KEY_SEARCH_OPEN = "q"
        const val KEY_HOT_TINT = "hot_word"
        const val KEY_HOT_TYPE = "hot_type"
        const val KEY_ENTRY_SOURCE = "enter_source"
    }
}
