/*
 * Sets the header text and routes three taps: back closes this screen, and the two rows each start
 * their own editing screen with no extras and without waiting for a result.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The profile screen: it leads to changing the nickname and the password.
 */
public class Modify extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        ((TextView) findViewById(R.id.headname)).setText("个人资料");
        findViewById(R.id.headback).setOnClickListener(this);
        findViewById(R.id.modifynick).setOnClickListener(this);
        findViewById(R.id.modifypwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any other view matches no case and does nothing.
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.modifynick:
                startActivity(new Intent(this, ChangeNick.class));
                break;
            case R.id.modifypwd:
                startActivity(new Intent(this, ChangePassword.class));
                break;
        }
    }
}
