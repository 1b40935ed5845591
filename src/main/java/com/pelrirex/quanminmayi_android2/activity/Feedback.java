/*
 * Takes feedback text from the user and confirms it. The back view and the submit image share
 * onViewClicked, which switches on the view id. Submitting checks that the text field is not
 * empty, then shows a thank-you toast, clears the field and closes the screen; an empty field only
 * shows a warning and keeps the screen open.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class Feedback extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.editfeedback)
    EditText editfeedback;
    @BindView(R.id.feedbackimage)
    ImageView feedbackimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headname.setText(R.string.feedback);
    }

    /**
     * Both ids are listed so the binding routes both views' clicks to this method, which tells
     * them apart by id.
     */
    @OnClick({R.id.headback, R.id.feedbackimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.feedbackimage:
                // Only the length is checked, so text made only of spaces still counts as
                // feedback; an empty field gives length 0 and takes the warning branch.
                if (editfeedback.getText().toString().length() > 0) {
                    Toast.makeText(this, "反馈成功，感谢您的反馈", Toast.LENGTH_LONG).show();
                    editfeedback.setText("");
                    finish();
                } else {
                    Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
