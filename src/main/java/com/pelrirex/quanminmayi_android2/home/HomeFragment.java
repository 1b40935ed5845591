/*
 * Builds the home screen, sends its taps to other screens and fills its sections from server
 * requests. onCreateView inflates the layout and binds the views. onActivityCreated then attaches
 * the click handlers and starts the section requests, and adds each subscription to one set so
 * onDestroyView can cancel them before the bindings are cleared. The goods grid shares state
 * across methods: detailsview sets info and adapter for the current page, and the load-more
 * handler appends later pages to that same list. The scan shortcut opens a capture screen for a
 * result, and onActivityResult passes the scanned text on to a web screen.
 */
package com.pelrirex.quanminmayi_android2.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.CompanyService;
import com.pelrirex.quanminmayi_android2.activity.Serach;
import com.pelrirex.quanminmayi_android2.activity.SpikeActivty;
import com.pelrirex.quanminmayi_android2.activity.UpdateActivity;
import com.pelrirex.quanminmayi_android2.activity.web;
import com.pelrirex.quanminmayi_android2.activity.webViewActivity;
import com.pelrirex.quanminmayi_android2.adapter.MyClassAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyDetailsSmartAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyGridViewAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyHomeAdapter;
import com.pelrirex.quanminmayi_android2.bean.BannerBean;
import com.pelrirex.quanminmayi_android2.bean.ClassBean;
import com.pelrirex.quanminmayi_android2.bean.ClassShopBean;
import com.pelrirex.quanminmayi_android2.bean.OrderDetilaBean;
import com.pelrirex.quanminmayi_android2.bean.ShopBean;
import com.pelrirex.quanminmayi_android2.bean.TextBean;
import com.pelrirex.quanminmayi_android2.google.zxing.activity.CaptureActivity;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Home screen. It loads the banner, two scrolling text rows, two lists, a shortcut grid and a
 * paged goods grid. Each request runs on the io scheduler and delivers on the main thread. Every
 * onError but load-more's is empty, so a failed request leaves its section unfilled.
 */
public class HomeFragment extends Fragment implements OnBannerListener {

    @BindView(R.id.homebanner)
    Banner homebanner;
    @BindView(R.id.homegrid)
    MyGridView homegrid;
    @BindView(R.id.homescro)
    ScrollTextView homescro;
    @BindView(R.id.homerecytitle)
    RecyclerView homerecytitle;
    @BindView(R.id.homerecyclass)
    RecyclerView homerecyclass;
    @BindView(R.id.homedetailsshop)
    RecyclerView homedetailsshop;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.homedetailsshopsmart)
    RecyclerView homedetailsshopsmart;
    @BindView(R.id.hometext)
    ScrollTextTwoView hometext;
    @BindView(R.id.shoppingcartimage)
    ImageView shoppingcartimage;
    @BindView(R.id.dogdong)
    ImageView dogdong;
    @BindView(R.id.spike)
    ImageView spike;
    @BindView(R.id.phonereduce)
    ImageView phonereduce;
    /**
     * The inflated root, kept from onCreateView.
     */
    private View view;
    private ClassShopBean classbean;
    /**
     * Full image addresses for the banner, rebuilt on each banner reply in the same order as the
     * reply's items.
     */
    private ArrayList<String> list_path;
    private String pathUrl;
    private String url;
    private String banner_id;
    /**
     * Page of the goods list. Refresh sets it back to 1, and each load-more raises it by one
     * before requesting and lowers it again when the request fails.
     */
    private int page = 1;
    private int timemm;
    /**
     * Looked up by hand rather than bound. It is set before ButterKnife binds, and tapping it
     * opens the search screen.
     */
    private ImageView srachimage;
    /**
     * The goods list the adapter was built with. Load-more appends to it in place, so it must stay
     * the same list the adapter holds.
     */
    private List<ClassShopBean.InfoBean> info;
    /**
     * The latest load-more page, held until it is appended to info.
     */
    private List<ClassShopBean.InfoBean> info1;
    /**
     * Set in the same onNext as info, so a non-null info means this is non-null too, which
     * load-more relies on.
     */
    private MyDetailsSmartAdapter adapter;
    private String message;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Names for the second scrolling row, replaced on each order reply.
     */
    private List<String> orderNames;
    /** The pending requests, cancelled when the view is destroyed. */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself. Binding here fills the annotated fields before onActivityCreated uses them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        srachimage = view.findViewById(R.id.srachimage);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Runs after onCreateView, so every bound view exists. It wires the search and grid taps, then
     * requests the banner, the first text row, the list, the class row, the first goods page and
     * the second text row. The replies arrive in any order on the main thread.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        srachimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Serach.class);
                startActivity(intent);
            }
        });
        initview();
        textview();
        // The grid adapter supplies the shortcut cells. Positions 0 to 7 map to the cases below,
        // and any other position does nothing.
        homegrid.setAdapter(new MyGridViewAdapter(getActivity()));
        homegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cases 0, 1, 4 and 5 open the same goods page in the web screen and differ only
                // in the websumtwo extra (2, 3, 6 and 5). Cases 3 and 7 pass only a url, and cases
                // 2 and 6 open native screens.
                switch (i) {
                    case 0:
                        Intent intent2 = new Intent(getActivity(), webViewActivity.class);
                        intent2.putExtra("websumtwo", 2);
                        intent2.putExtra("url", "https://mall.example/goods/index.html");
                        startActivity(intent2);
                        break;
                    case 1:
                        Intent intent3 = new Intent(getActivity(), webViewActivity.class);
                        intent3.putExtra("websumtwo", 3);
                        intent3.putExtra("url", "https://mall.example/goods/index.html");
                        startActivity(intent3);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), UpdateActivity.class));
                        break;
                    case 3:
                        Intent intent1 = new Intent(getActivity(), webViewActivity.class);
                        intent1.putExtra("url", "https://mall.example/user-upgrade/goods.html");
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent5 = new Intent(getActivity(), webViewActivity.class);
                        intent5.putExtra("websumtwo", 6);
                        intent5.putExtra("url", "https://mall.example/goods/index.html");
                        startActivity(intent5);
                        break;
                    case 5:
                        Intent intent4 = new Intent(getActivity(), webViewActivity.class);
                        intent4.putExtra("websumtwo", 5);
                        intent4.putExtra("url", "https://mall.example/goods/index.html");
                        startActivity(intent4);
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), CompanyService.class));
                        break;
                    case 7:
                        Intent intent = new Intent(getActivity(), webViewActivity.class);
                        intent.putExtra("url", "https://mall.example/signin-log/index.html");
                        startActivity(intent);
                        break;
                }
            }
        });
        recyview();
        classview();
        smartview();
        detailsview();
        orderdetila();
        // Each reply is posted to the main thread, which is still running this method, so the
        // two-column layout manager is in place before detailsview's reply sets the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        homedetailsshop.setLayoutManager(layoutManager);
    }

    /**
     * Fetches orders and feeds their names to the second scrolling row in server order. An empty
     * info list gives the row an empty list, and startScroll is still called.
     */
    private void orderdetila() {
        try {
            Observable<OrderDetilaBean> getorderdetila = RetrofitUtils.getInstance().getMyServer().getorderdetila();
            subscriptions.add(getorderdetila.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderDetilaBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(OrderDetilaBean orderDetilaBean) {
                    // A fresh list on each reply, so a repeated reply replaces the row rather than
                    // extending it.
                    orderNames = new ArrayList<>();
                    for (int i = 0; i < orderDetilaBean.getInfo().size(); i++) {
                        String name = orderDetilaBean.getInfo().get(i).getName();
                        orderNames.add(name);
                    }
                    hometext.setList(orderNames);
                    hometext.startScroll();
                }
            }));
        } catch (KeyManagementException e) {
            // Reached only when getting the server throws. No request is sent, so this row stays
            // empty; each section below handles these two exceptions the same way.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only installs the pull handlers and sends nothing itself. Refresh restarts from page 1
     * through detailsview, and load-more fetches the next page and appends it.
     */
    private void smartview() {
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After two load-mores page is 3; resetting it makes detailsview fetch page 1 and
                // replace info and adapter with that page alone.
                page=1;
                detailsview();
                // Null before the first goods reply. Otherwise this redraws the current data, and
                // the page 1 reply installs its own adapter when it lands.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Ends the spinner at once; the new page shows whenever its reply arrives.
                refreshlayout.finishRefresh();
                Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
            }
        });
        smartlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Nothing to append to before the first page has arrived.
                if (info == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // Raised before the request so the call asks for the next page: with page 1
                // loaded, this asks for page 2.
                page++;
                try {
                    Observable<ClassShopBean> getclassshop = RetrofitUtils.getInstance().getMyServer().getclassshop(page);
                    subscriptions.add(getclassshop.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ClassShopBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The page was not loaded, so the next pull asks for it again.
                            page--;
                            // Ends the footer spinner whether or not the page was added.
                            refreshlayout.finishLoadmore();
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ClassShopBean classShopBean) {
                            message = classShopBean.getMessage();
                            info1 = classShopBean.getInfo();
                            // Appends to the list the adapter already holds, which detailsview
                            // has delivered.
                            info.addAll(info1);
                            // Keeps load-more on after each page that arrives.
                            smartlayout.setEnableLoadmore(true);
                            refreshlayout.finishLoadmore();
                            // The adapter reads info itself, so this call shows the appended
                            // items.
                            adapter.notifyDataSetChanged();
                        }
                    }));
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Requests the current page and replaces both info and the adapter, so the grid shows just
     * that page. Used for the first load and for refresh. On failure info keeps its old value, or
     * stays null so load-more keeps returning early.
     */
    private void detailsview() {
        try {
            Observable<ClassShopBean> getclassshop = RetrofitUtils.getInstance().getMyServer().getclassshop(page);
            subscriptions.add(getclassshop.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClassShopBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassShopBean classShopBean) {
                            // Must be set together with adapter, because load-more checks info and
                            // then uses adapter.
                            info = classShopBean.getInfo();
                            adapter = new MyDetailsSmartAdapter(getActivity(), info);
                            homedetailsshop.setAdapter(adapter);

                        }
                    }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the classes in one horizontal row. The layout manager is set before the request, so
     * the reply only needs to supply an adapter.
     */
    private void classview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        homerecyclass.setLayoutManager(layoutManager);
        try {
            Observable<ClassBean> getclass = RetrofitUtils.getInstance().getMyServer().getclass();
            subscriptions.add(getclass.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<ClassBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassBean classBean) {

                            List<ClassBean.InfoBean> infobean = classBean.getInfo();
                            // A local adapter, separate from the goods adapter field.
                            MyClassAdapter adapter = new MyClassAdapter(getActivity(), infobean);
                            homerecyclass.setAdapter(adapter);

                        }
                    }
            ));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the vertical list from the shop request. The layout manager is set first, and the
     * reply only sets an adapter.
     */
    @SuppressLint("WrongConstant")
    private void recyview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        homerecytitle.setLayoutManager(layoutManager);
        try {
            Observable<ShopBean> getshop = RetrofitUtils.getInstance().getMyServer().getshop();
            subscriptions.add(getshop.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<ShopBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ShopBean shopBean) {

                            // This local shadows the goods field info, which the reply leaves
                            // untouched.
                            List<ShopBean.InfoBean> info = shopBean.getInfo();
                            MyHomeAdapter adapter = new MyHomeAdapter(getActivity(), info);
                            homerecytitle.setAdapter(adapter);
                        }
                    }
            ));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    /**
     * Collects each item's title in server order for the first scrolling row, then starts it
     * scrolling.
     */
    @SuppressLint("ResourceAsColor")
    private void textview() {
        try {
            Observable<TextBean> gettext = RetrofitUtils.getInstance().getMyServer().gettext();
            subscriptions.add(gettext.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TextBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(TextBean textBean) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < textBean.getInfo().size(); i++) {
                                String title = textBean.getInfo().get(i).getTitle();
                                list.add(title);
                            }
                            homescro.setList(list);
                            homescro.startScroll();
                        }
                    }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the banner's image list from the reply, sets its tap handler and starts it.
     */
    private void initview() {

        try {
            Observable<BannerBean> observable = RetrofitUtils.getInstance().getMyServer().getbanner();
            subscriptions.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BannerBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(final BannerBean bannerBean) {
                            list_path = new ArrayList<>();
                            for (int i = 0; i < bannerBean.getInfo().size(); i++) {
                                // Each server image path is prefixed with a fixed host to form a
                                // full address.
                                pathUrl = "http://images.example" + bannerBean.getInfo().get(i).getImg();
                                list_path.add(pathUrl);
                                url = bannerBean.getInfo().get(i).getUrl();
                                banner_id = bannerBean.getInfo().get(i).getBanner_id();
                                // The listener looks up the tapped position in bannerBean, so
                                // tapping image n opens item n's url, matching the order in which
                                // list_path was built.
                                homebanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Intent intent = new Intent(getActivity(), webViewActivity.class);
                                        intent.putExtra("url", bannerBean.getInfo().get(position).getUrl());
                                        startActivity(intent);
                                    }
                                });

                            }
                            // start runs after the whole list is built, so the banner begins with
                            // every image, and MyLoader draws each entry.
                            homebanner.setImages(list_path)
                                    .setImageLoader(new MyLoader()).start();

                        }
                    }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending requests, whose replies would reach the views cleared below.
        subscriptions.clear();
        // Clearing rather than unsubscribing leaves subscriptions usable for the requests a
        // recreated view adds. unbind then nulls every bound field.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Required by the declared interface. Banner taps are handled by the listener set in initview
     * instead.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Glide loader for the banner. Each path is a String built in initview, hence the cast.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is tied to the application context here, so the load is not bound to this
            // fragment's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }

    /**
     * One handler for three images. The binding passes the tapped view, and its id picks the
     * target.
     */
    @OnClick({R.id.dogdong, R.id.spike, R.id.phonereduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dogdong:
                Intent intent7 = new Intent(getActivity(), webViewActivity.class);
                intent7.putExtra("url", "https://mall.example/goods/index.html");
                intent7.putExtra("websumtwo", 7);
                startActivity(intent7);
                break;
            case R.id.spike:
                startActivity(new Intent(getActivity(), SpikeActivty.class));
                break;
            case R.id.phonereduce:
                startActivity(new Intent(getActivity(),UpdateActivity.class));
                break;
        }
    }

    /**
     * Handles only the scan started with request code 11002; any other code, or a scan that does
     * not return RESULT_OK, does nothing. The text is read from the qr_scan_result extra and
     * passed on as scanResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("qr_scan_result");
                Intent intent1 = new Intent(getActivity(), web.class);
                intent1.putExtra("scanResult", result);
                startActivity(intent1);
            }
        }
    }


    @OnClick(R.id.shoppingcartimage)
    public void onViewClicked() {
        //扫二维码
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // 11002 must match the code that onActivityResult checks.
        startActivityForResult(intent, 11002);
    }


}
