/*
 * Binder that looks up five views by id in a source view and assigns them to the matching
 * TestActivity fields. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind nulls those fields and its own target, so it can run only once.
 */
package qd.com.qidianhuyu.kuaishua.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.channel_01 = Utils.findRequiredViewAsType(source, R.id.channel_01, "field 'channel_01'", EditText.class);
    target.channel_02 = Utils.findRequiredViewAsType(source, R.id.channel_02, "field 'channel_02'", EditText.class);
    target.channel_03 = Utils.findRequiredViewAsType(source, R.id.channel_03, "field 'channel_03'", EditText.class);
    target.channel_04 = Utils.findRequiredViewAsType(source, R.id.channel_04, "field 'channel_04'", EditText.class);
    target.shade_test = Utils.findRequiredViewAsType(source, R.id.shade_test, "field 'shade_test'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so this binder no longer holds
    // the activity.
    this.target = null;

    target.channel_01 = null;
    target.channel_02 = null;
    target.channel_03 = null;
    target.channel_04 = null;
    target.shade_test = null;
  }
}
