/*
 * Fills DigitalGoods' bound fields (header back view, title and RecyclerView) from views under a
 * root view and routes header back clicks to onViewClicked. unbind nulls those fields and detaches
 * the listener, and it may be called only once.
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

public class DigitalGoods_ViewBinding implements Unbinder {
  private DigitalGoods target;

  /**
   * Kept so the listener on the header back view can still be removed after the target's fields
   * are cleared.
   */
  private View view2131231028;

  @UiThread
  public DigitalGoods_ViewBinding(DigitalGoods target) {
    // Takes the window's decor view as root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DigitalGoods_ViewBinding(final DigitalGoods target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    // Debounced so that a burst of taps calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.digrecy = Utils.findRequiredViewAsType(source, R.id.digrecy, "field 'digrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DigitalGoods target = this.target;
    // Calling unbind a second time finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.digrecy = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
