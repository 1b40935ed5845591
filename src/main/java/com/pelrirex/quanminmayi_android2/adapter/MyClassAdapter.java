/*
 * Lists category names as text-only rows, and tapping one opens ClassList with that category's
 * goods_cat_id. It sends no image and no other extras, and it uses the list passed in directly.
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

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.ClassList;
import com.pelrirex.quanminmayi_android2.bean.ClassBean;

import java.util.List;

public class MyClassAdapter extends RecyclerView.Adapter<MyClassAdapter.MyHolder> {

    private List<ClassBean.InfoBean> list;
    private Context context;

    public MyClassAdapter(Context context, List<ClassBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyClassAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.homeclassrecyitem,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyClassAdapter.MyHolder holder, final int position) {

        holder.classtitle.setText(list.get(position).getGoods_cat_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as the string the bean holds, without parsing. It is read at tap
                // time using the position captured at bind.
                String id = list.get(position).getGoods_cat_id();

                Intent intent = new Intent(context,ClassList.class);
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
     * Holds only the title view of the homeclassrecyitem layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final TextView classtitle;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            classtitle = itemView.findViewById(R.id.classtitle);
        }
    }
}
