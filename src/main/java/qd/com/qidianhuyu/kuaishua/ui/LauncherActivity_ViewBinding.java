/*
 * Finds the launcher's ad container and bottom logo layout by view id and writes them into its
 * fields. unbind clears those fields again.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or has the wrong type; the field description string is used in
    // that error.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.launcher_activity_ad, "field 'mAdContainer'", FrameLayout.class);
    target.btLogoContainer = Utils.findRequiredViewAsType(source, R.id.launcher_bottom_layout, "field 'btLogoContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.btLogoContainer = null;
  }
}
