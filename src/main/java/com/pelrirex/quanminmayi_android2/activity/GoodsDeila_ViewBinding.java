/*
 * Binds GoodsDeila's views from a root view: the header, several price and name text views, a
 * Banner, a WebView, and image and row views. Six of them get a debouncing click listener that
 * calls target.onViewClicked with the tapped view, so one handler serves them all: headback,
 * relagui, relashop, relashoucang, goodsimageaddshop and goodshop. unbind nulls every bound field
 * and detaches the six listeners; calling it a second time throws.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.pelrirex.quanminmayi_android2.R;

public class GoodsDeila_ViewBinding implements Unbinder {
  private GoodsDeila target;

  /**
   * Each of these six fields holds one clickable view so unbind can detach its listener; they are
   * filled in the order the views are bound below.
   */
  private View view2131231028;

  private View view2131231242;

  private View view2131231247;

  private View view2131231248;

  private View view2131231017;

  private View view2131231015;

  @UiThread
  public GoodsDeila_ViewBinding(GoodsDeila target) {
    // The window's decor view serves as the search root, which needs the activity's layout to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDeila_ViewBinding(final GoodsDeila target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast separately; findRequiredView throws when the
    // id is missing, and castView throws when the type is wrong.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the shared handler can tell the six sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and throws if the id is absent or the type differs.
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.phonedikoumoney = Utils.findRequiredViewAsType(source, R.id.phonedikoumoney, "field 'phonedikoumoney'", TextView.class);
    target.freetakebanner = Utils.findRequiredViewAsType(source, R.id.freetakebanner, "field 'freetakebanner'", Banner.class);
    target.freetakegoodname = Utils.findRequiredViewAsType(source, R.id.freetakegoodname, "field 'freetakegoodname'", TextView.class);
    target.goodsmoney = Utils.findRequiredViewAsType(source, R.id.goodsmoney, "field 'goodsmoney'", TextView.class);
    target.goodsoldmpney = Utils.findRequiredViewAsType(source, R.id.goodsoldmpney, "field 'goodsoldmpney'", TextView.class);
    target.goodsxiao = Utils.findRequiredViewAsType(source, R.id.goodsxiao, "field 'goodsxiao'", TextView.class);
    target.freetakeweb = Utils.findRequiredViewAsType(source, R.id.freetakeweb, "field 'freetakeweb'", WebView.class);
    target.goodsdeiltamoney = Utils.findRequiredViewAsType(source, R.id.goodsdeiltamoney, "field 'goodsdeiltamoney'", TextView.class);
    target.goodsdeiltanuber = Utils.findRequiredViewAsType(source, R.id.goodsdeiltanuber, "field 'goodsdeiltanuber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relagui, "field 'relagui' and method 'onViewClicked'");
    target.relagui = Utils.castView(view, R.id.relagui, "field 'relagui'", RelativeLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is involved.
    target.viewgui = Utils.findRequiredView(source, R.id.viewgui, "field 'viewgui'");
    view = Utils.findRequiredView(source, R.id.relashop, "field 'relashop' and method 'onViewClicked'");
    target.relashop = Utils.castView(view, R.id.relashop, "field 'relashop'", RelativeLayout.class);
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relashoucang, "field 'relashoucang' and method 'onViewClicked'");
    target.relashoucang = Utils.castView(view, R.id.relashoucang, "field 'relashoucang'", RelativeLayout.class);
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored in a field; no click handler is attached here.
    target.shouimage = Utils.findRequiredViewAsType(source, R.id.shouimage, "field 'shouimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goodsimageaddshop, "field 'goodsimageaddshop' and method 'onViewClicked'");
    target.goodsimageaddshop = Utils.castView(view, R.id.goodsimageaddshop, "field 'goodsimageaddshop'", ImageView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodshop, "field 'goodshop' and method 'onViewClicked'");
    target.goodshop = Utils.castView(view, R.id.goodshop, "field 'goodshop'", ImageView.class);
    view2131231015 = view;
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
    GoodsDeila target = this.target;
    // Guards against a second unbind, which would otherwise hit already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the target keeps no view references after
    // unbinding.
    target.headback = null;
    target.headname = null;
    target.phonedikoumoney = null;
    target.freetakebanner = null;
    target.freetakegoodname = null;
    target.goodsmoney = null;
    target.goodsoldmpney = null;
    target.goodsxiao = null;
    target.freetakeweb = null;
    target.goodsdeiltamoney = null;
    target.goodsdeiltanuber = null;
    target.relagui = null;
    target.viewgui = null;
    target.relashop = null;
    target.relashoucang = null;
    target.shouimage = null;
    target.goodsimageaddshop = null;
    target.goodshop = null;

    // Each listener is removed from the held view before the holder is cleared, so the views no
    // longer call into the target.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
