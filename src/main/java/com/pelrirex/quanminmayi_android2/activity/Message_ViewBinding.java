/*
 * Binds Message's two header fields and routes header clicks to onViewClicked. The constructor
 * finds each id under the source view, sets the fields, and keeps the header view so its listener
 * can be removed later. unbind nulls the fields and detaches that listener.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.quanminmayi_android2.R;

public class Message_ViewBinding implements Unbinder {
    private Message target;

    /**
     * Kept only so unbind can remove the listener that the constructor set.
     */
    private View headbackView;

    @UiThread
    public Message_ViewBinding(Message target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Message_ViewBinding(final Message target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView then castView instead of one typed lookup, because the same view
        // is needed both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.headback, "field 'headback' and method 'onViewClicked'");
        target.headback = Utils.castView(view, R.id.headback, "field 'headback'", RelativeLayout.class);
        headbackView = view;
        // A debouncing listener ignores further clicks until the first one has been handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Message target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headback = null;
        target.headname = null;

        // Detaching the listener stops a late click from calling onViewClicked on a target whose
        // bindings are already cleared.
        headbackView.setOnClickListener(null);
        headbackView = null;
    }
}
