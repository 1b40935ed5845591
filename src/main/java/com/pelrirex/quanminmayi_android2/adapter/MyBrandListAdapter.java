/*
 * Shows brand tiles with an image and a name, and opens the ClassList activity for the tapped
 * brand. The adapter holds the caller's list and reads it by position both when binding and when
 * tapped.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.ClassList;
import com.pelrirex.quanminmayi_android2.bean.BrandListBean;

import java.util.List;

public class MyBrandListAdapter extends RecyclerView.Adapter<MyBrandListAdapter.MyHolder> {

    private List<BrandListBean.DataBean> list;
    private Context context;

    public MyBrandListAdapter(List<BrandListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_category,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // The stored image path is relative, so it is appended to the fixed shop host.
        holder.iv_icon.setImageURI("http://shop.example"+list.get(position).getImg());
        holder.tv_name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the list again at tap time, using the position captured at
                // bind.
                String id = list.get(position).getId();

                Intent intent = new Intent(context,ClassList.class);
                // brandid is always 1 here. ClassList gets it together with the brand's id under
                // goods_cat_id, whereas MyClassAdapter sends only goods_cat_id.
                intent.putExtra("brandid",1);
                intent.putExtra("goods_cat_id",id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name and image views of the item_home_category layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private TextView tv_name;
        private SimpleDraweeView iv_icon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.item_home_name);
            iv_icon = itemView.findViewById(R.id.item_album);
        }
    }
}
