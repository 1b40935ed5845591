/*
 * Shows the gas-station entries of an OilDeilaBean result as rows of the oilitemtwo layout, one
 * row per entry with only its oil name, and has no click handling.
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
import com.pelrirex.quanminmayi_android2.bean.OilDeilaBean;

import java.util.List;

public class MyoildeilaAdapter extends RecyclerView.Adapter<MyoildeilaAdapter.MyHolder>{
    private Context context;
    /**
     * The caller's list itself. getItemCount reads its size on each pass, so changes to the list
     * show only after a notify call.
     */
    private List<OilDeilaBean.ResultBean.GasStationListBean> listBeans;

    public MyoildeilaAdapter(Context context, List<OilDeilaBean.ResultBean.GasStationListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the RecyclerView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.oilitemtwo, parent, false);
        MyHolder myHolder=new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        String oilName = listBeans.get(position).getOilName();

        // A null oil name leaves the TextView empty, because TextView treats null text as empty.
        holder.oilnametwo.setText(oilName);

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        private final TextView oilnametwo;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            oilnametwo = itemView.findViewById(R.id.oilnametwo);

        }
    }
}
