package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The order kinds of the Me tab's first grid, in the order MeFragment's item clicks give them
 * meaning.
 */
public class MyTwoGridViewAdapter extends MyGridViewAdapter {

    public MyTwoGridViewAdapter(Context context) {
        super(context, new int[]{R.drawable.grid_order_0, R.drawable.grid_order_1, R.drawable.grid_order_2,
                        R.drawable.grid_order_3, R.drawable.grid_order_4},
                new String[]{"待付款", "待发货", "待收货", "已完成", "售后"});
    }
}
