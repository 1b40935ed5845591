/*
 * Binds the header back view, title and WebView of Singin from a root view, and sends header
 * clicks through a debouncing listener to onViewClicked(). unbind clears the fields and the
 * listener and may be called only once.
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

public class Singin_ViewBinding implements Unbinder {
  private Singin target;

  private View view2131231028;

  @UiThread
  public Singin_ViewBinding(Singin target) {
    // Lookups under the decor view need setContentView to have run; otherwise the required views
    // are missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Singin_ViewBinding(final Singin target, View source) {
    this.target = target;

    View view;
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
    // Fails with IllegalStateException if singwebview is absent or is not a WebView.
    target.singwebview = Utils.findRequiredViewAsType(source, R.id.singwebview, "field 'singwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Singin target = this.target;
    // Clearing target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.singwebview = null;

    // Dropping the listener releases the activity it captured.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
