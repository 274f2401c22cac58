/*
 * Connects the fragment's layout to its fields and routes its taps to one handler. The constructor
 * looks up each required view by resource id in source, casts it to the field's declared type and
 * stores it on target. Eleven of the nineteen views also get a debouncing click listener that
 * forwards to target.onClick. The binding keeps its own reference to each of those eleven views so
 * that unbind can detach their listeners after the fragment's fields are cleared. After one
 * unbind, the binding is spent and any further unbind call throws.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import qd.com.qidianhuyu.kuaishua.R;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private MainMineFragment target;

  /**
   * Each viewNNN field holds one clickable view only so that unbind can remove its listener; views
   * without a click handler get no such field.
   */
  private View view2131231092;

  private View view2131231080;

  private View view2131231082;

  private View view2131231085;

  private View view2131231086;

  private View view2131231087;

  private View view2131231090;

  private View view2131231095;

  private View view2131231097;

  private View view2131231098;

  private View view2131231091;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type fails here, and the quoted
   * description string names the field (and method) in that failure.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    // One local reused for every clickable view, so each lookup must be saved into its viewNNN
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mineactivity_setting, "field 'mineactivity_setting' and method 'onClick'");
    target.mineactivity_setting = Utils.castView(view, R.id.mineactivity_setting, "field 'mineactivity_setting'", ImageView.class);
    view2131231092 = view;
    // All eleven listeners call the same target.onClick, passing the tapped view, so onClick has
    // to tell the views apart itself, for example by p0's id. Debouncing collapses rapid repeated
    // taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineactivity_adimage, "field 'mineactivity_adimage' and method 'onClick'");
    target.mineactivity_adimage = Utils.castView(view, R.id.mineactivity_adimage, "field 'mineactivity_adimage'", FrameLayout.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineactivity_mammon_card, "field 'mineactivity_mammon_card' and method 'onClick'");
    target.mineactivity_mammon_card = Utils.castView(view, R.id.mineactivity_mammon_card, "field 'mineactivity_mammon_card'", ImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step; no listener is attached, so nothing needs
    // to be remembered for unbind.
    target.mineactivity_invitecode = Utils.findRequiredViewAsType(source, R.id.mineactivity_invitecode, "field 'mineactivity_invitecode'", TextView.class);
    target.mineactivity_minebeans = Utils.findRequiredViewAsType(source, R.id.mineactivity_minebeans, "field 'mineactivity_minebeans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineactivity_minecallfriend, "field 'mineactivity_minecallfriend' and method 'onClick'");
    target.mineactivity_minecallfriend = Utils.castView(view, R.id.mineactivity_minecallfriend, "field 'mineactivity_minecallfriend'", ImageView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineactivity_minemore, "field 'mineactivity_minemore' and method 'onClick'");
    target.mineactivity_minemore = Utils.castView(view, R.id.mineactivity_minemore, "field 'mineactivity_minemore'", TextView.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineactivity_minesmallmoney, "field 'mineactivity_minesmallmoney' and method 'onClick'");
    target.mineactivity_minesmallmoney = Utils.castView(view, R.id.mineactivity_minesmallmoney, "field 'mineactivity_minesmallmoney'", ImageView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineactivity_myvideo = Utils.findRequiredViewAsType(source, R.id.mineactivity_myvideo, "field 'mineactivity_myvideo'", TextView.class);
    // The field name and the layout id differ here (field mineactivity_minename, id
    // mineactivity_name). Renaming either side must keep this pair in step.
    target.mineactivity_minename = Utils.findRequiredViewAsType(source, R.id.mineactivity_name, "field 'mineactivity_minename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineactivity_putview, "field 'mineactivity_putview' and method 'onClick'");
    target.mineactivity_putview = Utils.castView(view, R.id.mineactivity_putview, "field 'mineactivity_putview'", TextView.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineactivity_todaybeans = Utils.findRequiredViewAsType(source, R.id.mineactivity_todaybeans, "field 'mineactivity_todaybeans'", TextView.class);
    // Same mismatch pattern: the field todayvideo is filled from the id mineactivity_todayvideo.
    target.todayvideo = Utils.findRequiredViewAsType(source, R.id.mineactivity_todayvideo, "field 'todayvideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineactivity_withdraw, "field 'mineactivity_withdraw' and method 'onClick'");
    target.mineactivity_withdraw = Utils.castView(view, R.id.mineactivity_withdraw, "field 'mineactivity_withdraw'", TextView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar view is a RoundedImageView from the makeramen library, so the layout must declare
    // that class or the cast fails.
    target.mingactivity_head = Utils.findRequiredViewAsType(source, R.id.mingactivity_head, "field 'mingactivity_head'", RoundedImageView.class);
    target.mineactivity_mammon_pop = Utils.findRequiredViewAsType(source, R.id.mineactivity_mammon_pop, "field 'mineactivity_mammon_pop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingactivity_minebeans_layout, "field 'mingactivity_minebeans_layout' and method 'onClick'");
    target.mingactivity_minebeans_layout = Utils.castView(view, R.id.mingactivity_minebeans_layout, "field 'mingactivity_minebeans_layout'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mingactivity_todaybeans_layout, "field 'mingactivity_todaybeans_layout' and method 'onClick'");
    target.mingactivity_todaybeans_layout = Utils.castView(view, R.id.mingactivity_todaybeans_layout, "field 'mingactivity_todaybeans_layout'", LinearLayout.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineactivity_service, "field 'mineactivity_service' and method 'onClick'");
    target.mineactivity_service = Utils.castView(view, R.id.mineactivity_service, "field 'mineactivity_service'", ImageView.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a partial unbind still marks the binding
    // as used.
    this.target = null;

    // Nulling the nineteen fields stops the fragment from keeping the old view hierarchy reachable
    // after its view is gone.
    target.mineactivity_setting = null;
    target.mineactivity_adimage = null;
    target.mineactivity_mammon_card = null;
    target.mineactivity_invitecode = null;
    target.mineactivity_minebeans = null;
    target.mineactivity_minecallfriend = null;
    target.mineactivity_minemore = null;
    target.mineactivity_minesmallmoney = null;
    target.mineactivity_myvideo = null;
    target.mineactivity_minename = null;
    target.mineactivity_putview = null;
    target.mineactivity_todaybeans = null;
    target.todayvideo = null;
    target.mineactivity_withdraw = null;
    target.mingactivity_head = null;
    target.mineactivity_mammon_pop = null;
    target.mingactivity_minebeans_layout = null;
    target.mingactivity_todaybeans_layout = null;
    target.mineactivity_service = null;

    // The anonymous listeners capture target, so each clickable view would keep the fragment
    // reachable until its listener is removed. Each listener is detached first, then the view
    // reference is dropped.
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
