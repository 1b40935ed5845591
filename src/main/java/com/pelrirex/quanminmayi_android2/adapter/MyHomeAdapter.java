/*
 * Shows seckill goods (ShopBean.InfoBean) in homerecyitem rows, each with a countdown in its
 * miaosha_shi text. onBindViewHolder fills the image, prices and title and sets a click that opens
 * webViewActivityThree with goods_id. It then starts a Handler that ticks once a second. That
 * Handler is stored on MyHolder, so rebinding a recycled holder can cancel the old row's ticks
 * before starting new ones. The adapter-level surplusTime and handler fields are overwritten on
 * each bind and pass values to the new Handler.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.webViewActivityThree;
import com.pelrirex.quanminmayi_android2.bean.ShopBean;
import com.pelrirex.quanminmayi_android2.utils.TimerUtils;

import java.util.Date;
import java.util.List;

public class MyHomeAdapter extends RecyclerView.Adapter<MyHomeAdapter.MyHolder> {

    private Context context;
    private List<ShopBean.InfoBean> list;
    private SparseArray<CountDownTimer> countDownMap;
    private String surplusTime;
    private String seckill_end_time;
    private String timevv;
    private String formattime;

    private TextView miaosha_shi;
    private TextView miaosha_minter;
    private TextView miaosha_second;
    private TextView miaosha_time;
    private Date curDate;
    private Handler handler;

    private int time;

    public MyHomeAdapter(Context context, List<ShopBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.homerecyitem, viewGroup, false);

        return new MyHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {


        // seckill_img is appended to a fixed image host prefix to form the URI.
        myHolder.homerecyimage.setImageURI("http://img.example"+list.get(position).getSeckill_img());

        // Seckill price is shown as the current price, and the old price is struck through below
        // it.
        myHolder.recyprice.setText(list.get(position).getSeckill_price());
        myHolder.outprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        myHolder.outprice.setText(list.get(position).getOld_price());
        myHolder.recytitle.setText(list.get(position).getGoods_name());

        // position is final, so a tap opens the item found at that index at tap time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String goods_id = list.get(position).getGoods_id();

                Intent intent = new Intent(context, webViewActivityThree.class);

                intent.putExtra("goods_id",goods_id);

                context.startActivity(intent);
            }
        });

        // Treated as whole seconds, since the Handler below subtracts one per 1000 ms tick;
        // Integer.valueOf throws NumberFormatException if the text is not numeric.
        surplusTime = list.get(position).getSurplusTime();

        seckill_end_time = list.get(position).getSeckill_end_time();

        // counts this row's remaining seconds down once per second, in place of the count that the
        // row's earlier item had
        if (myHolder.handler != null) {
            // removeCallbacksAndMessages(null) drops every pending tick of the previous Handler,
            // so two counters never write to the same recycled miaosha_shi view.
            myHolder.handler.removeCallbacksAndMessages(null);
        }
        // new Handler() binds to the calling thread's Looper, which is the main thread because
        // binding runs there, so handleMessage may touch views.
        handler = new Handler() {
            // This field shadows the adapter's time field and is set once from surplusTime when
            // the Handler is built; "90" shows 89 on the first tick.
            private int time = Integer.valueOf(surplusTime);

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The decrement comes before display, so the first message, sent at once, already
                // shows surplusTime minus one.
                time--;

                // TimerUtils.getTime turns the remaining count into the displayed text.
                myHolder.miaosha_shi.setText(TimerUtils.getTime(time));


                // Re-posting itself with a 1000 ms delay keeps the tick running once a second
                // until the row is bound again.
                sendEmptyMessageDelayed(0, 1000);
            }
        };
        myHolder.handler = handler;
        // The first message goes out with no delay, so the countdown text appears as soon as the
        // row binds.
        handler.sendEmptyMessage(0);



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView homerecyimage;
        private final TextView recyprice;
        private final TextView outprice;
        private final TextView recytitle;
        private final TextView purchasepeople;
        private final TextView miaosha_shi;
        /**
         * Set by onBindViewHolder and read on the next bind of this holder to cancel its pending
         * ticks.
         */
        private Handler handler;


        public MyHolder(@NonNull View view) {
            super(view);

            homerecyimage = (SimpleDraweeView) view.findViewById(R.id.homerecyimage);

            recytitle = (TextView) view.findViewById(R.id.recytitle);

            recyprice = (TextView) view.findViewById(R.id.recyprice);

            outprice = (TextView) view.findViewById(R.id.outprice);

            purchasepeople = (TextView) view.findViewById(R.id.purchasepeople);

            miaosha_shi = (TextView) view.findViewById(R.id.tv_miaosha_shi);


        }
    }
}
