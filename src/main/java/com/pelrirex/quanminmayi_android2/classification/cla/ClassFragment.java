/*
 * Fetches the category tree from the server and shows its second-level categories in lv_home, with
 * a title naming the top-level category of the row at the top. onNext flattens the response:
 * menuList gets one name per top-level category, while homeList and showTitle get one entry per
 * second-level category, showTitle holding the parent's index. The lv_home scroll listener maps
 * the first visible row through showTitle to menuList to set tv_title. initView must run before
 * loadData, because onNext writes to tv_title and lv_home.
 */
package com.pelrirex.quanminmayi_android2.classification.cla;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.ShopClassBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassFragment extends Fragment {


    private View view;
    private TextView tv_title;
    private ListView lv_menu;
    private ListView lv_home;
    private ListView lv_second;
    /**
     * Index of the top-level category named in tv_title; 0 at start, matching the first category's
     * title set in onNext.
     */
    private int currentItem;
    private MenuAdapter menuAdapter;
    private MySecondAdapter adapter;
    private List<Integer> ontTitle;
    private List<Integer> showTitle;
    private HomeAdapter homeAdapter;
    private List<String> menuList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<ShopClassBean.DataBean.SonCateBeanX> homeList = new ArrayList<>();
  private List<ShopClassBean> home = new ArrayList<>();
    private ShopClassBean.DataBean dataBean;
    private ShopClassBean.DataBean.SonCateBeanX sonCateBeanX;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        initView();
        loadData();


    }

    private void loadData() {
        // Only the client setup calls can throw these checked exceptions; they are printed and no
        // request is sent.
        try {
            // The request runs on an io thread and results are delivered on the main thread, so
            // onNext may update views.
            RetrofitUtils.getInstance().getMyServer().getshopclass()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShopClassBean>() {
                        @Override
                        public void onNext(ShopClassBean bean) {

                                    // showTitle holds, for each second-level row of lv_home, the
                                    // index of its top-level category. The scroll listener maps
                                    // the first visible row through it.
                                    showTitle = new ArrayList<>();
                                    ontTitle = new ArrayList<>();
                                    menuList = new ArrayList<>();
                                    secondList = new ArrayList<>();
                                    homeList = new ArrayList<>();
                                    // For example, top-level categories with 3 and 2 children give
                                    // 2 menuList names, 5 homeList rows and showTitle [0, 0, 0, 1,
                                    // 1].
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        ontTitle.add(i);

                                        tv_title.setText(bean.getData().get(0).getGoods_cat_name());

                                        dataBean = bean.getData().get(i);
                                        // menuList, secondList and homeList start empty on each
                                        // onNext, so a reload does not repeat the categories.
                                        menuList.add(dataBean.getGoods_cat_name());

                                        for (int j = 0; j < bean.getData().get(i).getSonCate().size(); j++) {

                                            sonCateBeanX = bean.getData().get(i).getSonCate().get(j);
                                            secondList.add(sonCateBeanX.getGoods_cat_name());
                                            showTitle.add(i);
                                            homeList.add(sonCateBeanX);
                                            // A new adapter is set after each added child; the
                                            // last one covers the whole homeList, and if no
                                            // category has children lv_home gets no adapter.
                                            homeAdapter = new HomeAdapter(getActivity(), homeList);
                                            lv_home.setAdapter(homeAdapter);

                                        }
                                    }
                            tv_title.setText(bean.getData().get(0).getGoods_cat_name());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        // The lists stay as they were and the title is not set.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(view.getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        tv_title = (TextView) view.findViewById(R.id.tv_titile);
        lv_home = (ListView) view.findViewById(R.id.lv_home);
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last state reported by the list; it starts at 0, which is SCROLL_STATE_IDLE.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

                scrollState = i;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks that come while the list is idle, such as those during layout,
                // leave the title unchanged.
                if (scrollState == SCROLL_STATE_IDLE)
                    return;

                // The top-level category of the first visible second-level row.
                int indexOf = showTitle.get(firstVisibleItem);

                // The title changes only when the parent index changes; with showTitle [0, 0, 0,
                // 1, 1], bringing row 3 to the top switches it to menuList.get(1).
                if(currentItem!=indexOf&&indexOf>=0){

                    currentItem = indexOf;
                    for (int i = 0; i < home.size(); i++) {

                        tv_title.setText(menuList.get(currentItem));
                    }
                    tv_title.setText(menuList.get(currentItem));
                }
            }
        });
    }


}
