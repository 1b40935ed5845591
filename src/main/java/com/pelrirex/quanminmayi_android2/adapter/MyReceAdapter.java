/*
 * Binds orders into rows of the order_rece layout, one row per order, showing the shop, a goods
 * entry and the whole order's item count and total. Three taps use the order read at tap time.
 * chakan opens webViewActivity on a logistics page with the order id. Tapping the row opens
 * GoodsDeila with a goods id and the shop id. ordermoney sends a confirm request for the logged-in
 * user and, when the reply's message equals "操作成功", removes that order from the held list and
 * notifies the RecyclerView so later rows rebind.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.pelrirex.quanminmayi_android2.activity.webViewActivity;
import com.pelrirex.quanminmayi_android2.bean.ConfirmBean;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyReceAdapter  extends RecyclerView.Adapter<MyReceAdapter.MyHolder>{

    /**
     * Used for inflating, for Glide loads, for starting activities and for reading the "login"
     * SharedPreferences.
     */
    private Context context;
    private List<OrderBean.MessageBean> list;
    /**
     * Shared by all rows and overwritten by the chakan and ordermoney handlers. With an empty
     * goods list it keeps the value from an earlier tap, which is null before any tap.
     */
    private String order_id;
    /**
     * Shared by all rows and set only by the row-tap handler.
     */
    private String goods_id;

    /**
     * Stores the caller's list itself, so the confirm handler's removals show in the caller's list
     * as well.
     */
    public MyReceAdapter(List<OrderBean.MessageBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView size and add the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.order_rece, parent, false);

        MyHolder myHolder=new MyHolder(view);
        return myHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder,  final int position) {

        // The shop name and image are set inside this loop, so an order with no goods entries
        // leaves whatever the recycled view showed before. The count and total are the whole
        // order's.
        int count = 0;
        float total = 0;
        for (int i = 0; i <list.get(position).getOrderGoods().size() ; i++) {
            // The shop URL is the host plus the relative getImg() path. It is the same on every
            // pass of the loop.
            Glide.with(context).load("http://mapi.example"+list.get(position).getShops().getImg()).into(holder.shopimage);

            holder.shopname.setText(list.get(position).getShops().getName());

            // This load is superseded below. A later into() on the same ImageView cancels the
            // earlier Glide request, so the shop_id branch decides which image shows.
            Glide.with(context).load("http://mapi.example"+list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            holder.shopgoodstitle.setText(list.get(position).getOrderGoods().get(i).getGoods_name());
            String price = list.get(position).getOrderGoods().get(i).getPrice();
            String num = list.get(position).getOrderGoods().get(i).getNum();
            // price and num must be numeric strings, or binding throws NumberFormatException.
            // Example: price "8" and num "2" alone give 16.0, shown as "￥16.0".
            float unitPrice = Float.valueOf(price);
            int quantity = Integer.parseInt(num);
            float lineTotal=unitPrice*quantity;
            count += quantity;
            // With entries ("8", "2") and ("3", "1"), the last pass shows "共3件商品" and "￥19.0",
            // since count and total accumulate across the whole order.
            total += lineTotal;
            // The unit price is shown as the raw string, not the parsed float.
            holder.shopgoodsmoney.setText(price);
            holder.shopgoodsnum.setText("共"+count+"件商品");
            holder.shopgoodsmoneynum.setText("￥"+total);

            // For shop_id "1" the thumbnail path is loaded as stored, and for other shops with the
            // host prefix.
            if (list.get(position).getShop_id().equals("1")){
                Glide.with(context).load(list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }else{
                Glide.with(context).load("http://mapi.example"+list.get(position).getOrderGoods().get(i).getGoods_thums()).into(holder.shopgoodsimage);
            }


            holder.shopgoodstitle.setText(list.get(position).getOrderGoods().get(i).getGoods_name());

        }

        // All three listeners are set after the loop, so every row gets them, even one with no
        // goods entries.
        holder.chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last entry's order_id is the one passed on.
                for (int i = 0; i <list.get(position).getOrderGoods().size() ; i++) {
                    order_id = list.get(position).getOrderGoods().get(i).getOrder_id();

                }
                // webViewActivity receives the order id, the websum value and the logistics page
                // URL.
                Intent intent=new Intent(context,webViewActivity.class);
                intent.putExtra("order_id",order_id);
                intent.putExtra("websum",1);
                intent.putExtra("url","https://shop.example/user/logistics.html");

                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last entry's goods_id reaches GoodsDeila, alongside the order's
                // shop_id.
                for (int i = 0; i <list.get(position).getOrderGoods().size() ; i++) {
                    goods_id = list.get(position).getOrderGoods().get(i).getGoods_id();

                }
                Intent intent=new Intent(context,GoodsDeila.class);
                intent.putExtra("goods_id",goods_id);
                intent.putExtra("shop_id",list.get(position).getShop_id());
                context.startActivity(intent);
            }
        });

        // Sends the confirm request for this order and removes the row once the server accepts it.
        holder.ordermoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i <list.get(position).getOrderGoods().size() ; i++) {
                    order_id = list.get(position).getOrderGoods().get(i).getOrder_id();

                }

                SharedPreferences login = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                // Falls back to 0 when no user_id is stored under "login".
                int user_id = login.getInt("user_id", 0);
                try {
                    // Integer.valueOf throws NumberFormatException on the tapping thread when
                    // order_id is null or not numeric. The request runs on the io scheduler, and
                    // the callbacks run on the main thread, so they can update the toast and
                    // adapter.
                    RetrofitUtils.getInstance().getMyServer().getconfirm(user_id,Integer.valueOf(order_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConfirmBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure only shows a toast and leaves the row in place.
                            Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ConfirmBean confirmBean) {
                            // Any reply message other than an exact "操作成功" leaves the row
                            // untouched and shows nothing.
                            if (confirmBean.getMessage().equals("操作成功")){
                                // position was captured at bind time. The range notice below
                                // rebinds the rows after it so their handlers pick up the shifted
                                // indices.
                                list.remove(position);

                                notifyItemRemoved(position);

                                notifyItemRangeChanged(position,getItemCount());

                            }

                        }
                    });
                } catch (KeyManagementException e) {
                    // These checked exceptions come from the RetrofitUtils call chain. They are
                    // only printed, and no request goes out.
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of orders in the held list.
        return list.size();
    }

    /**
     * Finds each row view once when the row is inflated, so binding reuses the references.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView shopimage;
        private final TextView shopname;
        private final ImageView shopgoodsimage;
        private final TextView shopgoodstitle;
        private final TextView shopgoodsmoney;
        private final TextView shopgoodsnum;
        private final TextView shopgoodsmoneynum;
        private final ImageView tixinggoods;
        private final ImageView chakan;
        private final ImageView ordermoney;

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
            chakan = itemView.findViewById(R.id.chakan);
            ordermoney = itemView.findViewById(R.id.ordermoney);


        }
    }
}
