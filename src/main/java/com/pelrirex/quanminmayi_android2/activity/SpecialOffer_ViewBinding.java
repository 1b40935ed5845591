/*
 * Connects a SpecialOffer instance to its views. The constructor looks up the back area, title and
 * list by id, assigns them to the activity's fields and forwards back-area clicks to
 * onViewClicked. unbind reverses this by clearing those fields and the listener, and it may run
 * only once per binding.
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

public class SpecialOffer_ViewBinding implements Unbinder {
  private SpecialOffer target;

  private View headbackView;

  @UiThread public SpecialOffer_ViewBinding(SpecialOffer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SpecialOffer_ViewBinding(final SpecialOffer target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the given text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap finishes
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.offerrecy = Utils.findRequiredViewAsType(source, R.id.offerrecy, "field 'offerrecy'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    SpecialOffer target = this.target;
    // Clearing target first makes a second unbind fail instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.offerrecy = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
