/*
 * Shows a screen titled with a fixed string, with a header back button that closes it. onCreate
 * binds the views before initview sets the title, since headname is null until binding.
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

public class DigitalGoods extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.digrecy)
    RecyclerView digrecy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_goods);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headname.setText("数码馆");
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
