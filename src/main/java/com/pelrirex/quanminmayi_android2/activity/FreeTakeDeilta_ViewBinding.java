/*
 * Connects the goods-detail activity's header views and banner to its fields and routes header
 * back clicks to onViewClicked. The other views on that screen are looked up by the activity
 * itself, so they are not listed here. unbind clears the three fields and the listener, and may be
 * called once per binding.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.pelrirex.quanminmayi_android2.R;

public class FreeTakeDeilta_ViewBinding implements Unbinder {
  private FreeTakeDeilta target;

  private View view2131231028;

  @UiThread
  public FreeTakeDeilta_ViewBinding(FreeTakeDeilta target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTakeDeilta_ViewBinding(final FreeTakeDeilta target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.freetakebanner = Utils.findRequiredViewAsType(source, R.id.freetakebanner, "field 'freetakebanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTakeDeilta target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.freetakebanner = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
