/*
 * Connects the header, title and recycler view fields of SelectedGoods to views under a root view.
 * Clicks on the header back view go to onViewClicked(), which takes no argument. unbind releases
 * the fields and the listener and may be called only once.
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

public class SelectedGoods_ViewBinding implements Unbinder {
  private SelectedGoods target;

  private View view2131231028;

  @UiThread
  public SelectedGoods_ViewBinding(SelectedGoods target) {
    // Views are looked up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedGoods_ViewBinding(final SelectedGoods target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent; the cast then checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.selectedrecy = Utils.findRequiredViewAsType(source, R.id.selectedrecy, "field 'selectedrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGoods target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.selectedrecy = null;

    // Removing the listener drops its captured reference to the activity.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
