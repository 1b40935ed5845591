/*
 * Connects Refund's annotated fields and click handler to the views of its layout, and undoes that
 * link in unbind. Each view is looked up by id under the root, cast to its field's type and stored
 * on the target. The two clickable views get a debouncing listener that calls onViewClicked and
 * are kept in fields so their listeners can be removed later. unbind can run once, because it
 * clears the target reference first and throws if that reference is already null.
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

public class Refund_ViewBinding implements Unbinder {
  private Refund target;

  private View headbackView;
  private View feedbackimageView;

  @UiThread
  public Refund_ViewBinding(Refund target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Refund_ViewBinding(final Refund target, View source) {
    this.target = target;

    View view;
    // Throws if headback is missing from the layout; the string names the field and method in that
    // error.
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
    target.editfeedback = Utils.findRequiredViewAsType(source, R.id.editfeedback, "field 'editfeedback'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feedbackimage, "field 'feedbackimage' and method 'onViewClicked'");
    target.feedbackimage = Utils.castView(view, R.id.feedbackimage, "field 'feedbackimage'", ImageView.class);
    feedbackimageView = view;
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
    Refund target = this.target;
    // A second call throws here, because the first call nulled this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.editfeedback = null;
    target.cardView = null;
    target.feedbackimage = null;

    // The listeners are removed after the fields are cleared, using the views saved by the
    // constructor.
    headbackView.setOnClickListener(null);
    headbackView = null;
    feedbackimageView.setOnClickListener(null);
    feedbackimageView = null;
  }
}
