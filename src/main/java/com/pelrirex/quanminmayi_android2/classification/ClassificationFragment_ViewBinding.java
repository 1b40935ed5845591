/*
 * Binds ClassificationFragment's ButterKnife fields: the constructor finds the required
 * shoppingcartimage view in the inflated layout, stores it in the target's field and attaches a
 * click listener that calls onViewClicked. unbind clears the field and the listener, and may run
 * only once.
 */
package com.pelrirex.quanminmayi_android2.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after nulling that
   * field.
   */
  private View view2131231299;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shoppingcartimage, "field 'shoppingcartimage' and method 'onViewClicked'");
    target.shoppingcartimage = Utils.castView(view, R.id.shoppingcartimage, "field 'shoppingcartimage'", ImageView.class);
    view2131231299 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingcartimage = null;

    view2131231299.setOnClickListener(null);
    view2131231299 = null;
  }
}
