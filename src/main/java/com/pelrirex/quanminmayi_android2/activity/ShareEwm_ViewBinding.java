/*
 * Binds the header back view, title and WebView of ShareEwm from a root view, and sends header
 * clicks to onViewClicked() through a debouncing listener. unbind undoes all of this and can run
 * only once.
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

public class ShareEwm_ViewBinding implements Unbinder {
  private ShareEwm target;

  private View view2131231028;

  @UiThread
  public ShareEwm_ViewBinding(ShareEwm target) {
    // The decor view is filled only after setContentView, so binding earlier makes the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareEwm_ViewBinding(final ShareEwm target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this description, which shows which field
    // broke after a layout change.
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
    target.ewmwebview = Utils.findRequiredViewAsType(source, R.id.ewmwebview, "field 'ewmwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareEwm target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.ewmwebview = null;

    // Detaching the listener releases the activity it captured.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
