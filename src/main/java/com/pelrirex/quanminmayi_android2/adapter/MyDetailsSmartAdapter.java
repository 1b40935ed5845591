/*
 * Lists ClassShopBean.InfoBean goods in the same detailsitem row, adding a purchase count and a
 * tap that opens GoodsDeila. onBindViewHolder chooses the image URI from shop_id and
 * jdis_update_goods_thums, then fills the text fields. It also registers a click listener that
 * reads the item again at the bound position when the row is tapped. The Intent carries goods_id
 * and shop_id as string extras and is started from the context given to the constructor.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.pelrirex.quanminmayi_android2.activity.GoodsDeila;
import com.pelrirex.quanminmayi_android2.bean.ClassShopBean;

import java.util.List;

public class MyDetailsSmartAdapter extends RecyclerView.Adapter<MyDetailsSmartAdapter.MyHolder> {

    private Context context;
    private List<ClassShopBean.InfoBean> list;


    public MyDetailsSmartAdapter(Context context, List<ClassShopBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(context).inflate(R.layout.detailsitem, viewGroup, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // shop_id and the thumbnail flag are compared by calling equals on them, so a null from
        // the bean throws a NullPointerException here.
        String shop_id = list.get(position).getShop_id();

        final String jdis_update_goods_thums = list.get(position).getJdis_update_goods_thums();
        // Image choice: shop_id "1" with flag "1" gets the fixed host prefix; shop_id "1" with any
        // other flag uses the thumbnail value unchanged; any other shop_id always gets the prefix.
        // For example, shop_id "2" with flag "0" is still prefixed.
        if (shop_id.equals("1")){

            if (jdis_update_goods_thums.equals("1")){
                holder.detailsimage.setImageURI("http://img.example"+list.get(position).getGoods_thums());
            }else {
                holder.detailsimage.setImageURI(list.get(position).getGoods_thums());
            }

       }else {
            holder.detailsimage.setImageURI("http://img.example"+list.get(position).getGoods_thums());
        }

        holder.detailstitle.setText(list.get(position).getGoods_name());

        holder.detailsprice.setText(list.get(position).getPrice());

        holder.detailsoutprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.detailsoutprice.setText(list.get(position).getOld_price());

        // position is captured as final, so a tap opens whichever item sits at this index in the
        // list at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String goods_id = list.get(position).getGoods_id();

                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is not set, so the constructor's context is expected to be an Activity.
                Intent intent = new Intent(context, GoodsDeila.class);
                intent.putExtra("goods_id",goods_id);
                intent.putExtra("shop_id",list.get(position).getShop_id());
                context.startActivity(intent);

            }
        });

        // Salecount is joined to a fixed suffix by string concatenation, so a null count shows as
        // the text "null".
        holder.purchasepeople.setText(list.get(position).getSalecount()+" 人购买");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Same view lookups as MyDetailsAdapter's holder, because both adapters inflate detailsitem.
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
