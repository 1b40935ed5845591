/*
 * Grid adapter for third-level categories. Each cell shows the category name and a
 * SimpleDraweeView loaded from the thumb URL, and tapping the image opens ClassList with the
 * category's goods_cat_id. Cells are recycled through a ViewHold tag.
 */
package com.pelrirex.quanminmayi_android2.classification.cla;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.ClassList;
import com.pelrirex.quanminmayi_android2.bean.ShopClassBean;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {

    private List<ShopClassBean.DataBean.SonCateBeanX.SonCateBean> categories;
    private Context context;
    public Bitmap bitmap;

    public HomeItemAdapter(Context context, List<ShopClassBean.DataBean.SonCateBeanX.SonCateBean> categories) {
        this.context = context;
        this.categories = categories;

    }

    @Override
    public int getCount() {
        // A null list yields no cells, so the grid stays empty.
        if (null != categories) {
            return categories.size();
        } else {
            return 0;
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
        final ShopClassBean.DataBean.SonCateBeanX.SonCateBean sonCateBean = categories.get(i);
        final ViewHold viewHold;
        if (null == view) {
            view = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) view.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (SimpleDraweeView) view.findViewById(R.id.item_album);
            // The tag keeps the child views, so recycled cells skip findViewById.
            view.setTag(viewHold);
        } else {
            //复用时
            viewHold = (ViewHold) view.getTag();
        }


        viewHold.tv_name.setText(sonCateBean.getGoods_cat_name());

        // The thumb string becomes a Uri that SimpleDraweeView loads.
        Uri uri = Uri.parse(sonCateBean.getThumb());
        //   将Fresco将URI设置到SimpleDraweeView
        viewHold.iv_icon.setImageURI(uri);
        // A new listener on each bind replaces the one from the item a recycled cell showed
        // before, so a tap uses this cell's category id.
        viewHold.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goods_cat_id = sonCateBean.getGoods_cat_id();
                Intent intent = new Intent(context, ClassList.class);
                intent.putExtra("goods_cat_id",goods_cat_id);
                // The context comes from ClassFragment's getActivity through HomeAdapter, so it is
                // an Activity context and can start ClassList directly.
                context.startActivity(intent);
            }
        });


        return view;
    }


    private static class ViewHold {
        private TextView tv_name;
        private SimpleDraweeView iv_icon;
    }
}
