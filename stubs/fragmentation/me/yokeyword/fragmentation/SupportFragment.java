package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation), not served by any
 * registry: a support-v4 Fragment that reports when it becomes visible to the user (resumed, not
 * hidden, parent visible) through onSupportVisible/onSupportInvisible, calls onLazyInitView once
 * before it is first visible, and shows/hides/finds sibling fragments.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentVisible()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && isParentVisible()) {
            dispatchVisible(!hidden);
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Shows one fragment and hides the other, in the manager that holds the shown one (siblings of
     * this fragment, or its children).
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(((Fragment) showFragment).getFragmentManager(), showFragment, hideFragment);
    }

    /**
     * Finds a sibling fragment (same fragment manager) by class.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return getFragmentManager() == null ? null : Transactions.find(getFragmentManager(), fragmentClass);
    }
}
