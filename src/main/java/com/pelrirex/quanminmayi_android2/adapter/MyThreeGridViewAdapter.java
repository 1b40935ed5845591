package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The shortcuts of the Me tab's second grid, in the order MeFragment's item clicks give them
 * meaning.
 */
public class MyThreeGridViewAdapter extends MyGridViewAdapter {

    public MyThreeGridViewAdapter(Context context) {
        super(context, new int[]{R.drawable.grid_me_0, R.drawable.grid_me_1, R.drawable.grid_me_2,
                        R.drawable.grid_me_3, R.drawable.grid_me_4, R.drawable.grid_me_5,
                        R.drawable.grid_me_6, R.drawable.grid_me_7},
                new String[]{"每日签到", "我的消息", "收藏商品", "收藏店铺", "收货地址", "加油订单", "关于我们", "意见反馈"});
    }
}
