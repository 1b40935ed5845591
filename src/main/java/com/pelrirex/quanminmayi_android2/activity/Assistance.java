/*
 * Shows an order's assistance screen: it reads the order id from the launching intent, fetches
 * sale and invite counts plus a share link from the server, and fills the text views with them.
 * onCreate binds the views through ButterKnife, creates the WeChat API object, and then calls
 * initview, which links the two rule images to their screens, and initfrco, which starts the
 * request. The share image gets its click listener only when a response arrives. The listener
 * wraps the server's share link in a web-page object and hands it to initSend, which sends it to a
 * WeChat chat.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.AssistanceBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Assistance extends AppCompatActivity {
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.assimagegui)
    ImageView assimagegui;
    @BindView(R.id.asstextlook)
    TextView asstextlook;
    @BindView(R.id.asstexttakerpople)
    TextView asstexttakerpople;
    @BindView(R.id.assimagebtn)
    ImageView assimagebtn;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.meyao)
    TextView meyao;
    @BindView(R.id.asstextpeople)
    TextView asstextpeople;
    /**
     * Found with findViewById in initview rather than bound by ButterKnife, so the binding class
     * never sets or clears it.
     */
    private TextView asstextjiren;
    /**
     * Read once in onCreate and then used both for the server request and for the extra passed to
     * Helprules.
     */
    private int order_id;
    /**
     * Created in onCreate and used only by initSend, so sharing depends on onCreate having run.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance);
        ButterKnife.bind(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        headname.setText(R.string.asstitle);
        // getExtras() returns null when the intent carries no extras, so the launcher must put an
        // "order_id" extra; a Bundle without that key yields 0.
        order_id = getIntent().getExtras().getInt("order_id");
        // initview runs first so asstextjiren is found before any response handler writes to it.
        initview();
        initfrco();
    }

    private void initview() {
        asstextjiren = (TextView) findViewById(R.id.asstextjiren);
        assimagegui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Assistance.this, HelprulesTwo.class);
                startActivity(intent);
            }
        });
        asstextlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Assistance.this, Helprules.class);
                // Only this rules screen is told which order it is for; HelprulesTwo is started
                // with no extras.
                intent.putExtra("order_id", order_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Gives each WeChat request a transaction tag, for example "webpage" followed by the current
     * millisecond count, or only the millisecond count when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initfrco() {
        try {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // because onNext sets view text and listeners.
            RetrofitUtils.getInstance().getMyServer()
                    .getass(order_id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AssistanceBean>() {
                        // Neither completion nor error changes the screen, so after a failed
                        // request the counts keep their layout text and the share image has no
                        // listener set here.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(AssistanceBean assistanceBean) {
                            // Every value comes from the response's getDate() object; salecount
                            // and user_num are ints, but the order user count arrives as a String.
                            int salecount = assistanceBean.getDate().getSalecount();
                            String orderUserCount = assistanceBean.getDate().getOrderUserCount();
                            int user_count = assistanceBean.getDate().getUser_num();
                            asstexttakerpople.setText(salecount + "人已免费领取");
                            asstextpeople.setText(orderUserCount + "(人)");
                            asstextjiren.setText("邀请" + user_count + "个好友助力，即可");
                            // Captured as final so the click listener created below sends the link
                            // from this particular response.
                            final String shareUrl = assistanceBean.getDate().getShareUrl();
                            // The listener is set anew for each response, so a later response
                            // replaces the link that a tap sends.
                            assimagebtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WXWebpageObject webpage = new WXWebpageObject();
                                    webpage.webpageUrl = shareUrl;

                                    initSend(webpage);

                                }
                            });

                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a message with a fixed title and description around the given media object and sends
     * it through api.
     */
    private void initSend(WXMediaMessage.IMediaObject obj) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "点我有惊喜，好礼只等你来！"; //标题
        msg.description = "分享好友来助力，免费拿商品，赶紧行动吧。"; //描述

        msg.mediaObject = obj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the share to a single chat instead of posting it to the user's
        // feed.
        req.scene = SendMessageToWX.Req.WXSceneSession; //分享场景：会话

        api.sendReq(req);
    }
}
