/*
 * Subclasses override the empty or default hooks, and onCreate calls setTheme before the framework
 * sets up the activity. addFragment and popFragment together keep a back stack of pages within one
 * container.
 */
package com.tencent.southpole.common.ui.base;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.southpole.common.utils.log.Log;

/**
 * The common base activity. It carries the report node name shown in activity stack snapshots,
 * receives the app's foreground and background hooks, and adds or replaces fragments.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set only through the setter, so it is null until a caller sets it.
     */
    private String nodeName;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * Hook for a subclass to apply its own theme; it runs first in onCreate, before the window is
     * set up.
     */
    public void setTheme() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because a theme has to be in place before the window
        // and its decor are created; a theme set later would not apply to them.
        setTheme();
        super.onCreate(savedInstanceState);
    }

    /**
     * Whether this screen may be shown before the app's necessary permissions are granted; false
     * unless a screen says otherwise.
     */
    public boolean letOffPermissions() {
        return false;
    }

    public AppExecutors getAppExecutors() {
        // Returns the application's single AppExecutors, so every activity shares one disk thread.
        return BaseApplication.getApplication().getAppExecutors();
    }

    /**
     * Called by the application on the current activity when the app comes to the foreground.
     */
    public void onAppForeground() {
        Log.d(TAG, getClass().getSimpleName() + " onAppForeground");
    }

    /**
     * Called by the application on the current activity when the app goes to the background.
     */
    public void onAppBackground() {
        Log.d(TAG, getClass().getSimpleName() + " onAppBackground");
    }

    /**
     * Shows the fragment in the container. A fragment already there is hidden and restored by
     * Back, so pushed pages return to the one below.
     */
    public void addFragment(Fragment fragment, @IdRes int containerId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // findFragmentById gives the fragment most recently added to the container, which is the
        // page on top.
        Fragment current = manager.findFragmentById(containerId);
        if (current != null) {
            transaction.hide(current);
            // Only a push onto an existing page enters the back stack, so the first fragment is
            // never popped, and popFragment finishes the activity instead.
            transaction.addToBackStack(null);
        }
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets this run after the state is saved, at the cost that the
        // change may be lost if the activity is later recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Goes back to the fragment below the top one, or closes the activity when there is none.
     */
    public void popFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public void replaceFragment(Fragment fragment, @IdRes int containerId) {
        // The replacement is not put on the back stack, so Back does not bring the old fragment
        // back; popFragment then pops only what earlier addFragment calls pushed, or finishes the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
