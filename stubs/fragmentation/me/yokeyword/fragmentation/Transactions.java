package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Part of the Fragmentation stand-in (not served by any registry): the fragment transactions that
 * SupportActivity and SupportFragment share, done with support-v4 FragmentTransactions. Every
 * fragment is added with its class name as tag, which is how findFragment finds it.
 */
final class Transactions {

    private Transactions() {
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows {@code show}; hides {@code hide}, or, when it is null, every other shown fragment of
     * the same manager.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f instanceof ISupportFragment && !f.isHidden()) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        return (T) fm.findFragmentByTag(cls.getName());
    }
}
