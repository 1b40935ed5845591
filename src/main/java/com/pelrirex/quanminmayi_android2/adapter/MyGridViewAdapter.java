package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The shortcuts of the home grid, a picture and a word each, in the order HomeFragment's item
 * clicks give them meaning. The grids of the Me tab are built the same way with their own items.
 */
public class MyGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final int[] images;
    private final String[] words;

    public MyGridViewAdapter(Context context) {
        this(context, new int[]{R.drawable.grid_home_0, R.drawable.grid_home_1, R.drawable.grid_home_2,
                        R.drawable.grid_home_3, R.drawable.grid_home_4, R.drawable.grid_home_5,
                        R.drawable.grid_home_6, R.drawable.grid_home_7},
                new String[]{"数码馆", "特价馆", "免费拿", "升级会员", "今日上新", "精选商品", "企业服务", "每日签到"});
    }

    protected MyGridViewAdapter(Context context, int[] images, String[] words) {
        this.context = context;
        this.images = images;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.length;
    }

    @Override
    public Object getItem(int i) {
        return words[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gridview_item, viewGroup, false);
        }
        ((ImageView) view.findViewById(R.id.griditemimage)).setImageResource(images[i]);
        ((TextView) view.findViewById(R.id.griditemtext)).setText(words[i]);
        return view;
    }
}
