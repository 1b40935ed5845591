/*
 * Fills the AddAddress screen's headback and headname fields by looking up each id in the given
 * root view and checking its type, then clears both fields on unbind. A missing view or one of the
 * wrong class makes the constructor throw, and unbind throws if it is called a second time.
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

public class AddAddress_ViewBinding implements Unbinder {
  private AddAddress target;

  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress_ViewBinding(AddAddress target, View source) {
    this.target = target;

    target.headback = Utils.findRequiredViewAsType(source, R.id.headback, "field 'headback'", ImageView.class);
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
  }
}
