/*
 * Shows an about screen whose header title is set on creation, with a back control that closes the
 * screen and a support image that places a phone call. Tapping the image runs call(), which asks
 * checkReadPermission for CALL_PHONE. If that permission is already granted, the ACTION_CALL
 * intent starts at once. Otherwise the permission dialog opens and call() returns without dialing.
 * The system then reports back to onRequestPermissionsResult under REQUEST_CALL_PERMISSION, which
 * dials the same number on a grant, so the request code passed in call() and the case label must
 * stay equal.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class AboutMe extends AppCompatActivity {
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.aboutmekefu)
    ImageView aboutmekefu;
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Returns true only when the permission is already held. On false it has also fired an
     * asynchronous request, so the caller must not proceed and must wait for
     * onRequestPermissionsResult with the same requestCode.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return flag;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CALL_PERMISSION:
                // A denied or cancelled (empty) result shows the toast. Only a grant goes on to
                // call().
                if(grantResults.length == 0  || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,"请允许拨号权限后再试",Toast.LENGTH_SHORT).show();
                } else {
                    call("tel:01012345678");
                }
                break;

            default:
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also come before initview, which uses headname.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headname.setText(R.string.aboutme);
    }


    @OnClick({R.id.headback, R.id.aboutmekefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.aboutmekefu:
                call("tel:01012345678");
                break;
        }
    }
    public void call(String number) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(number)));
        }
    }
}
