/*
 * Connects a ChangeNick screen to its layout: the constructor finds each required view by id,
 * stores it in the screen's field, and routes clicks on the back header, the edit_false image and
 * the preseimage image to the screen's single onViewClicked(View), which tells them apart by the
 * view passed in. unbind reverses all of this and may run only once.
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

public class ChangeNick_ViewBinding implements Unbinder {
  private ChangeNick target;

  /**
   * Clickable views are kept here because unbind must detach their listeners after the screen's
   * fields have been nulled.
   */
  private View headbackView;

  private View editFalseView;

  private View preseimageView;

  @UiThread
  public ChangeNick_ViewBinding(ChangeNick target) {
    // Uses the window's decor view as the search root, so the screen's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNick_ViewBinding(final ChangeNick target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the description string in its message, when the layout
    // has no view with this id; castView fails the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_false, "field 'editFalse' and method 'onViewClicked'");
    target.editFalse = Utils.castView(view, R.id.edit_false, "field 'editFalse'", ImageView.class);
    editFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preseimage, "field 'preseimage' and method 'onViewClicked'");
    target.preseimage = Utils.castView(view, R.id.preseimage, "field 'preseimage'", ImageView.class);
    preseimageView = view;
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
    ChangeNick target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.editNickName = null;
    target.editFalse = null;
    target.preseimage = null;

    // Removing the listeners drops their captured reference to the screen, so the view tree no
    // longer keeps it reachable.
    headbackView.setOnClickListener(null);
    headbackView = null;
    editFalseView.setOnClickListener(null);
    editFalseView = null;
    preseimageView.setOnClickListener(null);
    preseimageView = null;
  }
}
