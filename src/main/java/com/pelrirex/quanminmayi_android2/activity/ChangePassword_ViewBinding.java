/*
 * Fills the view fields of a ChangePassword screen from its layout. It sends clicks on the back
 * header and the confirm image to the screen's onViewClicked(View), which switches on the view's
 * id. The screen reaches this class through ButterKnife.bind in onCreate, and unbind clears the
 * fields and listeners and may run only once.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View headbackView;

  private View trueimageView;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    // The decor view is the search root, so the screen's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    // The three text fields are only looked up and type-checked, with no listeners, so unbind just
    // nulls them.
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.truePwd = Utils.findRequiredViewAsType(source, R.id.true_pwd, "field 'truePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.trueimage, "field 'trueimage' and method 'onViewClicked'");
    target.trueimage = Utils.castView(view, R.id.trueimage, "field 'trueimage'", ImageView.class);
    trueimageView = view;
    // Debouncing lets one click through and ignores others until the main thread catches up, so a
    // double tap on confirm sends a single password request.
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
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.truePwd = null;
    target.trueimage = null;

    // Removing the listeners drops their captured reference to the screen from the view tree.
    headbackView.setOnClickListener(null);
    headbackView = null;
    trueimageView.setOnClickListener(null);
    trueimageView = null;
  }
}
