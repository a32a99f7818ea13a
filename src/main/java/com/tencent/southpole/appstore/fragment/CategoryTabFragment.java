/*
 * Shows a tab strip over a ViewPager of CategoryListFragment pages, built from category data in an
 * activity-scoped CategoryViewModel LiveData. onCreate reads the mode and AppCategoryIndex from
 * the arguments set by newInstance. onViewCreated then sets the loading flag, installs the pager
 * adapter and tab strip, and starts observing, in that order. In "tab_home" mode each emission
 * yields two fixed tabs backed by "software" and "game" lists. In "tab_chile" mode it yields an
 * "all" tab plus one tab per child of the parent category chosen by getChildCategory2, and then
 * selects getChildCategory3. The title list and the fragment list are shared state that the
 * adapter reads.
 */
package com.tencent.southpole.appstore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.databinding.CategoryTabFragmentBinding;
import com.tencent.southpole.appstore.viewmodel.CategoryViewModel;
import com.tencent.southpole.common.model.vo.AppCategoryIndex;
import com.tencent.southpole.common.ui.base.BaseActivity;
import com.tencent.southpole.common.ui.base.BaseFragment;
import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.common.utils.log.Log;
import com.tencent.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import jce.southpole.AllCategoryData;
import jce.southpole.ChildCategoryInfo;

public class CategoryTabFragment extends BaseFragment {
    private static final String TAG = "CategoryTabFragment";

    private CategoryViewModel mCategoryViewModel;
    private CategoryTabFragmentBinding mCategoryTabFragmentBinding;
    private BaseActivity mActivity;

    /**
     * Pager pages, kept index-aligned with mCategoryTitle; both are cleared and refilled together
     * by the observer.
     */
    private List<CategoryListFragment> mFragmentLists = new ArrayList<>();
    /**
     * Created in onViewCreated before the adapter is installed, because getCount and getPageTitle
     * read it.
     */
    private List<String> mCategoryTitle;

    private String mode;
    private String category;
    private AppCategoryIndex appCategoryIndex;

    private int currentTabIndex = 0;
    /**
     * Gates every loading-layout update; initLoadingViewData sets it from the mode.
     */
    private boolean categoryLiveDataNeedLoading = true;

    /**
     * Selecting a tab jumps the pager straight to that page without a smooth scroll; reselecting
     * only logs.
     */
    private OnTabSelectListener mOnContextClickListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            Log.d(TAG, "onTabSelected " + position);
            mCategoryTabFragmentBinding.appCategoryViewpage.setCurrentItem(position, false);
        }

        @Override
        public void onTabReselect(int position) {
            Log.d(TAG, "onTabReselect " + position);
        }
    };

    /**
     * Stores the mode and index under the keys onCreate reads back.
     */
    public static CategoryTabFragment newInstance(String mode, AppCategoryIndex appCategoryIndex) {
        CategoryTabFragment categoryTabFragment = new CategoryTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_mode", mode);
        bundle.putParcelable("child_category_list_index", appCategoryIndex);
        categoryTabFragment.setArguments(bundle);
        return categoryTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate.");
        mActivity = getHoldingActivity();

        if (getArguments() != null) {
            // When the key is absent the mode falls back to "tab_home".
            mode = getArguments().getString("category_mode", "tab_home");
            appCategoryIndex = getArguments().getParcelable("child_category_list_index");
            Log.d(TAG, "mode: " + mode);

            // category is only filled when an index was passed; otherwise it stays null.
            if (appCategoryIndex != null) {
              category = appCategoryIndex.getCategory();
              Log.d(TAG, "category: " + category);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mCategoryTabFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.category_tab_fragment, container, false);
        Log.d(TAG, "onCreateView.");

        return mCategoryTabFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the holding activity, so fragments of that activity share one ViewModel and
        // the same LiveData.
        mCategoryViewModel = ViewModelProviders.of(getHoldingActivity()).get(CategoryViewModel.class);

        mCategoryTitle = new ArrayList<>();

        // initLoadingViewData must run before observableLiveData reads the flag. The adapter must
        // be installed before the observer calls getAdapter().notifyDataSetChanged().
        initLoadingViewData();
        setupTabCategoryView();
        observableLiveData(mode, appCategoryIndex);
    }


    /**
     * Mode matching ignores case. "tab_home" and "tab_chile" enable the loading layout, and any
     * other mode disables it.
     */
    private void initLoadingViewData() {
        if (mode.equalsIgnoreCase("tab_home")) {
            categoryLiveDataNeedLoading = true;
        } else if (mode.equalsIgnoreCase("tab_chile")) {
            categoryLiveDataNeedLoading = true;
        } else {
            categoryLiveDataNeedLoading = false;
        }
    }

    /**
     * A no-op when the mode does not use the loading layout.
     */
    private void setLoadingViewVisible(NetworkState type) {
        if (categoryLiveDataNeedLoading) {
            mCategoryTabFragmentBinding.loadingLayout.setNetWorkState(type);
        }
    }

    private void setupTabCategoryView() {
        // getCount comes from the title list, while getItem reads the fragment list and returns
        // null when the position is past its end. So the two lists must stay the same length.
        mCategoryTabFragmentBinding.appCategoryViewpage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mCategoryTitle.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                Log.d(TAG,"getItem position: " + position);
                return (position < mFragmentLists.size()) ? mFragmentLists.get(position) : null;
            }

            @Override
            public int getCount() {
                return mCategoryTitle.size();
            }
        });

        // The tab strip takes its tabs from this pager, so it must be attached after the adapter
        // is set.
        mCategoryTabFragmentBinding.tablayout.setViewPager(mCategoryTabFragmentBinding.appCategoryViewpage);
        mCategoryTabFragmentBinding.tablayout.setOnTabSelectListener(mOnContextClickListener);
    }

    private void observableLiveData(String mode, AppCategoryIndex appCategoryIndex) {
        Log.d(TAG,"observableLiveData.");
        // Shows LOADING at once and installs a retry action. The retry shows LOADING again and
        // asks the ViewModel to reload, and the result comes back through the observer below.
        if (categoryLiveDataNeedLoading) {
            setLoadingViewVisible(NetworkState.LOADING);

            mCategoryTabFragmentBinding.loadingLayout.setNetOperation(
                    () -> {
                        setLoadingViewVisible(NetworkState.LOADING);
                        mCategoryViewModel.reloadAppCategoryLiveData();

                    }
            );
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again on the next onViewCreated.
        mCategoryViewModel.getAppCategoryLiveData().observe(getViewLifecycleOwner(), new Observer<AllCategoryData>() {
            @Override
            public void onChanged(AllCategoryData category) {
                // The onChanged parameter named category is the AllCategoryData, not the String
                // field. A null emission shows the no-network state.
                if (null != category) {
                    try {
                        if (mode.equalsIgnoreCase("tab_home")) {
                            // Each emission clears and rebuilds the lists. A repeat emission
                            // therefore replaces the tabs instead of appending duplicates.
                            mFragmentLists.clear();
                            mCategoryTitle.clear();
                            // Titles and fragments are both rebuilt on every emission.
                            mCategoryTitle.add("软件");
                            mCategoryTitle.add("游戏");
                            mFragmentLists.add(0, CategoryListFragment.Companion.newInstance(mode, "software"));
                            mFragmentLists.add(1, CategoryListFragment.Companion.newInstance(mode, "game"));

                            mCategoryTabFragmentBinding.appCategoryViewpage.getAdapter().notifyDataSetChanged();
                            mCategoryTabFragmentBinding.tablayout.notifyDataSetChanged();
                        } else if (mode.equalsIgnoreCase("tab_chile")) {
                            Log.d(TAG, "observableLiveData " + currentTabIndex);
                            List<ChildCategoryInfo> ll;

                            // Any category other than "software" is read from the game list.
                            // getChildCategory2 indexes the parent category; an out-of-range index
                            // throws, and the catch below shows the empty state.
                            if (appCategoryIndex.getCategory().equalsIgnoreCase("software")) {
                                ll = category.softwareCategory.get(appCategoryIndex.getChildCategory2()).childCategoryList;
                            } else {
                                ll = category.gameCategory.get(appCategoryIndex.getChildCategory2()).childCategoryList;
                            }

                            // The lists are cleared only after ll is fetched. If the lookup above
                            // throws, the previous tabs stay in place.
                            mFragmentLists.clear();
                            mCategoryTitle.clear();
                            mCategoryTitle.add("全部");
                            // Tab 0 is "all" with childCategory3 0. Child i goes to tab i + 1, so
                            // three children give four tabs with indexes 0 to 3.
                            mFragmentLists.add(0, generateFragment(mode, "child_category", appCategoryIndex, 0));
                            for (int i = 0; i < ll.size(); i++) {
                                ChildCategoryInfo ccl = ll.get(i);
                                mCategoryTitle.add(ccl.categoryName);
                                mFragmentLists.add(i + 1, generateFragment(mode, "child_category", appCategoryIndex, i + 1));
                            }

                            mCategoryTabFragmentBinding.appCategoryViewpage.getAdapter().notifyDataSetChanged();
                            mCategoryTabFragmentBinding.tablayout.notifyDataSetChanged();

                            // Posted to this thread's looper so the tab strip is set after the
                            // current onChanged returns. The pager itself is moved immediately
                            // below.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "run observableLiveData setScrollPosition");
                                    mCategoryTabFragmentBinding.tablayout.setCurrentTab(appCategoryIndex.getChildCategory3(), true);
                                }
                            });
                            mCategoryTabFragmentBinding.appCategoryViewpage.setCurrentItem(appCategoryIndex.getChildCategory3(), false);
                        } else {
                            // An unknown mode leaves the pager and the loading layout untouched.
                            Log.w(TAG, "observableLiveData invalid mode.");
                            return;
                        }

                        // Keeps every page alive off-screen: four tabs give a limit of 3, and the
                        // two home tabs give 1.
                        mCategoryTabFragmentBinding.appCategoryViewpage.setOffscreenPageLimit(mCategoryTitle.size() - 1);
                        setLoadingViewVisible(NetworkState.LOADED);
                    } catch (NullPointerException | IndexOutOfBoundsException exception) {
                        setLoadingViewVisible(NetworkState.NOTHING);
                        Log.w(TAG, "observableLiveData  exception: " + exception.getMessage());
                    }
                } else {
                    setLoadingViewVisible(NetworkState.NONET);
                }
            }
        });
    }

    /**
     * Builds a new AppCategoryIndex from the given one and sets childCategory3 on that new object,
     * not on the caller's shared index. The log shows the values before the override.
     */
    private CategoryListFragment generateFragment(String mode, String listType,
                                                  AppCategoryIndex appCategoryIndex, int newIndex3) {
      AppCategoryIndex tabCategoryIndex = new AppCategoryIndex(appCategoryIndex);
      Log.d("TabTrace", "CategoryTabFragment " + tabCategoryIndex.getChildCategory3() + ", "
          + tabCategoryIndex.getChildCategory2());
      tabCategoryIndex.setChildCategory3(newIndex3);
      return CategoryListFragment.Companion.newInstance(mode, listType, tabCategoryIndex, newIndex3);
    }

}
