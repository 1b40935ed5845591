/*
 * Connects Record_Activity's annotated fields and click handler to the views of its layout, and
 * undoes that link in unbind. The constructor looks up each view by id under the given root, casts
 * it to the field's type and stores it on the target. The three clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept in fields so unbind can
 * clear them. unbind can run once: it clears its target reference first, so a second call throws
 * IllegalStateException, and then it nulls every field and listener.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Record_Activity_ViewBinding implements Unbinder {
  private Record_Activity target;

  /**
   * Held only so unbind can remove their click listeners after the target's fields are cleared.
   */
  private View imageBackRecodeView;
  private View imageMeseageView;
  private View callPhoneView;

  @UiThread
  public Record_Activity_ViewBinding(Record_Activity target) {
    // Uses the activity's window decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Record_Activity_ViewBinding(final Record_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.image_back_recode, "field 'imageBackRecode' and method 'onViewClicked'");
    target.imageBackRecode = Utils.castView(view, R.id.image_back_recode, "field 'imageBackRecode'", ImageView.class);
    imageBackRecodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tvPhoneTime'", TextView.class);
    target.tvPhoneState = Utils.findRequiredViewAsType(source, R.id.tv_phone_state, "field 'tvPhoneState'", TextView.class);
    target.tvPhoneCalltime = Utils.findRequiredViewAsType(source, R.id.tv_phone_calltime, "field 'tvPhoneCalltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_meseage, "field 'imageMeseage' and method 'onViewClicked'");
    target.imageMeseage = Utils.castView(view, R.id.image_meseage, "field 'imageMeseage'", ImageView.class);
    imageMeseageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", RelativeLayout.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.HistoryRecy = Utils.findRequiredViewAsType(source, R.id.HistoryRecy, "field 'HistoryRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Record_Activity target = this.target;
    // Guards against a second unbind, since this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackRecode = null;
    target.people = null;
    target.tvPhoneName = null;
    target.tvPhoneTime = null;
    target.tvPhoneState = null;
    target.tvPhoneCalltime = null;
    target.imageMeseage = null;
    target.tvPhoneNumber = null;
    target.callPhone = null;
    target.HistoryRecy = null;

    // Removes whatever listener the view holds at this point, including one that Record_Activity
    // set over the binding's own.
    imageBackRecodeView.setOnClickListener(null);
    imageBackRecodeView = null;
    imageMeseageView.setOnClickListener(null);
    imageMeseageView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
