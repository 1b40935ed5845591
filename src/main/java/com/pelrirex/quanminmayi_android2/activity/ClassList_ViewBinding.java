/*
 * Binds a ClassList screen's header, search controls, list and refresh layout to its fields, and
 * sends clicks on the back header to the screen's no-argument onViewClicked, which closes it. The
 * screen sets the search button's click listener itself, so this class neither installs nor
 * removes it. unbind clears every field and the back header's listener, and throws if called
 * twice.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrirex.quanminmayi_android2.R;

public class ClassList_ViewBinding implements Unbinder {
  private ClassList target;

  /**
   * Only the back header is kept, as it is the one view whose listener unbind must detach.
   */
  private View headtwobackView;

  @UiThread
  public ClassList_ViewBinding(ClassList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassList_ViewBinding(final ClassList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headtwoback, "field 'headtwoback' and method 'onViewClicked'");
    target.headtwoback = Utils.castView(view, R.id.headtwoback, "field 'headtwoback'", RelativeLayout.class);
    headtwobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.headeditsreachname = Utils.findRequiredViewAsType(source, R.id.headeditsreachname, "field 'headeditsreachname'", EditText.class);
    target.headserach = Utils.findRequiredViewAsType(source, R.id.headserach, "field 'headserach'", ImageView.class);
    target.shoppingcartimage = Utils.findRequiredViewAsType(source, R.id.shoppingcartimage, "field 'shoppingcartimage'", ImageView.class);
    target.classlistrecy = Utils.findRequiredViewAsType(source, R.id.classlistrecy, "field 'classlistrecy'", RecyclerView.class);
    // Throws IllegalStateException when the layout lacks the smartlayout id or the view there is
    // not a SmartRefreshLayout.
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headtwoback = null;
    target.headeditsreachname = null;
    target.headserach = null;
    target.shoppingcartimage = null;
    target.classlistrecy = null;
    target.smartlayout = null;

    headtwobackView.setOnClickListener(null);
    headtwobackView = null;
  }
}
