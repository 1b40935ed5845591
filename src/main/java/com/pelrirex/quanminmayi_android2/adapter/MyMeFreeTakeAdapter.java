/*
 * Lists the user's own free-take orders (FreeTakeGoods.DateBean) in mefreetakeitem rows. Each row
 * shows the thumbnail, name, helpers needed and helpers gathered so far. Only freetakeitembtn is
 * given a click listener here, and it opens Assistance with the order id as an int extra.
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
import com.pelrirex.quanminmayi_android2.activity.Assistance;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeGoods;

import java.util.List;

public class MyMeFreeTakeAdapter extends RecyclerView.Adapter<MyMeFreeTakeAdapter.MyHolder> {

    private List<FreeTakeGoods.DateBean> list;

    private Context context;

    public MyMeFreeTakeAdapter(List<FreeTakeGoods.DateBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.mefreetakeitem, viewGroup, false);

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Glide loads the thumbnail from a fixed host prefix plus the stored path, with the
        // request tied to the context's lifecycle.
        Glide.with(context).load("https://store.example"+list.get(position).getGoods_thums()).into(holder.freetakeitemimage);

        holder.freetakeitemname.setText(list.get(position).getGoods_name());

        holder.freetakeitempople.setText("需"+list.get(position).getUser_num()+"人助力");

        // This count shows progress against User_num above; 3 of 5 reads 需5人助力 and 3人已助力.
        holder.freetakeitemsum.setText(list.get(position).getGet_user_num()+"人已助力");


        // position is final, so a tap reads order_id from whatever item sits at that index when
        // the button is tapped.
        holder.freetakeitembtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String order_id = list.get(position).getOrder_id();

                Intent intent = new Intent(context, Assistance.class);

                // order_id is parsed with Integer.valueOf when the button is tapped, so a
                // non-numeric or null id throws there; the extra is stored as an int, so the
                // receiver must read it as an int.
                intent.putExtra("order_id",Integer.valueOf(order_id));

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's image, three text views and action button so binding avoids repeated view
     * lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final ImageView freetakeitemimage;
        private final TextView freetakeitemname;
        private final TextView freetakeitempople;
        private final TextView freetakeitemsum;
        private final ImageView freetakeitembtn;

        public MyHolder(@NonNull View view) {
            super(view);

            freetakeitemimage = (ImageView) view.findViewById(R.id.freetakeitemimage);

            freetakeitemname = (TextView) view.findViewById(R.id.freetakeitemname);

            freetakeitempople = (TextView) view.findViewById(R.id.freetakeitempople);

            freetakeitemsum = (TextView) view.findViewById(R.id.freetakeitemsum);

            freetakeitembtn = (ImageView) view.findViewById(R.id.freetakeitembtn);

        }
    }

}
