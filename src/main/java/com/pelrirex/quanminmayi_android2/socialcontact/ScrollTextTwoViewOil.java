package com.pelrirex.quanminmayi_android2.socialcontact;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrirex.quanminmayi_android2.home.ScrollTextView;

/**
 * The fuel tab's ticker of recent fuel orders, a ScrollTextView.
 */
public class ScrollTextTwoViewOil extends ScrollTextView {

    public ScrollTextTwoViewOil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
