package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;

import com.pelrirex.quanminmayi_android2.bean.OrderBean;

import java.util.List;

/**
 * After-sale orders (Aftersale): each shows as a done order does.
 */
public class MyAfterAdapter extends MyCompletedAdapter {

    public MyAfterAdapter(List<OrderBean.MessageBean> list, Context context) {
        super(list, context);
    }
}
