/*
 * Shows a screen with a header titled in code, a back area that closes it and two lists bound from
 * the layout; ButterKnife fills the fields during onCreate.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class TodayGoods extends AppCompatActivity {
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.todayrecyone)
    RecyclerView todayrecyone;
    @BindView(R.id.todayrecytwo)
    RecyclerView todayrecytwo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_goods);
        // Must follow setContentView so the ids resolve against this layout; a missing id stops
        // the activity with an exception.
        ButterKnife.bind(this);
        initview();
        initrefro();
    }

    private void initview() {

        headname.setText("今日上新");
    }

    private void initrefro() {
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
