/*
 * Connects Login_Activity's annotated view fields to views in its layout. The constructor looks up
 * each id under a root view and stores the result in the activity's fields, and unbind clears
 * those fields again. The one-argument form uses the window's decor view as the root, so it only
 * works after the activity has called setContentView.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Login_Activity_ViewBinding implements Unbinder {
    private Login_Activity target;

    @UiThread
    public Login_Activity_ViewBinding(Login_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Login_Activity_ViewBinding(Login_Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", EditText.class);
        target.editUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_userPassword, "field 'editUserPassword'", EditText.class);
        target.tvForgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
        target.imageLogin = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'imageLogin'", ImageView.class);
        target.testcc = Utils.findRequiredViewAsType(source, R.id.testcc, "field 'testcc'", TextView.class);
        target.loginline = Utils.findRequiredViewAsType(source, R.id.loginline, "field 'loginline'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Login_Activity target = this.target;
        // A second call fails fast, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUserPhone = null;
        target.editUserPassword = null;
        target.tvForgetpassword = null;
        target.imageLogin = null;
        target.testcc = null;
        target.loginline = null;
    }
}
