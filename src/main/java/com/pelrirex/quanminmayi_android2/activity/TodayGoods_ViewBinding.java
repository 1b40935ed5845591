/*
 * Connects a TodayGoods instance to its views. The constructor finds the back area, title and both
 * lists by id, assigns the activity's fields and makes back-area clicks call onViewClicked. unbind
 * nulls every assigned field and removes the listener, and a second call is rejected.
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

public class TodayGoods_ViewBinding implements Unbinder {
  private TodayGoods target;

  private View headbackView;

  @UiThread public TodayGoods_ViewBinding(TodayGoods target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public TodayGoods_ViewBinding(final TodayGoods target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the given text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the activity is
    // finished once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.todayrecyone = Utils.findRequiredViewAsType(source, R.id.todayrecyone, "field 'todayrecyone'", RecyclerView.class);
    target.todayrecytwo = Utils.findRequiredViewAsType(source, R.id.todayrecytwo, "field 'todayrecytwo'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    TodayGoods target = this.target;
    // Clearing target before the fields makes any repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.todayrecyone = null;
    target.todayrecytwo = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
