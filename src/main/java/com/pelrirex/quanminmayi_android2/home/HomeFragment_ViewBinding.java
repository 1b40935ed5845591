/*
 * Connects HomeFragment's annotated fields to views in the given root and sends four image clicks
 * to its onViewClicked methods. The constructor looks up each required view and keeps the four
 * clickable ones so that unbind can detach their listeners. unbind then nulls every field and
 * listener, and a second call throws.
 */
package com.pelrirex.quanminmayi_android2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelrirex.quanminmayi_android2.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach its click listener; the next three fields serve the same
   * purpose.
   */
  private View view2131231299;

  private View view2131231318;

  private View view2131230916;

  private View view2131231216;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must hold each of these views.
    target.homebanner = Utils.findRequiredViewAsType(source, R.id.homebanner, "field 'homebanner'", Banner.class);
    target.homegrid = Utils.findRequiredViewAsType(source, R.id.homegrid, "field 'homegrid'", MyGridView.class);
    target.homescro = Utils.findRequiredViewAsType(source, R.id.homescro, "field 'homescro'", ScrollTextView.class);
    target.homerecytitle = Utils.findRequiredViewAsType(source, R.id.homerecytitle, "field 'homerecytitle'", RecyclerView.class);
    target.homerecyclass = Utils.findRequiredViewAsType(source, R.id.homerecyclass, "field 'homerecyclass'", RecyclerView.class);
    target.homedetailsshop = Utils.findRequiredViewAsType(source, R.id.homedetailsshop, "field 'homedetailsshop'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.homedetailsshopsmart = Utils.findRequiredViewAsType(source, R.id.homedetailsshopsmart, "field 'homedetailsshopsmart'", RecyclerView.class);
    target.hometext = Utils.findRequiredViewAsType(source, R.id.hometext, "field 'hometext'", ScrollTextTwoView.class);
    // The scan image calls the onViewClicked that takes no argument; the other three call the one
    // that takes the view.
    view = Utils.findRequiredView(source, R.id.shoppingcartimage, "field 'shoppingcartimage' and method 'onViewClicked'");
    target.shoppingcartimage = Utils.castView(view, R.id.shoppingcartimage, "field 'shoppingcartimage'", ImageView.class);
    view2131231299 = view;
    // DebouncingOnClickListener ignores taps in quick succession, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dogdong, "field 'dogdong' and method 'onViewClicked'");
    target.dogdong = Utils.castView(view, R.id.dogdong, "field 'dogdong'", ImageView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spike, "field 'spike' and method 'onViewClicked'");
    target.spike = Utils.castView(view, R.id.spike, "field 'spike'", ImageView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonereduce, "field 'phonereduce' and method 'onViewClicked'");
    target.phonereduce = Utils.castView(view, R.id.phonereduce, "field 'phonereduce'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homebanner = null;
    target.homegrid = null;
    target.homescro = null;
    target.homerecytitle = null;
    target.homerecyclass = null;
    target.homedetailsshop = null;
    target.smartlayout = null;
    target.homedetailsshopsmart = null;
    target.hometext = null;
    target.shoppingcartimage = null;
    target.dogdong = null;
    target.spike = null;
    target.phonereduce = null;

    // Removes the listeners, which hold target, so the views no longer reach the fragment.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
