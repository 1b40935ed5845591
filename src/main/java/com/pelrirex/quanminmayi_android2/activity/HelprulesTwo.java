/*
 * Shows a static help screen: once ButterKnife binds the header, the title is set from the
 * helpreulstitle string, and the back button closes the screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class HelprulesTwo extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helprules_two);

        // Must run before initview, which writes to the bound headname.
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {

        headname.setText(R.string.helpreulstitle);
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
