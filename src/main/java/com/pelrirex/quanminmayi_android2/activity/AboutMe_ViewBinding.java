/*
 * Connects an AboutMe screen to its inflated views. It looks up the header back control, the title
 * text and the support image by id, stores them in the activity's fields, and routes clicks on the
 * back control and the image to onViewClicked. The clickable views are also kept here so unbind
 * can detach their listeners. After unbind the activity's fields are null, and a second unbind
 * throws.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class AboutMe_ViewBinding implements Unbinder {
  private AboutMe target;

  private View headbackView;

  private View aboutmekefuView;

  @UiThread
  public AboutMe_ViewBinding(AboutMe target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMe_ViewBinding(final AboutMe target, View source) {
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
    view = Utils.findRequiredView(source, R.id.aboutmekefu, "field 'aboutmekefu' and method 'onViewClicked'");
    target.aboutmekefu = Utils.castView(view, R.id.aboutmekefu, "field 'aboutmekefu'", ImageView.class);
    aboutmekefuView = view;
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
    AboutMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind hit the null check and throw instead
    // of clearing twice.
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.aboutmekefu = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
    aboutmekefuView.setOnClickListener(null);
    aboutmekefuView = null;
  }
}
