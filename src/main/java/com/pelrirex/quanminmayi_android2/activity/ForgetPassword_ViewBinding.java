/*
 * Connects the password-reset activity's fields to the views in its layout and routes clicks on
 * the back, submit and send-code views to onViewClicked. Each lookup is required, so a missing
 * view or a wrong type fails at bind time rather than later on a click. unbind undoes both steps,
 * and may be called once per binding.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class ForgetPassword_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ForgetPassword target;

  /**
   * The three clickable views are kept so unbind can remove the listeners that were installed on
   * them.
   */
  private View view2131231028;

  private View view2131230973;

  private View view2131231064;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // Uses the window's decor view as the search root, so this constructor only works after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.editforgetphone = Utils.findRequiredViewAsType(source, R.id.editforgetphone, "field 'editforgetphone'", EditText.class);
    target.editforgetmessage = Utils.findRequiredViewAsType(source, R.id.editforgetmessage, "field 'editforgetmessage'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editforgetpwd = Utils.findRequiredViewAsType(source, R.id.editforgetpwd, "field 'editforgetpwd'", EditText.class);
    target.editforgetnewpwd = Utils.findRequiredViewAsType(source, R.id.editforgetnewpwd, "field 'editforgetnewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetimagebtn, "field 'forgetimagebtn' and method 'onViewClicked'");
    target.forgetimagebtn = Utils.castView(view, R.id.forgetimagebtn, "field 'forgetimagebtn'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_send_code, "field 'imageSendCode' and method 'onViewClicked'");
    target.imageSendCode = Utils.castView(view, R.id.image_send_code, "field 'imageSendCode'", ImageView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaforgetfour = Utils.findRequiredViewAsType(source, R.id.relaforgetfour, "field 'relaforgetfour'", ImageView.class);
    target.relaforgetthree = Utils.findRequiredViewAsType(source, R.id.relaforgetthree, "field 'relaforgetthree'", ImageView.class);
    target.lineforget = Utils.findRequiredViewAsType(source, R.id.lineforget, "field 'lineforget'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassword target = this.target;
    // The target is cleared first, so any later unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.editforgetphone = null;
    target.editforgetmessage = null;
    target.tvTime = null;
    target.editforgetpwd = null;
    target.editforgetnewpwd = null;
    target.forgetimagebtn = null;
    target.imageSendCode = null;
    target.relaforgetfour = null;
    target.relaforgetthree = null;
    target.lineforget = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
