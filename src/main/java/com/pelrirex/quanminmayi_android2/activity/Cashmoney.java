/*
 * Shows the wallet balance stored as the "wallet" string in the "userme" preferences, under a
 * header whose back area closes the screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class Cashmoney extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.cashmoneytext)
    TextView cashmoneytext;
    private String wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashmoney);
        ButterKnife.bind(this);
        SharedPreferences userme = getSharedPreferences("userme", MODE_PRIVATE);
         // The value is null when no wallet has been stored, and the text view then shows empty
         // text.
         wallet        = userme.getString("wallet", null);
        initview();
    }

    private void initview() {
        headname.setText(R.string.balance);
        // The text is set once in onCreate, so a balance changed while this screen is open is not
        // shown.
        cashmoneytext.setText(wallet);
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
