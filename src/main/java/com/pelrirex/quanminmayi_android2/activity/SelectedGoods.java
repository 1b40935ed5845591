/*
 * Shows a screen with a fixed title and a recycler view, and its header back view closes the
 * screen. setContentView must run before ButterKnife.bind, because binding looks views up in the
 * inflated layout, and initview then uses the bound headname.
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

public class SelectedGoods extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.selectedrecy)
    RecyclerView selectedrecy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_goods);
        ButterKnife.bind(this);
        initview();
        initrefro();
    }

    private void initview() {
        headname.setText("精选商品");
    }

    private void initrefro() {
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
