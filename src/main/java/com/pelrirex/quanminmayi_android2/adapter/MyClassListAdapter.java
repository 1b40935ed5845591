/*
 * Shows the goods of a category listing, each with a thumbnail, name, price, struck-through old
 * price, sales count and favorite count. Tapping an item opens GoodsDeila for it. How the
 * thumbnail URL is built depends on two string flags of the item, and every other field is shown
 * as the bean gives it.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.GoodsDeila;
import com.pelrirex.quanminmayi_android2.bean.ClassListBean;

import java.util.List;

public class MyClassListAdapter extends RecyclerView.Adapter<MyClassListAdapter.MyHolder> {

    private List<ClassListBean.DataBean> list;
    private Context context;

    public MyClassListAdapter(List<ClassListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.classlistitem,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        String shop_id = list.get(position).getShop_id();
        String jdis_update_goods_thums = list.get(position).getJdis_update_goods_thums();
        // The host prefix is added only when shop_id is "1" and the thumbnail flag is also "1". In
        // every other case the thumbnail is loaded as stored. equals is called on the bean values,
        // so each must be non-null when it is reached.
        if (shop_id.equals("1")){
            if (jdis_update_goods_thums.equals("1")){
                holder.detailsimage.setImageURI("http://shop.example" + list.get(position).getGoods_thums());
            }else {
                holder.detailsimage.setImageURI(list.get(position).getGoods_thums());
            }
        }else {
            holder.detailsimage.setImageURI(list.get(position).getGoods_thums());
        }
        holder.detailstitle.setText(list.get(position).getGoods_name());
        holder.detailsprice.setText(list.get(position).getPrice());
        // setPaintFlags replaces all paint flags with strike-through alone, so the old price is
        // drawn crossed out. It is set on every bind, so recycled rows look the same.
        holder.detailsoutprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.detailsoutprice.setText(list.get(position).getOld_price());

        // Each label is a fixed word followed by the raw count string, so a sales count of "12"
        // shows as "销量 12".
        holder.classlistxiao.setText("销量 " + list.get(position).getSalecount());
        holder.classlistshou.setText("收藏 " +list.get(position).getFavorite());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String goods_id = list.get(position).getGoods_id();

                Intent intent = new Intent(context,GoodsDeila.class);

                // GoodsDeila receives goods_id and shop_id as strings, both read again at tap time
                // from the position captured at bind.
                intent.putExtra("goods_id",goods_id);
                intent.putExtra("shop_id",list.get(position).getShop_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the six views of the classlistitem layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView detailsimage;
        private final TextView detailstitle;
        private final TextView detailsoutprice;
        private final TextView detailsprice;
        private final TextView classlistxiao;
        private final TextView classlistshou;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            detailsimage = itemView.findViewById(R.id.detailsimage);
            detailstitle = itemView.findViewById(R.id.detailstitle);
            detailsoutprice = itemView.findViewById(R.id.detailsoutprice);
            detailsprice = itemView.findViewById(R.id.detailsprice);
            classlistxiao = itemView.findViewById(R.id.classlistxiao);
            classlistshou = itemView.findViewById(R.id.classlistshou);
        }
    }
}
