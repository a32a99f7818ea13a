/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists, where index i
 * in each list belongs to the same page. Pages are only appended through addFragment. Titles can
 * later be replaced either by position or by matching a fragment's class name.
 */
package com.tencent.southpole.appstore.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "RankPagerAdapter";
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> listTitle;

    public RankPagerAdapter(FragmentManager fm, Context context) {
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
     * A position past the end or an empty title leaves the existing title unchanged.
     */
    public void setListTitle(int pos, String title) {
        if (listTitle.size() > pos) {
            if (!title.isEmpty()) {
                listTitle.set(pos, title);
            }
        }
    }

    /**
     * Compares the class simple name case-insensitively and renames every matching page; no
     * empty-title check is made here.
     */
    public void setListTitle(String pageName, String title) {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (pageName.equalsIgnoreCase(fragmentList.get(i).getClass().getSimpleName())) {
                listTitle.set(i, title);
            }
        }
    }
}
