/*
 * Binds the header back view, title and bookmark RecyclerView of Shop from a root view, and routes
 * header clicks through a debouncing listener to onViewClicked(). The fields and the listener are
 * released in unbind, which may run only once.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Shop_ViewBinding implements Unbinder {
  private Shop target;

  private View view2131231028;

  @UiThread
  public Shop_ViewBinding(Shop target) {
    // Binding against the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shop_ViewBinding(final Shop target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent, and again if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later pass of
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.shoprecyclerview = Utils.findRequiredViewAsType(source, R.id.shoprecyclerview, "field 'shoprecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.shoprecyclerview = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
