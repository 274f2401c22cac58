package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation), not served by any
 * registry: an AppCompatActivity that loads, shows/hides and finds support-v4 fragments.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds every fragment to the container; only the one at showPosition stays shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows the fragment and hides every other shown fragment.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Transactions.find(getSupportFragmentManager(), fragmentClass);
    }
}
