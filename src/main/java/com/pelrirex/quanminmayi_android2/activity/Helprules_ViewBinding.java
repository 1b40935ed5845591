/*
 * Wires Helprules' views from a root view: it stores headback, headname and the helprulesrecy
 * RecyclerView in the activity's fields and routes debounced headback taps to onViewClicked.
 * unbind nulls all three fields and detaches the listener; calling it a second time throws.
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

public class Helprules_ViewBinding implements Unbinder {
  private Helprules target;

  private View view2131231028;

  @UiThread
  public Helprules_ViewBinding(Helprules target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Helprules_ViewBinding(final Helprules target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    // Stored so unbind can detach the click listener.
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    // Found and cast in one step; it throws when the id is absent or the view isn't a
    // RecyclerView.
    target.helprulesrecy = Utils.findRequiredViewAsType(source, R.id.helprulesrecy, "field 'helprulesrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Helprules target = this.target;
    // A second unbind throws rather than touching the already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.helprulesrecy = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
