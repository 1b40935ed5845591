/*
 * Connects ConversationFragment's view fields to views in its layout and routes clicks on the
 * phone_call view to onViewClicked, following the butterknife Unbinder contract. The constructor
 * looks up each view and fails if a required id is missing; unbind clears the same fields and the
 * click listener, and may run only once.
 */
package com.pelrirex.quanminmayi_android2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131231083;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.callView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'callView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.phone_call, "field 'phoneCall' and method 'onViewClicked'");
    target.phoneCall = Utils.castView(view, R.id.phone_call, "field 'phoneCall'", ImageView.class);
    view2131231083 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listSeleteView = Utils.findRequiredViewAsType(source, R.id.list_selete_view, "field 'listSeleteView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callView = null;
    target.phoneCall = null;
    target.listSeleteView = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // fragment after unbinding.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
