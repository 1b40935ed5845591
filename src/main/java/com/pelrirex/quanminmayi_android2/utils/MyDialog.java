package com.pelrirex.quanminmayi_android2.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog that shows the given view in the given style, moved x and y pixels from the centre.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int x, int y, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }
}
