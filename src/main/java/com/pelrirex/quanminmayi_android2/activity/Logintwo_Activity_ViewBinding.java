/*
 * Binds Logintwo_Activity's four annotated views. The constructor looks up each id under the root
 * view and assigns it to the matching field, and unbind clears them. The one-argument constructor
 * uses the window's decor view, so it must run after setContentView.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Logintwo_Activity_ViewBinding implements Unbinder {
    private Logintwo_Activity target;

    @UiThread
    public Logintwo_Activity_ViewBinding(Logintwo_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Logintwo_Activity_ViewBinding(Logintwo_Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the stated type; the quoted
        // field name is used in that message.
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", EditText.class);
        target.editUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_userPassword, "field 'editUserPassword'", EditText.class);
        target.tvForgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
        target.imageLogin = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'imageLogin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Logintwo_Activity target = this.target;
        // Prevents clearing twice: after the first unbind, target is null and any further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUserPhone = null;
        target.editUserPassword = null;
        target.tvForgetpassword = null;
        target.imageLogin = null;
    }
}
