package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation), not served by any
 * registry: the fragment type the app's activities and fragments pass around, with the
 * visibility callbacks of SupportFragment.
 */
public interface ISupportFragment {

    void onSupportVisible();

    void onSupportInvisible();

    void onLazyInitView(Bundle savedInstanceState);

    boolean isSupportVisible();
}
