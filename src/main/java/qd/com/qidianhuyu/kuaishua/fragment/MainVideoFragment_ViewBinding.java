/*
 * Connects a MainVideoFragment to the views of an inflated layout. The constructor looks up each
 * required view by id, checks its type and stores it in the fragment's field. It also wires the
 * click-money image to the fragment's onClick. unbind undoes all of this exactly once, clearing
 * every field and the listener, so construction must come before unbind.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.view.video.AlivcVideoPlayView;
import qd.com.qidianhuyu.kuaishua.ui.view.CircleProgressbar;

public class MainVideoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private MainVideoFragment target;

  /**
   * Kept separately so that unbind can still remove the listener after the fragment's own field
   * has been set to null.
   */
  private View videoClickMoneyView;

  @UiThread
  public MainVideoFragment_ViewBinding(final MainVideoFragment target, View source) {
    this.target = target;

    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayView'", AlivcVideoPlayView.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.video_circleprogress, "field 'circleProgressbar'", CircleProgressbar.class);
    target.circleBeanLayout = Utils.findRequiredViewAsType(source, R.id.video_bean_circle, "field 'circleBeanLayout'", RelativeLayout.class);
    target.videoSmallBean = Utils.findRequiredViewAsType(source, R.id.video_smllbean, "field 'videoSmallBean'", ImageView.class);
    // Looked up as a plain View first because one lookup serves both the field and the click
    // handler; the description string names both in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.video_clickmoney, "field 'videoClickMoney' and method 'onClick'");
    target.videoClickMoney = Utils.castView(view, R.id.video_clickmoney, "field 'videoClickMoney'", ImageView.class);
    videoClickMoneyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_smallbean_layout = Utils.findRequiredViewAsType(source, R.id.video_smallbean_layout, "field 'video_smallbean_layout'", RelativeLayout.class);
    target.video_smallbeantext = Utils.findRequiredViewAsType(source, R.id.video_smallbeantext, "field 'video_smallbeantext'", TextView.class);
    target.video_circle_guide = Utils.findRequiredViewAsType(source, R.id.video_circle_guide, "field 'video_circle_guide'", TextView.class);
    target.video_circle_nologin_guide = Utils.findRequiredViewAsType(source, R.id.video_circle_nologin_guide, "field 'video_circle_nologin_guide'", TextView.class);
    target.video_circleprogress_continer = Utils.findRequiredViewAsType(source, R.id.video_circleprogress_continer, "field 'video_circleprogress_continer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoFragment target = this.target;
    // A second call to unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayView = null;
    target.circleProgressbar = null;
    target.circleBeanLayout = null;
    target.videoSmallBean = null;
    target.videoClickMoney = null;
    target.video_smallbean_layout = null;
    target.video_smallbeantext = null;
    target.video_circle_guide = null;
    target.video_circle_nologin_guide = null;
    target.video_circleprogress_continer = null;

    // Without this, the view's listener would keep a reference to the fragment after unbinding.
    videoClickMoneyView.setOnClickListener(null);
    videoClickMoneyView = null;
  }
}
