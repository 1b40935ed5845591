/*
 * Wires an Aftersale screen to its header image and order recycler, routing clicks on the image to
 * the no-argument onViewClicked. On unbind it clears both fields and the image's listener.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Aftersale_ViewBinding implements Unbinder {
  private Aftersale target;

  private View headbackView;

  @UiThread
  public Aftersale_ViewBinding(Aftersale target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Aftersale_ViewBinding(final Aftersale target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup so the same view can be both stored in the
    // field and kept as headbackView for removing its listener later. Either step throws if the id
    // is absent or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", ImageView.class);
    headbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderrecy = Utils.findRequiredViewAsType(source, R.id.orderrecy, "field 'orderrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Aftersale target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.orderrecy = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
