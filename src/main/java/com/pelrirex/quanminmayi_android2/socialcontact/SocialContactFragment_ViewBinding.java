/*
 * Connects SocialContactFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's field, and wires the grade label, the distance label and the
 * image to the fragment's click handlers. unbind reverses this by nulling the fields and removing
 * the listeners. Because target is cleared first, unbind can succeed only once.
 */
package com.pelrirex.quanminmayi_android2.socialcontact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrirex.quanminmayi_android2.R;

public class SocialContactFragment_ViewBinding implements Unbinder {
  private SocialContactFragment target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View oilnumberView;
  private View distanceView;
  private View oildingimageView;

  @UiThread
  public SocialContactFragment_ViewBinding(final SocialContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.oilnumber, "field 'oilnumber' and method 'onViewClicked'");
    target.oilnumber = Utils.castView(view, R.id.oilnumber, "field 'oilnumber'", TextView.class);
    oilnumberView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a double tap opens a single pop-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // oilnumber and distance share onViewClicked(View), which switches on the view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onViewClicked'");
    target.distance = Utils.castView(view, R.id.distance, "field 'distance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound by type only and get no listener.
    target.oilrecy = Utils.findRequiredViewAsType(source, R.id.oilrecy, "field 'oilrecy'", RecyclerView.class);
    target.oilno = Utils.findRequiredViewAsType(source, R.id.oilno, "field 'oilno'", TextView.class);
    target.hometext = Utils.findRequiredViewAsType(source, R.id.hometext, "field 'hometext'", ScrollTextTwoViewOil.class);
    view = Utils.findRequiredView(source, R.id.oildingimage, "field 'oildingimage' and method 'onViewClicked'");
    target.oildingimage = Utils.castView(view, R.id.oildingimage, "field 'oildingimage'", ImageView.class);
    oildingimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The image calls the no-argument overload instead.
        target.onViewClicked();
      }
    });
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.oillogin = Utils.findRequiredViewAsType(source, R.id.oillogin, "field 'oillogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialContactFragment target = this.target;
    // target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilnumber = null;
    target.distance = null;
    target.oilrecy = null;
    target.oilno = null;
    target.hometext = null;
    target.oildingimage = null;
    target.smartlayout = null;
    target.oillogin = null;

    // Removing the listeners lets the views drop their references to this binding and the
    // fragment.
    oilnumberView.setOnClickListener(null);
    oilnumberView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    oildingimageView.setOnClickListener(null);
    oildingimageView = null;
  }
}
