/*
 * Shows the user's favourite goods in a RecyclerView, with image, name and price, and lets each be
 * removed on the server. The remove click reads user_id from the login preferences and calls the
 * remove service on an IO thread. On the main thread, any reply that arrives removes the entry
 * from the shared list and notifies the adapter, without checking the reply's content. An error
 * reaches onError, which does nothing, so the row stays.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.MerchandisecollectionBean;
import com.pelrirex.quanminmayi_android2.bean.RemoveGoodsBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's favourite goods. Removing one asks the server first; the row goes on its reply.
 */
public class MyMerchanAdapter extends RecyclerView.Adapter<MyMerchanAdapter.MyHolder> {

    private Context context;
    /**
     * Mutated in place by removals; it is the same list object the caller passed in.
     */
    private List<MerchandisecollectionBean.DataBean> list;

    public MyMerchanAdapter(Context context, List<MerchandisecollectionBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.merchanitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        MerchandisecollectionBean.DataBean.GoodsBean goods = list.get(position).getGoods();
        // The goods' thumbnail path is appended to a fixed host prefix, and Glide loads the result
        // into the row's image view asynchronously.
        Glide.with(context).load("http://shop.example" + goods.getGoods_thums()).into(holder.merchanimage);
        holder.merchanname.setText(goods.getGoods_name());
        // The price is shown as given after a ￥ sign, e.g. 19.90 becomes ￥19.90.
        holder.merchanprice.setText("￥" + goods.getPrice());
        holder.merchanremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to 0 when no user_id is stored; the request is still sent.
                int user_id = context.getSharedPreferences("login", Context.MODE_PRIVATE).getInt("user_id", 0);
                try {
                    // The checked exceptions from getInstance are only printed, which leaves the
                    // row in place.
                    RetrofitUtils.getInstance().getMyServer().getremove(user_id, list.get(position).getGoods_favorite_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RemoveGoodsBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(RemoveGoodsBean removeGoodsBean) {
                                    // position is the one captured at bind time. The range
                                    // notification below rebinds the later rows so their listeners
                                    // capture their shifted indexes, e.g. after removing index 0
                                    // the old index 1 rebinds as 0.
                                    list.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, getItemCount());
                                }
                            });
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView merchanimage;
        private final TextView merchanname;
        private final TextView merchanprice;
        private final ImageView merchanremove;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            merchanimage = (ImageView) itemView.findViewById(R.id.merchanimage);
            merchanname = (TextView) itemView.findViewById(R.id.merchanname);
            merchanprice = (TextView) itemView.findViewById(R.id.merchanprice);
            merchanremove = (ImageView) itemView.findViewById(R.id.merchanremove);
        }
    }
}
