/*
 * Builds one pager page for each sort tag in sortTags. Each page's title is its tag, and its
 * fragment receives the tag in its arguments under the key sort_tag. updatePages replaces the
 * whole tag list and notifies the pager.
 */
package com.tencent.southpole.welfare.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.tencent.southpole.welfare.fragment.GPassGameListTagFragment

class GPassGameListPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    private val sortTags = mutableListOf<String>()

    override fun getItem(position: Int): Fragment {
        return GPassGameListTagFragment().apply {
            arguments = Bundle().apply {
                putString("sort_tag", sortTags[position])
            }
        }
    }

    override fun getCount(): Int {
        return sortTags.size
    }

    override fun getPageTitle(position: Int): CharSequence?{
        return sortTags[position]
    }

    /**
     * A null list clears every page and leaves a count of zero.
     */
    fun updatePages(pages: List<String>?) {
        sortTags.clear()
        pages?.also {
            sortTags.addAll(it)
        }
        notifyDataSetChanged()
    }
}
