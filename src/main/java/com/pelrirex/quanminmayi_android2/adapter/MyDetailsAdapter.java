/*
 * Shows a list of ClassSmaertBean.InfoBean goods in a RecyclerView, with one detailsitem row per
 * item. onCreateViewHolder inflates a row, and MyHolder looks up its views once. onBindViewHolder
 * then fills the image, name, current price and struck-through old price from the item at the
 * given position. The list is kept by reference, so the row count and the bound values follow
 * whatever the caller's list holds when each row is bound.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.ClassSmaertBean;

import java.util.List;

public class MyDetailsAdapter extends RecyclerView.Adapter<MyDetailsAdapter.MyHolder> {

    private Context context;
    /**
     * Backing data, kept as the caller's own list; getItemCount returns its size and every bind
     * reads from it by position.
     */
    private List<ClassSmaertBean.InfoBean> list;


    public MyDetailsAdapter(Context context, List<ClassSmaertBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        // Inflated against the parent but with attachToRoot false, so the row gets the
        // RecyclerView's layout params while RecyclerView itself attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.detailsitem, viewGroup, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


        // The thumbnail value is used as the image URI exactly as given, with no host prefix
        // added.
        holder.detailsimage.setImageURI(list.get(position).getGoods_thums());

        holder.detailstitle.setText(list.get(position).getGoods_name());

        holder.detailsprice.setText(list.get(position).getPrice());

        // setPaintFlags replaces all paint flags with the strike-through flag alone, so the old
        // price is drawn crossed out.
        holder.detailsoutprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.detailsoutprice.setText(list.get(position).getOld_price());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views from findViewById so that binding does not search the view tree
     * on every scroll.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView detailsimage;
        private final TextView detailstitle;
        private final TextView detailsprice;
        private final TextView detailsoutprice;
        private final TextView purchasepeople;
        private final ImageView detailsgoushop;
        public MyHolder(@NonNull View view) {
            super(view);

            detailsimage = (SimpleDraweeView) view.findViewById(R.id.detailsimage);

            detailstitle = (TextView) view.findViewById(R.id.detailstitle);

            detailsoutprice = (TextView) view.findViewById(R.id.detailsoutprice);

            detailsprice = (TextView) view.findViewById(R.id.detailsprice);

            purchasepeople = (TextView) view.findViewById(R.id.purchasepeople);

            detailsgoushop = (ImageView) view.findViewById(R.id.detailsgoushop);


        }
    }
}
