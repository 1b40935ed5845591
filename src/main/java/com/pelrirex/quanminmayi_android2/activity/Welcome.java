package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

/**
 * The first-run guide. Its button leads on as Splash does on later runs: to MainActivity when
 * logged in, else to RegisterActivity.
 */
public class Welcome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.welcomestart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = getSharedPreferences("login", MODE_PRIVATE).getBoolean("isLogin", false);
                startActivity(new Intent(getApplicationContext(), isLogin ? MainActivity.class : RegisterActivity.class));
                finish();
            }
        });
    }
}
