/*
 * Lists the user's orders in a RecyclerView with one allorderitem row per entry. Each row shows
 * the order id after a fixed 订单号： label and the name of the order's shop. The rows are
 * display-only, with no click handling.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.AllOrderBean;

import java.util.List;

/**
 * All of the user's orders (AllOrder): the order number and its shop.
 */
public class MyAllOrderAdapter extends RecyclerView.Adapter<MyAllOrderAdapter.MyHolder> {

    private List<AllOrderBean.MessageBean> list;
    private Context context;

    /**
     * Keeps the given list as it is; the adapter shows later changes to it only after the caller
     * notifies it.
     */
    public MyAllOrderAdapter(List<AllOrderBean.MessageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.allorderitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.allorderid.setText("订单号：" + list.get(position).getOrder_id());
        // getShops must return a non-null shop for every entry, or binding that row throws.
        holder.allordershop.setText(list.get(position).getShops().getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private final TextView allorderid;
        private final TextView allordershop;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            allorderid = (TextView) itemView.findViewById(R.id.allorderid);
            allordershop = (TextView) itemView.findViewById(R.id.allordershop);
        }
    }
}
