/*
 * Lists the user's bookmarked shops, each row showing a shop image, a name and a cancel button
 * that asks the server to remove that bookmark. onCreateViewHolder inflates a row, and MyHolder
 * looks up its three views once. onBindViewHolder fills those views from the list and wires the
 * button. The list passed in is held by reference, and this adapter removes items from it itself
 * once the server answers, so the caller's list shrinks too.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.BookmarkBean;
import com.pelrirex.quanminmayi_android2.bean.RemoveGoodsBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookMarkAdapter extends RecyclerView.Adapter<MyBookMarkAdapter.MyHolder>{

    private Context context;
    /**
     * Backing rows, shared with the caller and changed in onNext below, so getItemCount follows
     * removals.
     */
    private List<BookmarkBean.DataBean> list;

    public MyBookMarkAdapter(Context context, List<BookmarkBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyBookMarkAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.bookmarkrecyitem, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyBookMarkAdapter.MyHolder holder, final int position) {
        // The image field holds a path relative to the shop host. Parsing it and concatenating the
        // Uri appends its string form to the fixed prefix, so a path "/a.jpg" becomes prefix plus
        // "/a.jpg".
        Uri uri = Uri.parse(list.get(position).getShops().getImg());
        String path = "http://shop.example"+uri;
        holder.bookmarkimage.setImageURI(path);
        holder.bookmarkname.setText(list.get(position).getShops().getName());
        holder.bookmarkquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user id is read from the "login" preferences at tap time. If none was saved,
                // the request goes out with user id 0.
                SharedPreferences pref = context.getSharedPreferences("login",Context.MODE_PRIVATE);
                final int user_id = pref.getInt("user_id",0);
                // The favorite id is stored as a string and parsed to int for the request. A
                // non-numeric value throws NumberFormatException, which the catches below do not
                // handle.
                final String favorite_id = list.get(position).getShops_favorite_id();

                // The row is dropped only in onNext. On error a toast tells of it and the row stays.
                try {
                    // The request runs on the io scheduler and delivers its callbacks on the main
                    // thread. This matters because onNext and onError change the list, the views
                    // and toasts.
                    RetrofitUtils.getInstance().getMyServer().getremoveshop(user_id,Integer.parseInt(favorite_id))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RemoveGoodsBean>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(RemoveGoodsBean removeGoodsBean) {
                                    // The row is removed from the list first, then the removal is
                                    // announced, then rows from this position on are rebound. The
                                    // rebind refreshes the position that each later row's click
                                    // listener captured.
                                    list.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position,getItemCount());
                                }
                            });
                } catch (KeyManagementException e) {
                    // Only the checked exceptions declared by the call chain are caught here. They
                    // are printed, and no request is sent.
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

    /**
     * Caches the row's image, name and cancel views so that binding does no lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView bookmarkimage;
        private final TextView bookmarkname;
        private final ImageView bookmarkquxiao;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            bookmarkimage = itemView.findViewById(R.id.bookmarkimage);
            bookmarkname = itemView.findViewById(R.id.bookmarkname);
            bookmarkquxiao = itemView.findViewById(R.id.bookmarkquxiao);
        }
    }
}
