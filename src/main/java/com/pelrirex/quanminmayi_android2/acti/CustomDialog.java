package com.pelrirex.quanminmayi_android2.acti;

import android.app.Dialog;
import android.content.Context;

import com.pelrirex.quanminmayi_android2.R;

/**
 * GoodsDeila's spec and quantity dialog; GoodsDeila fills and wires its views.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_goods_spec);
    }
}
