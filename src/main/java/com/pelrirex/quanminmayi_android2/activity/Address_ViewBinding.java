/*
 * Binds the Address screen's header back layout, title, add-address row and address recycler from
 * a root view. Clicks on the back layout and the add row go to Address.onViewClicked, which tells
 * them apart by view id. References to the two clickable views are held so unbind can remove their
 * listeners as well as null the activity's fields.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Address_ViewBinding implements Unbinder {
  private Address target;

  private View headbackView;

  private View addaddressView;

  @UiThread
  public Address_ViewBinding(Address target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Address_ViewBinding(final Address target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener guards against taps in quick succession each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addaddress, "field 'addaddress' and method 'onViewClicked'");
    target.addaddress = Utils.castView(view, R.id.addaddress, "field 'addaddress'", LinearLayout.class);
    addaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressrecy = Utils.findRequiredViewAsType(source, R.id.addressrecy, "field 'addressrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Address target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.addaddress = null;
    target.addressrecy = null;

    // The listeners are removed as well as the fields cleared, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable through its views.
    headbackView.setOnClickListener(null);
    headbackView = null;
    addaddressView.setOnClickListener(null);
    addaddressView = null;
  }
}
