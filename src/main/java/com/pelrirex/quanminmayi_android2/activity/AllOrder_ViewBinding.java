/*
 * Connects an AllOrder screen to its header back image, search image and order recycler. Both
 * images share one click path into onViewClicked(View), which dispatches on the id. The binding
 * keeps each image so unbind can strip its listener after nulling the activity's three fields.
 * unbind works once and throws on repeat.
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

public class AllOrder_ViewBinding implements Unbinder {
  private AllOrder target;

  private View headbackView;

  private View sreachimagetwoView;

  @UiThread
  public AllOrder_ViewBinding(AllOrder target) {
    // Passing the decor view lets the lookups search the whole window, so this constructor is
    // meant for use after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrder_ViewBinding(final AllOrder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", ImageView.class);
    headbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sreachimagetwo, "field 'sreachimagetwo' and method 'onViewClicked'");
    target.sreachimagetwo = Utils.castView(view, R.id.sreachimagetwo, "field 'sreachimagetwo'", ImageView.class);
    sreachimagetwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler takes no clicks, so it is found and type-checked in one step and needs no saved
    // reference for unbind.
    target.allorderrecy = Utils.findRequiredViewAsType(source, R.id.allorderrecy, "field 'allorderrecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.sreachimagetwo = null;
    target.allorderrecy = null;

    headbackView.setOnClickListener(null);
    headbackView = null;
    sreachimagetwoView.setOnClickListener(null);
    sreachimagetwoView = null;
  }
}
