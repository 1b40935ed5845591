/*
 * ListView adapter for second-level categories. Each row shows the category name in `blank` and a
 * GridViewForScrollView whose HomeItemAdapter lists that category's children. Row views are
 * recycled through a ViewHold tag, and each getView gives the grid a fresh adapter.
 */
package com.pelrirex.quanminmayi_android2.classification.cla;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.ShopClassBean;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private List<ShopClassBean.DataBean.SonCateBeanX> categories;
    private Context context;
    public HomeAdapter(Context context, List<ShopClassBean.DataBean.SonCateBeanX> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        if (null != categories) {
            return categories.size();
        } else {
            return 10;
        }
    }


    @Override
    public Object getItem(int i) {
        return categories.size();
    }



    public long getItemId(int i) {
        return i;
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        final ShopClassBean.DataBean.SonCateBeanX sonCateBeanX = categories.get(i);
        List<ShopClassBean.DataBean.SonCateBeanX.SonCateBean> sonCate = sonCateBeanX.getSonCate();
        final HomeAdapter.ViewHold viewHold;
        if (null == view) {
            view = View.inflate(context, R.layout.item_home, null);
            viewHold = new HomeAdapter.ViewHold();
            viewHold.gridView = (GridViewForScrollView) view.findViewById(R.id.gridView);
            viewHold.blank = (TextView) view.findViewById(R.id.blank);
            // The tag keeps the child views, so recycled rows skip findViewById.
            view.setTag(viewHold);
        } else {
            //复用时
            viewHold = (HomeAdapter.ViewHold) view.getTag();
        }

        // A fresh adapter on each bind, because a recycled row may have shown another category's
        // children.
        final HomeItemAdapter adapter = new HomeItemAdapter(context,sonCate);
        viewHold.blank.setText(sonCateBeanX.getGoods_cat_name());

        viewHold.gridView.setAdapter(adapter);
        return view;
    }

    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
