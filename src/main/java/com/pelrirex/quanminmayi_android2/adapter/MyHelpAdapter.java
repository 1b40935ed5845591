/*
 * Lists helpers (FreeTakePeopleListBean.DateBean) in helpreulsitem rows, showing each user's name
 * after a fixed label. The list and context come from the constructor. Each holder inflates a row
 * once, and each bind writes only the name text.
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
import com.pelrirex.quanminmayi_android2.bean.FreeTakePeopleListBean;

import java.util.List;

public class MyHelpAdapter extends RecyclerView.Adapter<MyHelpAdapter.MyHolder> {

    /**
     * Backing data by reference; getItemCount and every bind read from it.
     */
    private List<FreeTakePeopleListBean.DateBean> list;

    private Context context;

    private long ts;

    public MyHelpAdapter(List<FreeTakePeopleListBean.DateBean> list, Context context) {

        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.helpreulsitem, viewGroup, false);

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // A username of "abc" reads 用户:abc; a null username shows as 用户:null because of string
        // concatenation.
        holder.helptextname.setText("用户:"+list.get(position).getUsername());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the name and time text views once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final TextView helptextname;
        private final TextView helptexttime;

        public MyHolder(@NonNull View view) {
            super(view);

            helptextname = (TextView) view.findViewById(R.id.helptextname);

            helptexttime = (TextView) view.findViewById(R.id.helptexttime);
        }
    }

}
