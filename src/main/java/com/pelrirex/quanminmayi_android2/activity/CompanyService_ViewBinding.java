/*
 * Fills CompanyService's bound fields from views under a root view and attaches a click listener
 * to both the header back view and the home image. Both listeners call the same
 * onViewClicked(View) with the clicked view, so the activity tells them apart by id. unbind clears
 * the fields and both listeners, and it may run only once.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class CompanyService_ViewBinding implements Unbinder {
  private CompanyService target;

  /**
   * Kept so unbind can remove the header back view's listener.
   */
  private View view2131231028;

  /**
   * Kept so unbind can remove the home image's listener.
   */
  private View view2131230871;

  @UiThread
  public CompanyService_ViewBinding(CompanyService target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyService_ViewBinding(final CompanyService target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the activity branches on its id.
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comehomeimage, "field 'comehomeimage' and method 'onViewClicked'");
    target.comehomeimage = Utils.castView(view, R.id.comehomeimage, "field 'comehomeimage'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyService target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.comehomeimage = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
