/*
 * Lists fuel stations in a RecyclerView, one oilitem row per OilBean result, with name, address,
 * distance, the app price and the pump price. Binding only formats the bean's values into the
 * holder's text views. There is no click handling, and the list is kept by reference.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.OilBean;

import java.util.List;

/**
 * The fuel stations near the user: name, address, distance, the app's price and the pump price
 * of the chosen grade.
 */
public class MyOilAdapter extends RecyclerView.Adapter<MyOilAdapter.MyHolder> {

    private Context context;
    private List<OilBean.ResultBean> list;

    public MyOilAdapter(Context context, List<OilBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.oilitem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        OilBean.ResultBean station = list.get(position);
        holder.oilname.setText(station.getGasName());
        holder.oiladdress.setText(station.getGasAddress());
        // Distance is printed as given with a km suffix, e.g. 2.3 becomes 2.3km; there is no unit
        // conversion or rounding.
        holder.oildistance.setText(station.getDistance() + "km");
        // The app price comes from getPriceYfq and the pump price from getPriceGun, each shown
        // after a ￥ sign.
        holder.oilprice.setText("￥" + station.getPriceYfq());
        holder.oilgunprice.setText("￥" + station.getPriceGun());
        // Draws the pump price struck through beside the app price. It is reapplied on every bind,
        // so a recycled row keeps the same look.
        holder.oilgunprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private final TextView oilname;
        private final TextView oiladdress;
        private final TextView oildistance;
        private final TextView oilprice;
        private final TextView oilgunprice;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            oilname = (TextView) itemView.findViewById(R.id.oilname);
            oiladdress = (TextView) itemView.findViewById(R.id.oiladdress);
            oildistance = (TextView) itemView.findViewById(R.id.oildistance);
            oilprice = (TextView) itemView.findViewById(R.id.oilprice);
            oilgunprice = (TextView) itemView.findViewById(R.id.oilgunprice);
        }
    }
}
