package com.pelrirex.quanminmayi_android2.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's ticker of recent orders, a ScrollTextView.
 */
public class ScrollTextTwoView extends ScrollTextView {

    public ScrollTextTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
