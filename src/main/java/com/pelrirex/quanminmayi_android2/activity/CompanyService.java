/*
 * Shows a service screen with a header title and a clickable image. Both clickable views share
 * onViewClicked, which switches on the view id: the back view closes the screen and the image
 * opens webViewActivity with a fixed address.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class CompanyService extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.comehomeimage)
    ImageView comehomeimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_service);
        ButterKnife.bind(this);
        headname.setText(R.string.app_name);

    }

    /**
     * Both ids must appear in the annotation for the binding to route their clicks here; an id
     * missing from the switch would be silently ignored.
     */
    @OnClick({R.id.headback, R.id.comehomeimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.comehomeimage:
                Intent intent = new Intent(this,webViewActivity.class);
                // Passes a fixed page address under "url" and the value 8 under "websumtwo" for
                // webViewActivity to read.
                intent.putExtra("url","https://cash.example/1000418?from=singlemessage&isappinstalled=0");
                intent.putExtra("websumtwo",8);
                startActivity(intent);
                break;
        }
    }
}
