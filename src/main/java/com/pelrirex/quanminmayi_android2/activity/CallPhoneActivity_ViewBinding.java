/*
 * ButterKnife view binding for CallPhoneActivity. It assigns the three annotated fields from the
 * activity's window, and unbind nulls them again. No click listener is set here, because the
 * hang-up image gets its listener in onCreate.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

/**
 * Binds the number, name and hang-up views. handsFree and call_mute are found in onCreate instead.
 */
public class CallPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private CallPhoneActivity target;

  @UiThread
  public CallPhoneActivity_ViewBinding(CallPhoneActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneActivity_ViewBinding(CallPhoneActivity target, View source) {
    this.target = target;

    target.tvCallNumber = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'tvCallNumber'", TextView.class);
    target.callFinsh = Utils.findRequiredViewAsType(source, R.id.call_finsh, "field 'callFinsh'", ImageView.class);
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallNumber = null;
    target.callFinsh = null;
    target.tvCallName = null;
  }
}
