/*
 * Pager adapter that keeps fragments and tab titles in two parallel lists indexed by page. Each
 * add writes to both lists at the same index so they stay aligned. Pages can be appended or
 * inserted at a given index, and titles replaced by position or by the fragment's class name.
 */
package com.tencent.southpole.appstore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "TopPagerAdapter";
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> listTitle;

    public TopPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentList = new ArrayList<>();
        this.listTitle = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        listTitle.add(title);
    }

    /**
     * Inserting shifts every later page and title up by one; an index above the current count
     * makes the first List.add throw before either list changes.
     */
    public void addFragment(Fragment fragment, String title, int index) {
        fragmentList.add(index, fragment);
        listTitle.add(index, title);
    }

    /**
     * Out-of-range positions and empty titles leave the current title in place.
     */
    public void setListTitle(int pos, String title) {
        if (listTitle.size() > pos) {
            if (!title.isEmpty()) {
                listTitle.set(pos, title);
            }
        }
    }

    /**
     * Matches the class simple name case-insensitively and renames every matching page, whatever
     * the title's content.
     */
    public void setListTitle(String pageName, String title) {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (pageName.equalsIgnoreCase(fragmentList.get(i).getClass().getSimpleName())) {
                listTitle.set(i, title);
            }
        }
    }
}
