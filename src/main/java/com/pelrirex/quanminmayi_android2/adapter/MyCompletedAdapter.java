/*
 * Shows completed orders, one row per order, with the shop's image and name, a summary of the
 * order's goods, and a tap that opens GoodsDeila. Binding walks every goods entry of the order to
 * build a running item count and money total. The single image and title views end up showing the
 * last entry. The click handler passes the goods id through the goods_id field, which all rows
 * share, writing it and then reading it straight away.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.GoodsDeila;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;

import java.util.List;

public class MyCompletedAdapter extends RecyclerView.Adapter<MyCompletedAdapter.MyHolder> {

    private List<OrderBean.MessageBean> list;
    private Context context;

    public MyCompletedAdapter(List<OrderBean.MessageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.complete_rece,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // num is the number of goods entries. When it is zero the loop is skipped, and the views
        // keep whatever a recycled row last showed.
        int num = list.get(position).getOrderGoods().size();
        int count = 0;
        float total = 0;
        // Each pass writes to the same single set of views, so after the loop they show the last
        // order-goods entry, with the count and total of the whole order.
        for (int i = 0 ; i < num ; i++){
            // The shop image and name are the same on every pass. Because they are set inside the
            // loop, an order with no goods sets neither of them.
            Glide.with(context).load("http://shop.example"+list.get(position).getShops().getImg()).into(holder.shopimage);
            holder.shopname.setText(list.get(position).getShops().getName());
            Glide.with(context).load("http://shop.example"+list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            holder.shopgoodstitle.setText(list.get(position).getOrderGoods().get(i).getGoods_name());
            String price = list.get(position).getOrderGoods().get(i).getPrice();
            String s = list.get(position).getOrderGoods().get(i).getNum();
            // Quantity is parsed as an integer and price as a float. A non-numeric string in
            // either throws NumberFormatException and ends the bind.
            int quantity = Integer.valueOf(s);
            // The line total is price times quantity, added to the order's total. For example,
            // price "12.5" and num "3" alone give 37.5, shown as "￥37.5".
            float lineTotal = Float.valueOf(price) * quantity;
            count += quantity;
            total += lineTotal;
            holder.shopgoodsmoney.setText(price);
            // The count adds up quantities, not entries. Two entries with nums "2" and "3" show
            // "共5件商品".
            holder.shopgoodsnum.setText("共" + count + "件" + "商品");
            holder.shopgoodsmoneynum.setText("￥" + total);

            // This load replaces the thumbnail load a few lines above, because a newer Glide load
            // into the same view takes over. For shop_id "1" the stored thumbnail is used as is,
            // and other shops get the host prefix.
            if (list.get(position).getShop_id().equals("1")){
                Glide.with(context).load(list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }else {
                Glide.with(context).load("http://shop.example" + list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }
            holder.shopgoodstitle.setText(list.get(position).getOrderGoods().get(i).getGoods_name());

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < list.get(position).getOrderGoods().size(); i++) {
                    // After the loop, goods_id holds the last entry's id, which matches the goods
                    // the row shows. With no entries it keeps the value from an earlier tap, or
                    // null.
                    goods_id = list.get(position).getOrderGoods().get(i).getGoods_id();
                }

                Intent intent = new Intent(context, GoodsDeila.class);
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

    public class MyHolder extends RecyclerView.ViewHolder{

        private final ImageView shopimage;
        private final TextView shopname;
        private final ImageView shopgoodsimage;
        private final TextView shopgoodstitle;
        private final TextView shopgoodsmoney;
        private final TextView shopgoodsnum;
        private final TextView shopgoodsmoneynum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            shopimage = itemView.findViewById(R.id.shopimage);
            shopname = itemView.findViewById(R.id.shopname);
            shopgoodsimage = itemView.findViewById(R.id.shopgoodsimage);
            shopgoodstitle = itemView.findViewById(R.id.shopgoodstitle);
            shopgoodsmoney = itemView.findViewById(R.id.shopgoodsmoney);
            shopgoodsnum = itemView.findViewById(R.id.shopgoodsnum);
            shopgoodsmoneynum = itemView.findViewById(R.id.shopgoodsmoneynum);
        }
    }

    /**
     * Shared by every row's click listener. It only carries the value from the loop to the intent
     * within one click.
     */
    private String goods_id;
}
