/*
 * Base fragment that gives screens their hosting BaseActivity and the app's shared executors. The
 * host is cached in mActivity on attach, while getHoldingActivity reads it fresh through
 * getActivity.
 */
package com.tencent.southpole.common.ui.base;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the app's screens, hosted by a BaseActivity, which it keeps in mActivity from
 * attach on.
 */
public class BaseFragment extends Fragment {
    protected BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so subclasses must check it
        // before use.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    public BaseActivity getHoldingActivity() {
        return (BaseActivity) getActivity();
    }

    public AppExecutors getAppExecutors() {
        return BaseApplication.getApplication().getAppExecutors();
    }

    /**
     * Shows the fragment in the host's container in place of the current one; null does nothing.
     */
    public void replaceFragment(Fragment fragment, @IdRes int containerId) {
        // The call is also skipped when the fragment has no host, which is the case before attach
        // and after detach.
        if (fragment != null && getHoldingActivity() != null) {
            getHoldingActivity().replaceFragment(fragment, containerId);
        }
    }
}
