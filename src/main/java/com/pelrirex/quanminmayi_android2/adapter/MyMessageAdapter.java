/*
 * Shows the user's messages in a RecyclerView, one messageitem row per entry with its title,
 * content and create time. Binding only copies the three strings into the holder's text views, and
 * the rows have no click handling. The list is kept by reference, so changes to it show only after
 * the caller notifies the adapter.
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
import com.pelrirex.quanminmayi_android2.bean.MessageBean;

import java.util.List;

/**
 * The user's messages: title, content and time of each.
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyHolder> {

    private Context context;
    private List<MessageBean.DataBean> list;

    public MyMessageAdapter(Context context, List<MessageBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.messageitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.messagetitle.setText(list.get(position).getTitle());
        holder.messagecontent.setText(list.get(position).getContent());
        // The create time is shown exactly as the bean holds it, with no date parsing or
        // formatting.
        holder.messagetime.setText(list.get(position).getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private final TextView messagetitle;
        private final TextView messagecontent;
        private final TextView messagetime;

        /**
         * Looks up the three text views once per inflated row so onBindViewHolder can reuse them
         * when the row is recycled.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            messagetitle = (TextView) itemView.findViewById(R.id.messagetitle);
            messagecontent = (TextView) itemView.findViewById(R.id.messagecontent);
            messagetime = (TextView) itemView.findViewById(R.id.messagetime);
        }
    }
}
