/*
 * ButterKnife view binding for Cashmoney. It fills the header and balance fields from the
 * activity's window and makes headback call onViewClicked through a debouncing listener. unbind
 * clears the fields and removes that listener.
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

public class Cashmoney_ViewBinding implements Unbinder {
  private Cashmoney target;

  /**
   * Held so that unbind can detach the click listener it set.
   */
  private View headbackView;

  @UiThread
  public Cashmoney_ViewBinding(Cashmoney target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Cashmoney_ViewBinding(final Cashmoney target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // Debouncing ignores repeat clicks that arrive before the first is handled, so finish is
    // called once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.cashmoneytext = Utils.findRequiredViewAsType(source, R.id.cashmoneytext, "field 'cashmoneytext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cashmoney target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.cashmoneytext = null;

    // Detaching the listener drops its reference to the activity.
    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
