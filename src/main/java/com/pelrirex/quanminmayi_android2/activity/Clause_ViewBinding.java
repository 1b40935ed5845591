/*
 * Fills Clause's bound fields from views found under a root view and routes clicks on the header
 * back view to onViewClicked. unbind clears those fields and detaches the listener, and it may run
 * only once per binding.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Clause_ViewBinding implements Unbinder {
  private Clause target;

  /**
   * Keeps the header back view so unbind can still remove its click listener after the target's
   * fields are nulled.
   */
  private View view2131231028;

  @UiThread
  public Clause_ViewBinding(Clause target) {
    // Searches from the activity window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Clause_ViewBinding(final Clause target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.clauseweb = Utils.findRequiredViewAsType(source, R.id.clauseweb, "field 'clauseweb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Clause target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.clauseweb = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
