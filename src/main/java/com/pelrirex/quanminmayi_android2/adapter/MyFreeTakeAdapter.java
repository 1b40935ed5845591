/*
 * Shows free-take goods (FreeTakeBean.DateBean) in freetakeitem rows and opens FreeTakeDeilta for
 * the tapped item. Each bind loads the thumbnail with Glide from a fixed host prefix plus
 * getGoods_thums. It then writes the name, the number of helpers needed and the number already
 * taken, and sets a click listener on the whole row. Only goods_id is passed on in the Intent.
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
import com.pelrirex.quanminmayi_android2.activity.FreeTakeDeilta;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeBean;

import java.util.List;

public class MyFreeTakeAdapter extends RecyclerView.Adapter<MyFreeTakeAdapter.MyHolder> {

    /**
     * Backing data taken from the constructor by reference; row count and bound values follow it.
     */
    private List<FreeTakeBean.DateBean> list;

    private Context context;

    private MyAddressAdapter adapter;

    public MyFreeTakeAdapter(List<FreeTakeBean.DateBean> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.freetakeitem, viewGroup, false);

        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Glide.with(context) ties the image request to the context's lifecycle; the thumbnail
        // value is appended to the host prefix as a path.
        Glide.with(context).load("https://store.example"+list.get(position).getGoods_thums()).into(holder.freetakeitemimage);

        holder.freetakeitemname.setText(list.get(position).getGoods_name());

        // User_num is wrapped in fixed text on both sides; a value of 5 gives 需5人助力.
        holder.freetakeitempople.setText("需"+list.get(position).getUser_num()+"人助力");

        // A salecount of 12 reads as 12人已免费拿; a null count shows as the text "null".
        holder.freetakeitemsum.setText(list.get(position).getSalecount()+"人已免费拿");


        // position is final, so the tap reads goods_id from whatever item sits at that index when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String goods_id = list.get(position).getGoods_id();



                // The target activity receives only goods_id as a string extra, and startActivity
                // needs an Activity context here.
                Intent intent = new Intent(context, FreeTakeDeilta.class);
                intent.putExtra("goods_id", goods_id);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's image, three text views and button image so binding avoids repeated
     * findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final ImageView freetakeitemimage;
        private final TextView freetakeitemname;
        private final TextView freetakeitempople;
        private final TextView freetakeitemsum;
        private final ImageView freetakeitembtn;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            freetakeitemimage = (ImageView) itemView.findViewById(R.id.freetakeitemimage);

            freetakeitemname = (TextView) itemView.findViewById(R.id.freetakeitemname);

            freetakeitempople = (TextView) itemView.findViewById(R.id.freetakeitempople);

            freetakeitemsum = (TextView) itemView.findViewById(R.id.freetakeitemsum);

            freetakeitembtn = (ImageView) itemView.findViewById(R.id.freetakeitembtn);

        }
    }
}
