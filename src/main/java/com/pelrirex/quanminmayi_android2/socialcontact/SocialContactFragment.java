/*
 * Shows a list of fuel stations near the device, fetched page by page from the server using the
 * device's latitude and longitude, the stored mobile number, a fuel grade and a radius. On
 * activity creation it asks for location permission, reads the stored number and the current
 * location, and parses grade and radius from the two header labels. It then starts the scrolling
 * text feed and loads page 0. Pull-to-refresh reloads page 0, and pull-up appends later pages to
 * result. Each pop-up option rewrites a label, sets num or km and reloads page 0. Every request
 * goes into one CompositeSubscription, which onDestroyView clears before unbinding the views.
 */
package com.pelrirex.quanminmayi_android2.socialcontact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.OilOreder;
import com.pelrirex.quanminmayi_android2.adapter.MyOilAdapter;
import com.pelrirex.quanminmayi_android2.bean.OilBean;
import com.pelrirex.quanminmayi_android2.bean.OilOrderforBean;
import com.pelrirex.quanminmayi_android2.utils.LocationUtils;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists nearby fuel stations filtered by fuel grade (num) and radius (km). Both filters are parsed
 * from the two header labels. page counts load-more requests and restarts at 0 on refresh and on
 * a filter change.
 */
public class SocialContactFragment extends Fragment {
    /**
     * Header label holding the fuel grade followed by '#', such as "92#"; num is the text before
     * '#', and tapping the label opens the grade pop-up.
     */
    @BindView(R.id.oilnumber)
    TextView oilnumber;
    /**
     * Header label ending in "km", such as "20km"; km is the text before "km", and tapping the
     * label opens the radius pop-up.
     */
    @BindView(R.id.distance)
    TextView distance;
    /**
     * Station list; initview hides it and shows oilno when a first-page response reports no
     * success.
     */
    @BindView(R.id.oilrecy)
    RecyclerView oilrecy;
    private View view;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Pop-up built by the latest header tap; each header tap replaces it with a new one, and each
     * option listener dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Mobile number from the "login" preferences under the key "moblie", sent with each station
     * request; null when nothing is stored.
     */
    private String tel;
    /**
     * Last grade label chosen in the pop-up, including its trailing '#'.
     */
    private String all = "";
    private MyOilAdapter adapter;
    /**
     * Stations handed to the current adapter; null until the first successful response, and the
     * load-more listener checks that null to decide whether to load page 0.
     */
    private List<OilBean.ResultBean> result;
    /**
     * Last page fetched by load-more, appended to result.
     */
    private List<OilBean.ResultBean> moreResult;
    /**
     * Last radius label chosen in the pop-up, including "km".
     */
    private String kmtwo;
    /**
     * Coordinates as decimal strings, refreshed in onActivityCreated and onResume and sent with
     * every station request.
     */
    private String latitudestr;
    private String longitudestr;
    private String dist;
    /**
     * Grade sent to the server, for example "92" from "92#" or "-20" from "-20#".
     */
    private  String num;
    /**
     * Radius sent to the server, for example "20" from "20km".
     */
    private String km;
    private String number;
    /**
     * Strings for the scrolling text view, from the getoilorderfor reply.
     */
    private List<String> oilorderfor;
    @BindView(R.id.oilno)
    TextView oilno;
    @BindView(R.id.hometext)
    ScrollTextTwoViewOil hometext;
    @BindView(R.id.oildingimage)
    ImageView oildingimage;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    /**
     * Index of the last page requested, where 0 is the first.
     */
    private int page = 0;
    /**
     * Holds every in-flight request so that onDestroyView can drop them together; clear, unlike
     * unsubscribe, leaves it able to accept later adds.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.oillogin)
    TextView oillogin;

    // 开启申请定位功能
    private void requestPermission() {
        // Runtime permissions exist only from API 23; below that the permission is granted at
        // install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                // The call returns at once without waiting for the answer; request code 1 is the
                // one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The annotated fields and click handlers can be used from the bind below until
        // onDestroyView.
        view = inflater.inflate(R.layout.fragment_social_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestPermission();
        // This reads the same preferences file and key as onResume.
        SharedPreferences loginshared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        tel = loginshared.getString("moblie", null);
        // The returned Location is dereferenced directly, so this path needs showLocation to
        // return one.
        Location location = LocationUtils.getInstance(getActivity()).showLocation();
        double longitude = location.getLongitude();//经度
        double latitude = location.getLatitude();//纬度
        longitudestr = String.valueOf(longitude);
        latitudestr = String.valueOf(latitude);
        number = oilnumber.getText().toString();
        // The grade is the label text before the first '#', so "95#" gives "95"; if there is no
        // '#', indexOf returns -1 and substring throws.
        num = number.substring(0, number.indexOf("#"));
        dist =  distance.getText().toString();
        // The radius is the text before "km", so "10km" gives "10".
        km = dist.substring(0,dist.indexOf("km"));
        // The ticker request and the first-page request run independently, and either reply may
        // arrive first.
        initviewtoil();
        initview(num, km,page);
        // Both pull handlers reuse the num, km and page set above.
        smartview();
    }

    /**
     * Fetches the strings for the scrolling text view and starts it scrolling. Errors are ignored,
     * so the view keeps whatever it had.
     */
    private void initviewtoil() {
        try {
            // Network work runs on the io scheduler and the reply is delivered on the main thread,
            // where views may be touched.
            subscriptions.add(RetrofitUtils.getInstance().getMyServer().getoilorderfor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OilOrderforBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(OilOrderforBean oilBean) {
                    for (int i = 0; i < oilBean.getData().size(); i++) {
                        oilorderfor = oilBean.getData();
                    }
                    // If getData is empty the loop body never runs, so the previous oilorderfor,
                    // null at first, is what gets passed on.
                    hometext.setList(oilorderfor);
                    hometext.startScroll();
                }
            }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Re-reads the stored number, location and radius each time the fragment comes back, so
        // the next refresh, load-more or filter tap sends current values; the list itself is not
        // reloaded here.
        super.onResume();
        number = oilnumber.getText().toString();
        number.substring(0, number.indexOf("#"));
        SharedPreferences loginshared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        tel = loginshared.getString("moblie", null);
        Location location = LocationUtils.getInstance(getActivity()).showLocation();
        double longitude = location.getLongitude();//经度
        double latitude = location.getLatitude();//纬度
        longitudestr = String.valueOf(longitude);
        latitudestr = String.valueOf(latitude);
        // km comes from the label as it stands now, which the distance pop-up may have changed.
        dist =  distance.getText().toString();
        km = dist.substring(0,dist.indexOf("km"));
    }

    /**
     * Requests one page, from which the pull-up goes on. On success it replaces the adapter with
     * a new MyOilAdapter. An unsuccessful response hides the list and shows oilno. The layout
     * manager is set again on every call.
     */
    @SuppressLint("WrongConstant")
    private void initview(String num, String kmnum,int page) {
        // Stores the requested page so a later load-more continues from it; a filter tap passes 0,
        // so the next pull-up asks for page 1.
        this.page = page;
        oilrecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        try {
            // A new request goes out even while an earlier one is pending; replies are handled as
            // they arrive, so the last reply to arrive decides the list.
            subscriptions.add(RetrofitUtils.getInstance().getMyServer().getoil(latitudestr, longitudestr, tel, page, num, kmnum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OilBean>() {
                @Override
                public void onCompleted() {

                }

                // On an error the list and oilno keep their previous visibility.
                @Override
                public void onError(Throwable e) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(OilBean oilBean) {
                    if (oilBean.isSuccess() == false) {
                        oilrecy.setVisibility(View.GONE);
                        oilno.setVisibility(View.VISIBLE);
                    } else {
                        oilrecy.setVisibility(View.VISIBLE);
                        oilno.setVisibility(View.GONE);
                        // result is replaced, not extended, so a refresh or a filter change drops
                        // the pages that load-more appended earlier.
                        result = oilBean.getResult();
                        adapter = new MyOilAdapter(getActivity(), result);
                        oilrecy.setAdapter(adapter);
                    }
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
        // Clears every bound view and click listener. Calling unbind a second time throws
        // IllegalStateException. Replies still on their way would reach the cleared views, so
        // their requests are dropped first.
        subscriptions.clear();
        unbinder.unbind();
    }

    /**
     * Registers the pull handlers on smartlayout; both read the fields num, km and page, so they
     * depend on onActivityCreated having parsed them.
     */
    private void smartview() {
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-parses both labels rather than relying on num and km, and restarts at
                // page 0.
                page = 0;
                number = oilnumber.getText().toString();
                num = number.substring(0, number.indexOf("#"));
                dist =  distance.getText().toString();
                km = dist.substring(0,dist.indexOf("km"));
                initview(num, km,page);
                // adapter is only set after a successful response, so there is none to notify
                // before one has arrived. The new list itself lands later, in onNext.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // finishRefresh runs right after the request is sent, so the spinner stops and the
                // toast shows before the reply arrives.
                refreshlayout.finishRefresh();
                Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
            }
        });
        smartlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Before any page has arrived there is nothing to append to, so the pull loads
                // the first page.
                if (result == null) {
                    initview(num, km, 0);
                    refreshlayout.finishLoadmore();
                    return;
                }
                // page stays incremented whatever the response, unless the request fails, so each
                // pull asks for the next page.
                page = page + 1;
                try {
                    // Same request as initview but with the incremented page; a successful reply
                    // is appended to the list instead of replacing it.
                    subscriptions.add(RetrofitUtils.getInstance().getMyServer().getoil(latitudestr, longitudestr, tel, page, num, km).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OilBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Undoes the increment so the next pull retries the same page: if page
                            // 2 fails, page returns to 1 and the next pull asks for 2 again.
                            page = page - 1;
                            refreshlayout.finishLoadmore();
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(OilBean oilBean) {
                            if (oilBean.isSuccess() == false) {
                                // A reply with no success is taken as the end of the data;
                                // finishLoadmore(3000) closes the footer after a 3000 ms delay.
                                refreshlayout.finishLoadmore(3000);
                                Toast.makeText(getActivity(), "加载完成，没有更多数据啦", Toast.LENGTH_LONG).show();
                            } else {
                                moreResult = oilBean.getResult();
                                // Appends to result, the list initview handed to the current
                                // adapter, and then notifies that adapter.
                                result.addAll(moreResult);
                                smartlayout.setEnableLoadmore(true);
                                refreshlayout.finishLoadmore();
                                adapter.notifyDataSetChanged();
                            }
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
     * Builds a new pop-up under the tapped header each time. Each option rewrites the label, sets
     * num or km from it and reloads page 0, leaving the other filter unchanged.
     */
    @OnClick({R.id.oilnumber, R.id.distance})
    public void onViewClicked(View view) {
        View contentView;
        switch (view.getId()) {
            case R.id.oilnumber:
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_layout_itemthree, null);
                // The final true makes the pop-up focusable.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView oilnameonediesel = (TextView) contentView.findViewById(R.id.oilnameonediesel);
                TextView oilnametwodiesel = (TextView) contentView.findViewById(R.id.oilnametwodiesel);
                TextView oilnametendiesel = (TextView) contentView.findViewById(R.id.oilnametendiesel);
                TextView twooilnumber = (TextView) contentView.findViewById(R.id.oilnametwo);
                TextView fiveoilnumber = (TextView) contentView.findViewById(R.id.oilnamefive);
                oilnameonediesel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        all = "-0#";
                        oilnumber.setText(all);
                        // Diesel labels drop their last character, so "-0#" gives "-0".
                        num = all.substring(0, all.length() - 1);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                oilnametwodiesel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        all = "-20#";
                        oilnumber.setText(all);
                        num = all.substring(0, all.length() - 1);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                oilnametendiesel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        all = "-10#";
                        oilnumber.setText(all);
                        num = all.substring(0, all.length() - 1);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                twooilnumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        all = "92#";
                        oilnumber.setText(all);
                        // Gasoline labels are cut at '#', so "92#" gives "92"; for these labels
                        // both methods give the same result as stripping the last character.
                        num = all.substring(0, all.indexOf("#"));
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                fiveoilnumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        all = "95#";
                        oilnumber.setText(all);
                        num = all.substring(0, all.indexOf("#"));
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                // Anchors the pop-up below the label it changes.
                popupWindow.showAsDropDown(oilnumber);
                break;
            case R.id.distance:
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_layout_itemfour, null);
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView oilnametenkm = (TextView) contentView.findViewById(R.id.oilnametenkm);
                TextView oilnametghitekm = (TextView) contentView.findViewById(R.id.oilnametghitekm);
                TextView oilnamefourkm = (TextView) contentView.findViewById(R.id.oilnamefourkm);
                TextView oilnamefivefivekm = (TextView) contentView.findViewById(R.id.oilnamefivefivekm);
                oilnametenkm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kmtwo = "20km";
                        distance.setText(kmtwo);
                        // Drops the two-character "km" suffix, so "20km" gives "20"; refresh and
                        // onResume later read this label back.
                        km = kmtwo.substring(0,kmtwo.length()-2);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                oilnametghitekm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kmtwo = "10km";
                        distance.setText(kmtwo);
                        km = kmtwo.substring(0,kmtwo.length()-2);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                oilnamefourkm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kmtwo = "40km";
                        distance.setText(kmtwo);
                        km = kmtwo.substring(0,kmtwo.length()-2);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                oilnamefivefivekm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kmtwo = "50km";
                        distance.setText(kmtwo);
                        km = kmtwo.substring(0,kmtwo.length()-2);
                        initview(num, km, 0);
                        popupWindow.dismiss();
                    }
                });
                // Anchors the pop-up below the distance label.
                popupWindow.showAsDropDown(distance);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches requestPermission; an empty result array, which a cancelled request
        // produces, counts as denied and shows the warning.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    showWaringDialog();
                }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button opens this app's system details
     * page, where the location permission can be granted.
     */
    private void showWaringDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("定位失败！");
        dialog.setCancelable(false);
        dialog.setMessage("根据公安部关于打击骚扰诈骗等违法电话的要求，使用电话者必须开启手机定位才能正常使用。");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getActivity(), "系统检测到未开启定位权限", Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI selects this app's details page rather than the general
                // settings list.
                mIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(mIntent, 1);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.oildingimage)
    public void onViewClicked() {
        // Opens the OilOreder screen without passing any data.
        Intent intent = new Intent(getActivity(), OilOreder.class);
        startActivity(intent);
    }
}
