/*
 * Connects MeFragment to its layout. The constructor finds each bound view in source, casts it to
 * the field's type and assigns it, failing with a message that names the field when a view is
 * missing or has the wrong type. It also routes clicks on three views to onViewClicked. unbind
 * undoes all of this and may run only once per instance.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.home.MyGridView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private MeFragment target;

  /**
   * This and the next two fields each hold one view that got a click listener in the constructor,
   * so unbind can detach it: rechargeimage, relamezaixan and relameketi, in that order.
   */
  private View view2131231231;

  private View view2131231244;

  private View view2131231243;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userRMB = Utils.findRequiredViewAsType(source, R.id.userRMB, "field 'userRMB'", TextView.class);
    target.userphonemoney = Utils.findRequiredViewAsType(source, R.id.userphonemoney, "field 'userphonemoney'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.seeall = Utils.findRequiredViewAsType(source, R.id.seeall, "field 'seeall'", TextView.class);
    target.megrid = Utils.findRequiredViewAsType(source, R.id.megrid, "field 'megrid'", MyGridView.class);
    target.metwogrid = Utils.findRequiredViewAsType(source, R.id.metwogrid, "field 'metwogrid'", MyGridView.class);
    target.viewfour = Utils.findRequiredView(source, R.id.viewfour, "field 'viewfour'");
    // The lookup and the cast are split so the uncast view can also be stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.rechargeimage, "field 'rechargeimage' and method 'onViewClicked'");
    target.rechargeimage = Utils.castView(view, R.id.rechargeimage, "field 'rechargeimage'", ImageView.class);
    view2131231231 = view;
    // DebouncingOnClickListener ignores further clicks until the handled one has been posted
    // through the main thread, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageheadportrait = Utils.findRequiredViewAsType(source, R.id.imageheadportrait, "field 'imageheadportrait'", ImageView.class);
    target.VIP = Utils.findRequiredViewAsType(source, R.id.VIP, "field 'VIP'", TextView.class);
    target.meyongmoney = Utils.findRequiredViewAsType(source, R.id.meyongmoney, "field 'meyongmoney'", TextView.class);
    target.mexianmoney = Utils.findRequiredViewAsType(source, R.id.mexianmoney, "field 'mexianmoney'", TextView.class);
    target.metixianmoney = Utils.findRequiredViewAsType(source, R.id.metixianmoney, "field 'metixianmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relamezaixan, "field 'relamezaixan' and method 'onViewClicked'");
    target.relamezaixan = Utils.castView(view, R.id.relamezaixan, "field 'relamezaixan'", RelativeLayout.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relameketi, "field 'relameketi' and method 'onViewClicked'");
    target.relameketi = Utils.castView(view, R.id.relameketi, "field 'relameketi'", RelativeLayout.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws, so MeFragment calls it once per binding, from onDestroyView,
    // matching the one bind in each onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userRMB = null;
    target.userphonemoney = null;
    target.cardView = null;
    target.seeall = null;
    target.megrid = null;
    target.metwogrid = null;
    target.viewfour = null;
    target.rechargeimage = null;
    target.imageheadportrait = null;
    target.VIP = null;
    target.meyongmoney = null;
    target.mexianmoney = null;
    target.metixianmoney = null;
    target.relamezaixan = null;
    target.relameketi = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // fragment reachable.
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
  }
}
