/*
 * Binds a Seeting activity's views to its fields and click handlers, and later undoes that
 * binding. The constructor finds each view by id under a root view and assigns it to the matching
 * field of the target. For the three clickable views it installs a debouncing listener that passes
 * the clicked view to target.onViewClicked(View), so one handler can tell the clicks apart. Those
 * views are also kept here so that unbind can detach their listeners; unbind may run only once.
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

public class Seeting_ViewBinding implements Unbinder {
  private Seeting target;

  /**
   * Kept only so that unbind can remove the click listener; it holds the same view as
   * target.headback.
   */
  private View view2131231028;

  private View view2131231066;

  private View view2131230853;

  @UiThread
  public Seeting_ViewBinding(Seeting target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Seeting_ViewBinding(final Seeting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing;
    // castView throws if the view is not a RelativeLayout.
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
    target.cleantext = Utils.findRequiredViewAsType(source, R.id.cleantext, "field 'cleantext'", TextView.class);
    target.editiontext = Utils.findRequiredViewAsType(source, R.id.editiontext, "field 'editiontext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imagebacklogin, "field 'imagebacklogin' and method 'onViewClicked'");
    target.imagebacklogin = Utils.castView(view, R.id.imagebacklogin, "field 'imagebacklogin'", ImageView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newban = Utils.findRequiredViewAsType(source, R.id.newban, "field 'newban'", ImageView.class);
    target.newrela = Utils.findRequiredViewAsType(source, R.id.newrela, "field 'newrela'", RelativeLayout.class);
    target.kefurela = Utils.findRequiredViewAsType(source, R.id.kefurela, "field 'kefurela'", RelativeLayout.class);
    target.NFCrela = Utils.findRequiredViewAsType(source, R.id.NFCrela, "field 'NFCrela'", RelativeLayout.class);
    target.NFCview = Utils.findRequiredView(source, R.id.NFCview, "field 'NFCview'");
    // The clean view is bound only for clicks, so no target field receives it and only
    // view2131230853 refers to it.
    view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
    view2131230853 = view;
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
    Seeting target = this.target;
    // Clearing target first makes a repeated call fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.cleantext = null;
    target.editiontext = null;
    target.imagebacklogin = null;
    target.newban = null;
    target.newrela = null;
    target.kefurela = null;
    target.NFCrela = null;
    target.NFCview = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
