/*
 * Wires FreeTakeOrder's header from a root view: it stores headback and headname in the activity's
 * fields and routes taps on headback to onViewClicked. unbind undoes this, once.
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

import com.pelrirex.quanminmayi_android2.R;

public class FreeTakeOrder_ViewBinding implements Unbinder {
  private FreeTakeOrder target;

  private View view2131231028;

  @UiThread
  public FreeTakeOrder_ViewBinding(FreeTakeOrder target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTakeOrder_ViewBinding(final FreeTakeOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view isn't a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    // Kept so unbind can detach the listener later.
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTakeOrder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
