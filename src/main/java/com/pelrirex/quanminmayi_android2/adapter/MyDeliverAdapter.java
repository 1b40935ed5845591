/*
 * Shows orders awaiting shipment, one row per order, with shop details, a summary of the order's
 * goods and three tap targets. Binding walks the order's goods to sum quantities and money into
 * the same set of views that MyCompletedAdapter uses. The refund button opens Refund with the
 * order id, and the reminder button only shows a toast. Tapping the row opens GoodsDeila, passing
 * the goods id through the goods_id field that all rows share.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.GoodsDeila;
import com.pelrirex.quanminmayi_android2.activity.Refund;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;

import java.util.List;

public class MyDeliverAdapter extends RecyclerView.Adapter<MyDeliverAdapter.MyHolder> {

    private List<OrderBean.MessageBean> list;
    private Context context;

    public MyDeliverAdapter(List<OrderBean.MessageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.order_deliver,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Same single-view loop as the completed adapter. The last order-goods entry stays
        // visible with the count and total of the whole order, and an empty list leaves recycled
        // content in place.
        int num = list.get(position).getOrderGoods().size();
        int count = 0;
        float total = 0;
        for (int i = 0 ; i < num ; i++){
            // The shop image gets the host prefix. The shop image and name are rewritten on every
            // pass with the same values.
            Glide.with(context).load("http://shop.example"+list.get(position).getShops().getImg()).into(holder.shopimage);
            holder.shopname.setText(list.get(position).getShops().getName());
            String price = list.get(position).getOrderGoods().get(i).getPrice();
            String s = list.get(position).getOrderGoods().get(i).getNum();
            // Quantity and price are parsed from strings on each pass. A non-numeric num or price
            // throws NumberFormatException and stops the bind.
            int quantity = Integer.valueOf(s);
            // The total adds unit price times quantity of each entry. For example, "8" and "2"
            // alone show "￥16.0".
            float lineTotal = Float.valueOf(price) * quantity;
            count += quantity;
            total += lineTotal;
            holder.shopgoodsmoney.setText(price);
            // The count adds up quantities across entries, so nums "2" and "1" give "共3件商品". The
            // total is redrawn after each entry, so the view ends with the whole order's sum.
            holder.shopgoodsnum.setText("共" + count + "件" + "商品");
            holder.shopgoodsmoneynum.setText("￥" + total);

            // For shop_id "1" the thumbnail is loaded as stored, and any other shop gets the host
            // prefix. MyClassListAdapter instead adds the prefix only when shop_id is "1" and its
            // flag is "1".
            if (list.get(position).getShop_id().equals("1")){
                Glide.with(context).load(list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }else {
                Glide.with(context).load("http://shop.example" + list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }
            // The title is set on each pass, so the row ends up showing the last entry's name,
            // next to that entry's thumbnail and unit price.
            holder.shopgoodstitle.setText(list.get(position).getOrderGoods().get(i).getGoods_name());

        }

        holder.refundimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts one Refund activity for the order, with the order_id that its order-goods
                // entries carry. An order with no goods starts none.
                if (list.get(position).getOrderGoods().size() > 0) {
                    // Reading entry 0 is enough, because the size check above ensures there is at
                    // least one entry.
                    String order_id = list.get(position).getOrderGoods().get(0).getOrder_id();

                    Intent intent = new Intent(context,Refund.class);
                    intent.putExtra("order_id",order_id);
                    context.startActivity(intent);
                }
            }
        });

        holder.tixinggoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No request is made. The reminder only shows a long toast.
                Toast.makeText(context,"已提醒买家尽快发货,请您耐心等待",Toast.LENGTH_LONG).show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < list.get(position).getOrderGoods().size(); i++) {
                    // goods_id ends as the last entry's id, the same entry the row shows. An order
                    // with no goods reuses whatever an earlier tap left, or null.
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

    /**
     * Uses the same seven view ids as MyCompletedAdapter's holder, plus the tixinggoods and
     * refundimage buttons of the order_deliver layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final ImageView shopimage;
        private final TextView shopname;
        private final ImageView shopgoodsimage;
        private final TextView shopgoodstitle;
        private final TextView shopgoodsmoney;
        private final TextView shopgoodsnum;
        private final TextView shopgoodsmoneynum;
        private final ImageView tixinggoods;
        private final ImageView refundimage;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            shopimage = itemView.findViewById(R.id.shopimage);
            shopname = itemView.findViewById(R.id.shopname);
            shopgoodsimage = itemView.findViewById(R.id.shopgoodsimage);
            shopgoodstitle = itemView.findViewById(R.id.shopgoodstitle);
            shopgoodsmoney = itemView.findViewById(R.id.shopgoodsmoney);
            shopgoodsnum = itemView.findViewById(R.id.shopgoodsnum);
            shopgoodsmoneynum = itemView.findViewById(R.id.shopgoodsmoneynum);
            tixinggoods = itemView.findViewById(R.id.tixinggoods);
            refundimage = itemView.findViewById(R.id.refundimage);
        }
    }

    /**
     * Written and then read inside a single click handler. It only links the loop to the intent
     * within one click.
     */
    private String goods_id;
}
