/*
 * Inflates the address-entry layout, binds the back image and title text, then sets the title from
 * the receiving-address string resource; binding has to come before initview, which reads
 * headname.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrirex.quanminmayi_android2.R;

public class AddAddress extends AppCompatActivity {
    @BindView(R.id.headback)
    ImageView headback;
    @BindView(R.id.headname)
    TextView headname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headname.setText(R.string.receivingaddress);
    }
}
