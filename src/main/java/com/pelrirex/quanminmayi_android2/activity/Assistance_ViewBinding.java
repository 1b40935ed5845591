/*
 * ButterKnife view binding for Assistance. The constructor finds each annotated view in the
 * activity's window, casts it to the field's type and stores it in that field, and it routes
 * clicks on headback to onViewClicked through a debouncing listener. unbind clears those fields
 * and detaches the listener, and it may run only once. asstextjiren is not handled here because
 * Assistance finds it with findViewById.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Assistance_ViewBinding implements Unbinder {
  private Assistance target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View headbackView;

  @UiThread
  public Assistance_ViewBinding(Assistance target) {
    // Looks up the views in the activity's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Assistance_ViewBinding(final Assistance target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
    target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
    headbackView = view;
    // The debouncing listener ignores further clicks that arrive before the first has been
    // handled, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.assimagegui = Utils.findRequiredViewAsType(source, R.id.assimagegui, "field 'assimagegui'", ImageView.class);
    target.asstexttakerpople = Utils.findRequiredViewAsType(source, R.id.asstexttakerpople, "field 'asstexttakerpople'", TextView.class);
    target.assimagebtn = Utils.findRequiredViewAsType(source, R.id.assimagebtn, "field 'assimagebtn'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.meyao = Utils.findRequiredViewAsType(source, R.id.meyao, "field 'meyao'", TextView.class);
    target.asstextpeople = Utils.findRequiredViewAsType(source, R.id.asstextpeople, "field 'asstextpeople'", TextView.class);
    target.asstextlook = Utils.findRequiredViewAsType(source, R.id.asstextlook, "field 'asstextlook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Assistance target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headback = null;
    target.headname = null;
    target.assimagegui = null;
    target.asstexttakerpople = null;
    target.assimagebtn = null;
    target.cardView = null;
    target.meyao = null;
    target.asstextpeople = null;
    target.asstextlook = null;

    // The listener holds a reference to the activity, so removing it drops that reference along
    // with the fields.
    headbackView.setOnClickListener(null);
    headbackView = null;
  }
}
