/*
 * Connects a SpikeActivty instance to its views. The constructor finds the back area, title and
 * WebView by id, assigns the activity's fields and forwards back-area clicks to onViewClicked.
 * unbind nulls those fields, detaches the click listener and may be called only once per binding.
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

public class SpikeActivty_ViewBinding implements Unbinder {
  private SpikeActivty target;

  private View headbackView;

  @UiThread public SpikeActivty_ViewBinding(SpikeActivty target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SpikeActivty_ViewBinding(final SpikeActivty target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.spikewebview = Utils.findRequiredViewAsType(source, R.id.spikewebview, "field 'spikewebview'", WebView.class);
  }

  @Override @CallSuper public void unbind() {
    SpikeActivty target = this.target;
    // target is nulled on the first call, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.spikewebview = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
