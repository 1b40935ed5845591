/*
 * Fills Feedback's bound fields (back view, title, text field, submit image) from views under a
 * root view. It attaches listeners to the back view and the submit image, and both pass the
 * clicked view to onViewClicked(View), which branches on its id. unbind nulls all four fields and
 * removes both listeners, and it may run only once per binding.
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

public class Feedback_ViewBinding implements Unbinder {
  private Feedback target;

  /**
   * Header back view, kept so unbind can detach its listener after the activity field is nulled.
   */
  private View view2131231028;

  /**
   * Submit image, kept for the same reason as the back view.
   */
  private View view2131230953;

  @UiThread
  public Feedback_ViewBinding(Feedback target) {
    // Starts the search from the activity window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Feedback_ViewBinding(final Feedback target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.editfeedback = Utils.findRequiredViewAsType(source, R.id.editfeedback, "field 'editfeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedbackimage, "field 'feedbackimage' and method 'onViewClicked'");
    target.feedbackimage = Utils.castView(view, R.id.feedbackimage, "field 'feedbackimage'", ImageView.class);
    view2131230953 = view;
    // Debounced like the back view, so a quick double tap does not submit twice.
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
    Feedback target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.editfeedback = null;
    target.feedbackimage = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}
