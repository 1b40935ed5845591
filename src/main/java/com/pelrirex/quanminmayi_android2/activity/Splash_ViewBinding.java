/*
 * Binds two views of a Splash instance by id on construction and clears them in unbind; unlike the
 * other screens, it attaches no click listener.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  @UiThread public Splash_ViewBinding(Splash target) {
    // Searches the window's decor view, so Splash must set its content first; onRestart binds
    // again after its own setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.timeMiao = Utils.findRequiredViewAsType(source, R.id.time_miao, "field 'timeMiao'", TextView.class);
    target.timeTiao = Utils.findRequiredViewAsType(source, R.id.time_tiao, "field 'timeTiao'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    Splash target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeMiao = null;
    target.timeTiao = null;
  }
}
