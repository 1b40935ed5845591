/*
 * Shows one product's detail page. It reads the saved login state, then loads the product from the
 * server to fill an image banner, the prices, the sales count and an HTML description in a
 * WebView. From there the user can favourite the product, share its search link through the WeChat
 * SDK or as a QR-code card, or open a bottom dialog to pick a quantity and, for most shops, a spec
 * before buying or adding to the cart. The spec dialog works through a Handler: the list adapter
 * posts a message for each choice, and the handler merges it into jArray. Once every attribute has
 * a value, it asks the server for the matching SKU and rebinds the dialog's buttons to send that
 * spec. goods_id arrives as an intent extra and must parse as an integer, because each request
 * passes it through Integer.valueOf.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.acti.ComListviewAdapter;
import com.pelrirex.quanminmayi_android2.acti.CustomDialog;
import com.pelrirex.quanminmayi_android2.acti.DateModle;
import com.pelrirex.quanminmayi_android2.bean.AddShoppingBean;
import com.pelrirex.quanminmayi_android2.bean.CollGoodsBean;
import com.pelrirex.quanminmayi_android2.bean.GoodsDeilaListBean;
import com.pelrirex.quanminmayi_android2.bean.SKUBean;
import com.pelrirex.quanminmayi_android2.utils.MyDialog;
import com.pelrirex.quanminmayi_android2.utils.QRCodeUtil;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One product-detail screen per launch. It works on the goods_id and shop_id extras of the intent
 * that started it.
 */
public class GoodsDeila extends AppCompatActivity {

   /**
    * The annotated views are filled by ButterKnife.bind in onCreate and are null before that call.
    */
   @BindView(R.id.headback)
   RelativeLayout headback;
   @BindView(R.id.headname)
   TextView headname;
   @BindView(R.id.freetakebanner)
   Banner freetakebanner;
   @BindView(R.id.freetakeweb)
   WebView freetakeweb;
   @BindView(R.id.goodsmoney)
   TextView goodsmoney;
   @BindView(R.id.goodsdeiltamoney)
   TextView goodsdeiltamoney;
   @BindView(R.id.goodsdeiltanuber)
   TextView goodsdeiltanuber;
   @BindView(R.id.relagui)
   RelativeLayout relagui;
   @BindView(R.id.relashop)
   RelativeLayout relashop;
   @BindView(R.id.relashoucang)
   RelativeLayout relashoucang;
   @BindView(R.id.goodshop)
   ImageView goodshop;
   @BindView(R.id.goodsimageaddshop)
   ImageView goodsimageaddshop;
   @BindView(R.id.viewgui)
   View viewgui;
   @BindView(R.id.shouimage)
   ImageView shouimage;
   @BindView(R.id.goodsoldmpney)
   TextView goodsoldmpney;
   @BindView(R.id.freetakegoodname)
   TextView freetakegoodname;
   @BindView(R.id.phonedikoumoney)
   TextView phonedikoumoney;
   @BindView(R.id.goodsxiao)
   TextView goodsxiao;
   /**
    * Read from the intent in initview. It is converted with Integer.valueOf for every request, so
    * a missing or non-numeric extra throws NumberFormatException when the request is built.
    */
   private String goods_id;
   /**
    * The spec dialog currently open. showDialog replaces it on each opening, and DialogClick and
    * the dialog buttons dismiss whichever one is current.
    */
   private CustomDialog dialog;
   /**
    * These quantity views are looked up again from each new dialog, so they always point at the
    * dialog built last.
    */
   private TextView tv_item_minus_comm_detail;
   private TextView tv_item_add_comm_detail;
   private TextView tv_item_number_comm_detail;
   private ComListviewAdapter comListviewAdapter;
   private ArrayList arrayList;
   private ArrayList<GoodsDeilaListBean.DataBean.AttrDataBean> attrData;
   private DateModle dateModle;
   private TextView goods_type;
   private String goods_name;
   private ImageView dialog_img;
   private TextView dialog_goods_price;
   /**
    * Kept from the detail response so that the QR-code card, built later on a click, can show the
    * same name, prices and first image.
    */
   private String price;
   private String old_price;
   private String image;
   private TextView dialog_txt;
   /**
    * This String is only stored. Requests and intents use the int shop_id locals taken from the
    * server response instead.
    */
   private String shop_id;
   /**
    * These three are reloaded by onsp. When nothing is saved they are null, 0 and false.
    */
   private String token;
   private int user_id;
   private Boolean isLogin;
   /**
    * The only message code the spec Handler acts on; it ignores messages with any other what
    * value.
    */
   private final int SWITCH_PAGE = 291;
   /**
    * Holds one JSONObject per spec attribute, with the keys type, type_name and, once the user has
    * picked a value, type_url. The Handler replaces an entry's name and url when the incoming type
    * matches it.
    */
   private JSONArray jArray = new JSONArray();
   /**
    * The quantity counter behind the dialog's plus and minus buttons. DialogClick keeps it at 1 or
    * more, and showDialog resets it.
    */
   private int goods_nmb = 1;
   /**
    * The last joined spec text, with names separated by " 、" and value ids joined by "_".
    * numberstring is what gets sent as the spec for checkout and the cart.
    */
   private String specNames = "";
   private String numberstring = "";
   private String goods_keys;
   private RelativeLayout goodsimageserach;
   private String searchLink;
   /**
    * Set to true whenever a dialog button leads on to checkout or the cart. PayMent puts it back
    * to false.
    */
   private Boolean isboolean = false;
   private IWXAPI api;
   private String imageurl;
   Bitmap bitmap = null;

   /**
    * The order of calls matters here. bind must come before any bound view is touched, and onsp
    * must run before initview, which puts token into the description URL, and before initrefro,
    * which sends user_id.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_goods_deila);
      ButterKnife.bind(this);
      // The last argument asks the WeChat SDK to check the app's signature when it registers.
      api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
      onsp();
      initview();
      initrefro();
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      // Back from the register or log-in screen, the user may have logged in meanwhile.
      onsp();
   }

   /**
    * Produces a request tag that is unique per millisecond. With "webpage" the result is "webpage"
    * followed by the current time in milliseconds, and with null it is just the digits.
    */
   private String buildTransaction(final String type) {
      return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
   }

   /**
    * Runs the detail request once, on the IO scheduler, and handles the reply on the main thread
    * so that views can be updated directly. The share button only gets its listener here, so taps
    * before a successful reply do nothing.
    */
   private void initrefro() {
      try {
         RetrofitUtils.getInstance().getMyServer().getgoodsdeilalist(Integer.valueOf(goods_id), user_id)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<GoodsDeilaListBean>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {

                  }

                  @Override
                  public void onNext(GoodsDeilaListBean goodsDeilaListBean) {
                     // These are final locals so that the share and QR listeners created below can
                     // capture them.
                     final int is_update_goods_thumb = goodsDeilaListBean.getData().getGoods().getJdis_update_goods_thums();
                     final int shop_id = goodsDeilaListBean.getData().getGoods().getShop_id();
                     final ArrayList images = new ArrayList();
                     // Builds one URL per image. Shop 1 with a flag of 1 gets the host prefix,
                     // shop 1 with any other flag uses the path as given, and every other shop
                     // gets the prefix. For example, shop 2 with "/a.jpg" becomes the host
                     // followed by "/a.jpg".
                     for (int i = 0; i < goodsDeilaListBean.getData().getGoods().getGoods_img().size(); i++) {
                        String s = goodsDeilaListBean.getData().getGoods().getGoods_img().get(i);
                        if (shop_id == 1) {
                           if (is_update_goods_thumb == 1) {
                              images.add("http://images.example" + s);
                           } else {
                              images.add(s);
                           }
                        } else {
                           images.add("http://images.example" + s);
                        }
                     }
                     // Only the raw first path is kept; the QR card applies the same prefix rule
                     // to it later. An empty image list makes this get(0) throw before any text is
                     // set.
                     image = goodsDeilaListBean.getData().getGoods().getGoods_img().get(0);
                     goods_name = goodsDeilaListBean.getData().getGoods().getGoods_name();
                     // The banner hands each list entry to MyLoader, which casts it to String, so
                     // only strings can go in images.
                     freetakebanner.setImages(images).setImageLoader(new MyLoader()).start();
                     freetakegoodname.setText(goods_name);
                     price = goodsDeilaListBean.getData().getGoods().getPrice();
                     goodsmoney.setText(price);
                     old_price = goodsDeilaListBean.getData().getGoods().getOld_price();
                     goodsoldmpney.setText(old_price);
                     goodsoldmpney.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                     goodsdeiltamoney.setText(goodsDeilaListBean.getData().getOneDeductions());
                     goodsdeiltanuber.setText(goodsDeilaListBean.getData().getGoods().getSalecount() + " 件");
                     // The cast requires the bean to hold an ArrayList; any other List type would
                     // throw ClassCastException here.
                     attrData = (ArrayList<GoodsDeilaListBean.DataBean.AttrDataBean>) goodsDeilaListBean.getData().getAttrData();
                     searchLink = goodsDeilaListBean.getData().getSearchLink();
                     goods_keys = goodsDeilaListBean.getData().getGoods().getGoods_keys();
                     imageurl = goodsDeilaListBean.getData().getSearchImg();
                     // This listener is replaced on every successful reply. The nested listeners
                     // read the searchLink, goods_keys, goods_name and imageurl fields when they
                     // are clicked, not when they are created.
                     goodsimageserach.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           View inflate = LayoutInflater.from(GoodsDeila.this).inflate(R.layout.popup_layout_sreach_item, null);
                           // Full width and content height. The true focus flag is then overridden
                           // by setFocusable(false).
                           final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                           popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                           popupWindow.setFocusable(false);
                           LinearLayout linewx = (LinearLayout) inflate.findViewById(R.id.linewx);
                           LinearLayout lineewm = (LinearLayout) inflate.findViewById(R.id.lineewm);
                           popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                           popupWindow.setOutsideTouchable(true);
                           popupWindow.setTouchable(true);
                           // Dims the whole activity window to 70% while the popup is up.
                           // onDismiss sets alpha back to 1, and both share choices call dismiss
                           // first, so the dimming is undone either way.
                           final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                           attributes.alpha = 0.7f;
                           getWindow().setAttributes(attributes);
                           linewx.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                 popupWindow.dismiss();
                                 // The product's search link is shared as a webpage card, with
                                 // goods_keys as the title and the product name as the
                                 // description.
                                 WXWebpageObject webpage = new WXWebpageObject();
                                 webpage.webpageUrl = searchLink;
                                 initSend(webpage, goods_keys, goods_name, imageurl);
                              }
                           });
                           lineewm.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                 popupWindow.dismiss();
                                 // Builds a product card inside a dialog: a QR code of the link,
                                 // the first image, the name and both prices.
                                 View dialogView = getLayoutInflater().inflate(R.layout.dialogitem, null);
                                 SimpleDraweeView ewmimage = (SimpleDraweeView) dialogView.findViewById(R.id.ewmimage);
                                 ImageView ewmimagelogo = (ImageView) dialogView.findViewById(R.id.ewmimagelogo);
                                 TextView ewmgoodsname = (TextView) dialogView.findViewById(R.id.ewmgoodsname);
                                 TextView ewmgoodsprice = (TextView) dialogView.findViewById(R.id.ewmgoodsprice);
                                 TextView ewmoldprice = (TextView) dialogView.findViewById(R.id.ewmgoodsoldprice);
                                 MyDialog dialog = new MyDialog(GoodsDeila.this, 0, 0, dialogView, R.style.DialogTheme);
                                 dialog.setCancelable(true);
                                 // The QR payload is the search link with the token appended
                                 // directly. With no saved token, Java string concatenation
                                 // appends the text "null".
                                 String s = searchLink + token;
                                 Bitmap b = QRCodeUtil.createQRCodeBitmap(s, 350);
                                 ewmimagelogo.setImageBitmap(b);
                                 // This uses the same prefix rule as the banner, applied to the
                                 // stored first image path.
                                 if (shop_id == 1) {
                                    if (is_update_goods_thumb == 1) {
                                       ewmimage.setImageURI("http://images.example" + image);
                                    } else {
                                       ewmimage.setImageURI(image);
                                    }
                                 } else {
                                    ewmimage.setImageURI("http://images.example" + image);
                                 }
                                 ewmgoodsname.setText(goods_name);
                                 ewmgoodsprice.setText("￥" + price);
                                 ewmoldprice.setText("￥" + old_price);
                                 ewmoldprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                 dialog.show();
                              }
                           });
                           popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                              @Override
                              public void onDismiss() {
                                 final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                                 attributes.alpha = 1f;
                                 getWindow().setAttributes(attributes);
                              }
                           });
                           // Shows the share sheet pinned to the bottom edge, full width.
                           popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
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

   /**
    * Wraps a media object in a WeChat message and sends it to a single chat (WXSceneSession). The
    * thumbnail always comes from the bundled sharelogo resource.
    */
   private void initSend(WXMediaMessage.IMediaObject mediaObject, String keys, String description, String imageurl) {
      WXMediaMessage msg = new WXMediaMessage();
      msg.title = keys;
      msg.description = description;
      msg.mediaObject = mediaObject;
      Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.sharelogo);
      msg.setThumbImage(thumb);
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // The transaction tag lets a later SDK response be tied back to this request.
      req.transaction = buildTransaction("webpage");
      req.message = msg;
      req.scene = SendMessageToWX.Req.WXSceneSession;
      api.sendReq(req);

   }

   /**
    * Reads the intent extras, then sets up the description WebView and starts loading it. It must
    * run after onsp, because the URL includes token.
    */
   private void initview() {
      headname.setText(R.string.goodsdeilta);
      Intent intent = getIntent();
      goods_id = intent.getStringExtra("goods_id");
      shop_id = intent.getStringExtra("shop_id");

      goodsimageserach = (RelativeLayout) findViewById(R.id.goodsimageserach);
      WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      // Picks an initial zoom percentage from the display width in pixels, using the first
      // threshold it exceeds. For example, 720 gives 190, 600 gives 160 and 480 gives 140. The
      // bounds are strict, so exactly 300 falls through to 100.
      int width = windowManager.getDefaultDisplay().getWidth();
      if (width > 650) {
         freetakeweb.setInitialScale(190);
      } else if (width > 520) {
         freetakeweb.setInitialScale(160);
      } else if (width > 450) {
         freetakeweb.setInitialScale(140);
      } else if (width > 300) {
         freetakeweb.setInitialScale(120);
      } else {
         freetakeweb.setInitialScale(100);
      }
      WebSettings settings = freetakeweb.getSettings();
      settings.setDomStorageEnabled(true);
      settings.setJavaScriptEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setBlockNetworkImage(false);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setLoadsImagesAutomatically(true);

      freetakeweb.getSettings().setDomStorageEnabled(true);
      freetakeweb.setWebChromeClient(new WebChromeClient());
      freetakeweb.setHorizontalScrollBarEnabled(false);//水平不显示
      freetakeweb.setVerticalScrollBarEnabled(false); //垂直不显示
      //使页面适应手机大小
      freetakeweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         //不允许 HTTPS 页面加载 HTTP 资源
         settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      }
      settings.setLoadsImagesAutomatically(true);
      freetakeweb.getSettings().setDomStorageEnabled(true);
      freetakeweb.getSettings().setDomStorageEnabled(true);
      freetakeweb.setHorizontalScrollBarEnabled(false);//水平不显示
      freetakeweb.setVerticalScrollBarEnabled(false); //垂直不显示
      freetakeweb.setWebChromeClient(new WebChromeClient());
      freetakeweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

      // Links are split by scheme. http and https pages stay inside this WebView, and any other
      // scheme is handed to the system as a browsable VIEW intent.
      freetakeweb.setWebViewClient(new WebViewClient() {

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // loadUrl is called explicitly, and returning false also lets the WebView continue
            // with the same URL.
            if (url.startsWith("http:") || url.startsWith("https:")) {
               view.loadUrl(url);
               return false;
            }

            // Otherwise allow the OS to handle it
            else {
               try {
                  // Clearing the component and the selector means the page can only reach apps
                  // through their browsable intent filters, not name a specific component. If no
                  // app matches, the exception is swallowed, and true is still returned so that
                  // the WebView does not try the URL itself.
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                  intent.addCategory(Intent.CATEGORY_BROWSABLE);
                  intent.setComponent(null);
                  intent.setSelector(null);
                  startActivity(intent);
               } catch (Exception e) {

               }

               return true;
            }

         }

         @Override
         public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load instead of proceeding with it.
            handler.cancel();
         }

      });
      // The back key first walks back through the WebView's history. Only key-down events are
      // checked, and returning false once the history is empty lets the activity handle back and
      // close.
      freetakeweb.setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               if (keyCode == KeyEvent.KEYCODE_BACK && freetakeweb.canGoBack()) {
                  freetakeweb.goBack();
                  return true;
               }
            }
            return false;
         }
      });
      // Both values are concatenated as they are, so a null token appears as "null" in the query.
      freetakeweb.loadUrl("https://store.example/goods/detail-content.html?goods_id=" + goods_id + "&token=" + token);
   }

   /**
    * Banner image loader. It uses the application context so that Glide requests are not tied to
    * this activity's lifecycle, and it expects each path to be a String.
    */
   private class MyLoader extends ImageLoader {
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
         Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
      }

   }

   /**
    * Reloads the login state from the "login" preferences. It is called again in onRestart so that
    * the dialog's login check and later requests see a login made on another screen.
    */
   private void onsp() {
      SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
      token = pref.getString("token", null);
      user_id = pref.getInt("user_id", 0);
      isLogin = pref.getBoolean("isLogin", false);

   }

   /**
    * One handler serves all six bound views. Back finishes the screen, the favourite row posts a
    * request, and the three cart or buy views all open the same spec dialog.
    */
   @OnClick({R.id.headback, R.id.relagui, R.id.relashop, R.id.relashoucang, R.id.goodshop, R.id.goodsimageaddshop})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.headback:
            finish();
            break;
         case R.id.relashoucang:
            try {
               RetrofitUtils.getInstance().getMyServer()
                     .getcollgoods(Integer.valueOf(goods_id), user_id)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(new Observer<CollGoodsBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CollGoodsBean collGoodsBean) {
                           // The icon switches to the filled version, and a toast appears, only
                           // when the message text exactly matches either of the two strings
                           // compared here. Any other reply changes nothing.
                           if (collGoodsBean.getMessage().equals("收藏成功")) {
                              shouimage.setImageResource(R.mipmap.shoucanghong);
                              Toast.makeText(GoodsDeila.this, collGoodsBean.getMessage(), Toast.LENGTH_LONG).show();
                           } else if (collGoodsBean.getMessage().equals("您已经收藏过了")) {
                              shouimage.setImageResource(R.mipmap.shoucanghong);
                              Toast.makeText(GoodsDeila.this, collGoodsBean.getMessage(), Toast.LENGTH_LONG).show();
                           }
                        }
                     });
            } catch (KeyManagementException e) {
               e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
               e.printStackTrace();
            }
            break;
         case R.id.relagui:
            showDialog();
            break;
         case R.id.goodshop:
            showDialog();
            break;
         case R.id.goodsimageaddshop:
            showDialog();
            break;
      }
   }

   /**
    * Builds and shows a new bottom dialog, then fetches the product details again to fill it. The
    * reply decides between the simple shop-1 flow and the spec-selection flow.
    */
   private void showDialog() {
      // Each dialog starts from the quantity 1 that its layout shows.
      goods_nmb = 1;
      dialog = new CustomDialog(GoodsDeila.this, R.style.Dialog);

      Window window = dialog.getWindow();
      // 设置显示动画
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.mystyle);
      // The dialog is shown first and then given its size: full width and 70% of the display
      // height. For example, a display 1920 pixels tall gives a dialog 1344 pixels tall.
      dialog.show();
      Display defaultDisplay = getWindowManager().getDefaultDisplay();
      WindowManager.LayoutParams attributes = window.getAttributes();
      // 设置宽度
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      attributes.height = (int) (defaultDisplay.getHeight() * 0.7);
      window.setAttributes(attributes);
      ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
      Button dialog_confirm_ll = (Button) dialog.findViewById(R.id.dialog_confirm_ll);
      RelativeLayout custom_dialog_cancel = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
      TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
      dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
      Button dialog_add_shopping = (Button) dialog.findViewById(R.id.dialog_add_shopping);
      dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
      final TextView dialog_goods_nmb = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
      tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
      tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
      tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
      goods_type = (TextView) dialog.findViewById(R.id.goods_type);
      // A separate DialogClick instance serves each view; it picks its action by view id.
      custom_dialog_cancel.setOnClickListener(new DialogClick());
      tv_item_minus_comm_detail.setOnClickListener(new GoodsDeila.DialogClick());
      tv_item_add_comm_detail.setOnClickListener(new GoodsDeila.DialogClick());
      try {
         RetrofitUtils.getInstance().getMyServer().getgoodsdeilalist(Integer.valueOf(goods_id), user_id)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<GoodsDeilaListBean>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {

                  }

                  @Override
                  public void onNext(final GoodsDeilaListBean goodsDeilaListBean) {
                     int is_update_goods_thumb = goodsDeilaListBean.getData().getGoods().getJdis_update_goods_thums();
                     final int shop_id = goodsDeilaListBean.getData().getGoods().getShop_id();
                     // The dialog image follows the banner's rule. Shop 1 with any flag other than 1
                     // loads the path as given, and everything else gets the host prefix.
                     if (shop_id == 1) {
                        if (is_update_goods_thumb == 1) {
                           Glide.with(GoodsDeila.this).load("http://images.example" + goodsDeilaListBean.getData().getGoods().getGoods_img().get(0)).into(dialog_img);
                        } else {
                           Glide.with(GoodsDeila.this).load(goodsDeilaListBean.getData().getGoods().getGoods_img().get(0)).into(dialog_img);
                        }
                     } else {
                        Glide.with(GoodsDeila.this).load("http://images.example" + goodsDeilaListBean.getData().getGoods().getGoods_img().get(0)).into(dialog_img);
                     }
                     dialog_goods_name.setText(goodsDeilaListBean.getData().getGoods().getGoods_name());
                     dialog_goods_price.setText("￥" + goodsDeilaListBean.getData().getGoods().getPrice());
                     // Shop 1 has no spec list or stock line. Confirm goes straight to checkout
                     // with an empty spec, and the quantity comes from the counter text.
                     if (goodsDeilaListBean.getData().getGoods().getShop_id() == 1) {
                        dialog_goods_nmb.setVisibility(View.GONE);
                        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                              // isLogin comes from the last onsp call. With no saved login,
                              // confirm opens the register screen and leaves the dialog open.
                              if (!isLogin) {

                                 Intent intent = new Intent(GoodsDeila.this, RegisterActivity.class);
                                 startActivityForResult(intent, 0);

                              } else {
                                 isboolean = true;
                                 dialog.dismiss();
                                 // The quantity is read from the counter's text rather than from
                                 // goods_nmb. DialogClick keeps the two in step.
                                 final String s = tv_item_number_comm_detail.getText().toString();

                                 Intent intent = new Intent(GoodsDeila.this, WebViewActivityTwo.class);
                                 intent.putExtra("goods_id", goods_id);
                                 // This shop_id is the int from the response, so the extra is put
                                 // as an int.
                                 intent.putExtra("shop_id", shop_id);
                                 intent.putExtra("sku_name", "");
                                 intent.putExtra("goodsnum", s);
                                 startActivity(intent);
                              }
                           }
                        });
                        dialog_add_shopping.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                              final String s = tv_item_number_comm_detail.getText().toString();
                              isboolean = true;
                              dialog.dismiss();
                              try {
                                 // Sends the stored user_id, which is 0 when no login was saved,
                                 // together with the counter value and an empty spec string.
                                 RetrofitUtils.getInstance()
                                       .getMyServer().getaddshopping(Integer.valueOf(goods_id), user_id, Integer.valueOf(s), shop_id, "")
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<AddShoppingBean>() {
                                          @Override
                                          public void onCompleted() {

                                          }

                                          @Override
                                          public void onError(Throwable e) {

                                          }

                                          @Override
                                          public void onNext(AddShoppingBean addShoppingBean) {
                                             // A toast appears only for this exact success
                                             // message; other replies produce no feedback.
                                             if (addShoppingBean.getMessage().equals("加入购物车成功")) {
                                                Toast.makeText(GoodsDeila.this, addShoppingBean.getMessage(), Toast.LENGTH_LONG).show();
                                             }
                                          }
                                       });
                              } catch (KeyManagementException e) {
                                 e.printStackTrace();
                              } catch (NoSuchAlgorithmException e) {
                                 e.printStackTrace();
                              }
                           }
                        });
                     } else {
                        // For every other shop, the dialog shows stock and builds jArray from the
                        // attributes before the list is attached.
                        dialog_goods_nmb.setVisibility(View.VISIBLE);
                        dialog_goods_nmb.setText("库存 :" + goodsDeilaListBean.getData().getGoodsStock());
                        List<GoodsDeilaListBean.DataBean.AttrDataBean> attrData = goodsDeilaListBean.getData().getAttrData();
                        // Each opening of the dialog starts from no choice.
                        GoodsDeila.this.jArray = new JSONArray();
                        String one = "";
                        // Creates one entry per attribute, with a type of the attribute key
                        // followed by " :". The inner loop overwrites type_name each time, so the
                        // entry starts with the last value's name, and it has no type_url yet.
                        for (int i = 0; i < attrData.size(); i++) {
                           JSONObject jsobject = new JSONObject();
                           try {
                              jsobject.put("type", (attrData.get(i).getAttrkey() + " :"));
                              for (int ii = 0; ii < attrData.get(i).getAttrval().size(); ii++) {
                                 jsobject.put("type_name", attrData.get(i).getAttrval().get(ii).getAttr_val_name());
                              }
                              GoodsDeila.this.jArray.put(jsobject);
                           } catch (JSONException e) {
                              e.printStackTrace();
                           }
                           // An attribute with no values makes this get(0) throw.
                           String attr_val_name = attrData.get(i).getAttrval().get(0).getAttr_val_name();
                           one = one + attr_val_name + " 、";
                        }
                        // Called with the previous selection; its lasting effect is resetting
                        // isboolean.
                        PayMent(specNames, numberstring);
                        // The Handler is created while onNext runs on the main thread, so the
                        // adapter's messages are handled there and can update the dialog's views.
                        final Handler handler = new Handler() {
                           @Override
                           public void handleMessage(Message msg) {
                              super.handleMessage(msg);
                              // Each message carries type, type_name and type_url in its data
                              // bundle, describing one value the user picked.
                              if (msg.what == SWITCH_PAGE) {
                                 String type = msg.getData().getString("type");
                                 String type_name = msg.getData().getString("type_name");
                                 final String type_url = msg.getData().getString("type_url");
                                 boolean isAttr = false;
                                 // An entry is updated only when its stored type equals the
                                 // message's type exactly, including the " :" suffix.
                                 for (int ii = 0; ii < GoodsDeila.this.jArray.length(); ii++) {
                                    try {
                                       JSONObject jsonObject = GoodsDeila.this.jArray.getJSONObject(ii);
                                       if (jsonObject.get("type").equals(type)) {
                                          isAttr = true;
                                          jsonObject.put("type_name", type_name);
                                          jsonObject.put("type_url", type_url);
                                          isAttr = true;
                                       }
                                    } catch (JSONException e) {
                                       e.printStackTrace();
                                    }
                                 }
                                 // With no match, a new entry is added without a type key, so no
                                 // later message can ever update it.
                                 if (!isAttr) {
                                    JSONObject jsonobject = new JSONObject();
                                    try {
                                       jsonobject.put("type_name", type_name);
                                       jsonobject.put("type_url", type_url);
                                       GoodsDeila.this.jArray.put(jsonobject);
                                    } catch (JSONException e) {
                                       e.printStackTrace();
                                    }
                                 }
                                 arrayList = new ArrayList();
                                 String type_nameone = "";
                                 String type_inurlone = "";
                                 // Joins the names and ids of all entries. An entry without
                                 // type_url gets its name appended, and then get throws and the id
                                 // is skipped. For example, with entries Red/11 and L/22 the
                                 // result is "Red 、L 、" and "11_22_"; with only Red picked, the
                                 // ids are just "11_".
                                 for (int ii = 0; ii < jArray.length(); ii++) {
                                    try {
                                       JSONObject jsonObject = GoodsDeila.this.jArray.getJSONObject(ii);
                                       type_nameone = type_nameone + jsonObject.get("type_name") + " 、";
                                       type_inurlone = type_inurlone + jsonObject.get("type_url") + "_";
                                    } catch (JSONException e) {
                                       e.printStackTrace();
                                    }
                                 }
                                 GoodsDeila.this.goods_type.setText("已选 : " + type_nameone);
                                 // The dialog image switches to the picked value's image, and
                                 // no_image shows while it loads and if it fails.
                                 Glide.with(getApplicationContext()).load(type_url).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.no_image).placeholder(R.mipmap.no_image).into(dialog_img);
                                 specNames = type_nameone;
                                 numberstring = type_inurlone;
                                 PayMent(specNames, numberstring);

                                 int size = goodsDeilaListBean.getData().getAttrData().size();
                                 // split drops trailing empty strings, so "11_22_" gives 2 parts.
                                 // The SKU is requested only when that count equals the number of
                                 // attributes, meaning every attribute has a value.
                                 if (type_inurlone.split("_").length == size) {
                                    try {
                                       // The joined ids are sent with their trailing underscore,
                                       // and the same string is later used as the spec.
                                       RetrofitUtils.getInstance()
                                             .getMyServer().getsku(type_inurlone)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new Observer<SKUBean>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(SKUBean skuBean) {
                                                   // The SKU's stock and price replace the product-wide
                                                   // ones. Both buttons are then rebound, so later taps
                                                   // send this spec instead of the earlier listeners'
                                                   // values.
                                                   dialog_goods_nmb.setText("库存 :" + skuBean.getStock());
                                                   dialog_goods_price.setText("￥" + skuBean.getPrice());
                                                   final String sku_name = skuBean.getSku_name();
                                                   dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                         isboolean = true;
                                                         dialog.dismiss();
                                                         String sq = tv_item_number_comm_detail.getText().toString();
                                                         Intent intent = new Intent(GoodsDeila.this, WebViewActivityTwo.class);
                                                         intent.putExtra("goods_id", goods_id);
                                                         intent.putExtra("shop_id", shop_id);
                                                         // numberstring is read when the button is tapped, so
                                                         // a spec changed after this SKU reply is what gets
                                                         // sent.
                                                         intent.putExtra("sku_name", numberstring);
                                                         intent.putExtra("goodsnum", sq);
                                                         startActivity(intent);
                                                      }
                                                   });
                                                   dialog_add_shopping.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                         final String s = tv_item_number_comm_detail.getText().toString();
                                                         isboolean = true;
                                                         dialog.dismiss();
                                                         try {
                                                            // The counter text must parse as an integer; the
                                                            // spec sent is the current numberstring.
                                                            RetrofitUtils.getInstance()
                                                                  .getMyServer().getaddshopping(Integer.valueOf(goods_id), user_id, Integer.valueOf(s), shop_id, numberstring)
                                                                  .subscribeOn(Schedulers.io())
                                                                  .observeOn(AndroidSchedulers.mainThread())
                                                                  .subscribe(new Observer<AddShoppingBean>() {
                                                                     @Override
                                                                     public void onCompleted() {

                                                                     }

                                                                     @Override
                                                                     public void onError(Throwable e) {

                                                                     }

                                                                     @Override
                                                                     public void onNext(AddShoppingBean addShoppingBean) {
                                                                        if (addShoppingBean.getMessage().equals("加入购物车成功")) {
                                                                           Toast.makeText(GoodsDeila.this, addShoppingBean.getMessage(), Toast.LENGTH_LONG).show();
                                                                        }
                                                                     }
                                                                  });
                                                         } catch (KeyManagementException e) {
                                                            e.printStackTrace();
                                                         } catch (NoSuchAlgorithmException e) {
                                                            e.printStackTrace();
                                                         }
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
                              }
                           }
                        };
                        // The adapter gets the full data and the Handler. It reports each choice
                        // back by posting a SWITCH_PAGE message.
                        GoodsDeilaListBean.DataBean data = goodsDeilaListBean.getData();
                        GoodsDeila.this.comListviewAdapter = new ComListviewAdapter(data, getApplicationContext(), handler);
                        dialog_listView.setAdapter(comListviewAdapter);
                     }
                  }
               });
      } catch (KeyManagementException e) {
         e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }
   }

   /**
    * Whatever value the flag had when called, it ends up false, and the arguments are not used.
    */
   public void PayMent(String specNames, String numberstring) {
      if (isboolean) {
      } else {

      }
      isboolean = false;
   }

   /**
    * Handles the dialog's close, minus and plus views, acting on the shared goods_nmb and the
    * current dialog's views.
    */
   public class DialogClick implements View.OnClickListener {

      @Override
      public void onClick(View v) {
         switch (v.getId()) {
            case R.id.custom_dialog_close:
               dialog.dismiss();
               break;
            // Decreasing from 2 shows 1. Decreasing from 1 drops to 0, is restored to 1, and shows
            // a toast, and the text is left as it is because it already reads 1.
            case R.id.tv_item_minus_comm_detail:
               goods_nmb = --goods_nmb;
               if (goods_nmb < 1) {
                  goods_nmb = 1;
                  Toast.makeText(getApplication(), "已是最低购买量", Toast.LENGTH_SHORT).show();
               } else {
                  tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
               }
               break;
            // Increasing has no upper limit here; the stock shown in the dialog is not checked.
            case R.id.tv_item_add_comm_detail:
               goods_nmb = ++goods_nmb;
               tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
               break;
         }
      }
   }

}
