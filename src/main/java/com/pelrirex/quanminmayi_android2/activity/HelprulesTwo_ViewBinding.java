/*
 * Wires HelprulesTwo's header from a root view: it fills headback and headname and sends headback
 * taps, debounced, to onViewClicked. unbind clears both fields and the listener, and throws if
 * called again.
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

public class HelprulesTwo_ViewBinding implements Unbinder {
  private HelprulesTwo target;

  private View view2131231028;

  @UiThread
  public HelprulesTwo_ViewBinding(HelprulesTwo target) {
    // This form searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelprulesTwo_ViewBinding(final HelprulesTwo target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; castView then throws when the view isn't a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    // Held only so unbind can remove the listener.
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
    HelprulesTwo target = this.target;
    // A repeated unbind fails fast here instead of dereferencing the cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
