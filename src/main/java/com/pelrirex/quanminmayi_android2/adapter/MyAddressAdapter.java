/*
 * Shows the user's delivery addresses in a RecyclerView and lets each row be deleted on the
 * server. The delete click reads user_id from the login preferences and calls the delete-address
 * service off the main thread. Back on the main thread it toasts the server's message, and only
 * when that message is exactly 删除成功 does it remove the entry from the list and notify the adapter.
 * The list passed in is the one modified, so the caller sees the removal too.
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
import android.widget.Toast;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.AddressBean;
import com.pelrirex.quanminmayi_android2.bean.DeleteAddressBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's delivery addresses. Deleting one asks the server first; the row goes once the server
 * says it is deleted.
 */
public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MyHolder> {

    private List<AddressBean.DataBean> list;
    private Context context;

    public MyAddressAdapter(List<AddressBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.addressitem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.addressname.setText(list.get(position).getName());
        holder.addressphone.setText(list.get(position).getPhone());
        holder.addressregion.setText(list.get(position).getRegion());
        // The listener captures position at bind time, so later rows must be rebound after a
        // removal for their index to stay right.
        holder.addressdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to 0 when no user_id has been stored.
                int user_id = context.getSharedPreferences("login", Context.MODE_PRIVATE).getInt("user_id", 0);
                try {
                    // getInstance may throw the two checked security exceptions. They are only
                    // printed, so no request is made and the row stays.
                    RetrofitUtils.getInstance().getMyServer().getdeleteaddress(user_id, list.get(position).getAddress_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DeleteAddressBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(DeleteAddressBean deleteAddressBean) {
                                    Toast.makeText(context, deleteAddressBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    // The comparison is on the exact message text. Any other
                                    // reply, including a failure message, is still toasted but
                                    // leaves the list unchanged.
                                    if (deleteAddressBean.getMessage().equals("删除成功")) {
                                        list.remove(position);
                                        notifyItemRemoved(position);
                                        // Rebinds the rows from the removed index on so their
                                        // captured positions shift. Removing index 1 of 5 makes
                                        // the old index 2 the new index 1, and its delete button
                                        // then sends that entry's address_id.
                                        notifyItemRangeChanged(position, getItemCount());
                                    }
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

        private final TextView addressname;
        private final TextView addressphone;
        private final TextView addressregion;
        private final ImageView addressdelete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            addressname = (TextView) itemView.findViewById(R.id.addressname);
            addressphone = (TextView) itemView.findViewById(R.id.addressphone);
            addressregion = (TextView) itemView.findViewById(R.id.addressregion);
            addressdelete = (ImageView) itemView.findViewById(R.id.addressdelete);
        }
    }
}
