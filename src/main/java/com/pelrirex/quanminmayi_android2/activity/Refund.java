/*
 * Lets the user submit a refund request for one order with a free-text reason. onCreate binds the
 * views, and initview reads the order id from the intent extra "order_id". Tapping the submit
 * image reads the text field again and posts the request through the shared RetrofitUtils server,
 * with the work on an IO thread and the results on the main thread. A reply shows its message and
 * closes the screen, and a failed request shows a toast and leaves the screen open.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.RefundBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Refund extends AppCompatActivity {
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.editfeedback)
    EditText editfeedback;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.feedbackimage)
    ImageView feedbackimage;
    /**
     * Kept as the raw string extra and converted to an int only when the request is built.
     */
    private String order_id;
    private String feedbackText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headname.setText("退款申请");
        order_id = getIntent().getStringExtra("order_id");
        // Reads the field's initial text; the click handler reads it again, so this value is
        // replaced before any request is made.
        feedbackText = editfeedback.getText().toString();
    }

    @OnClick({R.id.headback, R.id.feedbackimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.feedbackimage:
                //申请退款
                feedbackText = editfeedback.getText().toString();
                try {
                    // Integer.valueOf needs order_id to be a decimal integer string; a null or
                    // non-numeric value throws NumberFormatException before any request is sent.
                    // An empty reason is sent as an empty string.
                    RetrofitUtils.getInstance().getMyServer()
                            .getrefund(Integer.valueOf(order_id),feedbackText)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RefundBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(Refund.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(RefundBean refundBean) {
                                    // The long toast stays on screen after finish closes this
                                    // activity.
                                    Toast.makeText(Refund.this, refundBean.getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            });
                } catch (KeyManagementException e) {
                    // Building the shared client can throw these; they are only logged, so no
                    // request is sent and the user sees nothing.
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
