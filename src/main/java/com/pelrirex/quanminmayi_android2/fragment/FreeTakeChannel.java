/*
 * Shows free-take goods in a vertical list that grows by pages. onCreateView builds the list with
 * an adapter over a shared list, and onActivityCreated registers a load-more listener and fetches
 * page 1. Each reply appends its entries to the shared list, refreshes the adapter and ends the
 * load-more state. Because the adapter keeps a reference to list, every page must be added to that
 * same list rather than replacing it.
 */
package com.pelrirex.quanminmayi_android2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyFreeTakeAdapter;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page 0 of UpdateActivity: the free-take goods, a page more on each pull up.
 */
public class FreeTakeChannel extends Fragment {

    private SmartRefreshLayout freetakesmart;
    /**
     * Shared with the adapter; final, so the reference the adapter holds always points to the list
     * that replies fill.
     */
    private final List<FreeTakeBean.DateBean> list = new ArrayList<>();
    private MyFreeTakeAdapter adapter;
    /**
     * Next page to fetch; starts at 1 and rises by one on each pull, so the third pull asks for
     * page 4.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_take, container, false);
        freetakesmart = (SmartRefreshLayout) view.findViewById(R.id.freetakesmart);
        RecyclerView freetakerecy = (RecyclerView) view.findViewById(R.id.freetakerecy);
        freetakerecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyFreeTakeAdapter(list, getActivity());
        freetakerecy.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        freetakesmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before load so the request names the next page, since load reads the
                // field when it is called.
                page++;
                load();
            }
        });
        // Initial fetch, which uses page 1.
        load();
    }

    private void load() {
        try {
            // The chain declares KeyManagementException and NoSuchAlgorithmException, caught
            // below; the request runs on an io thread and its result is delivered on the main
            // thread, where the adapter and layout may be touched.
            RetrofitUtils.getInstance().getMyServer().getfreetake(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FreeTakeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(FreeTakeBean freeTakeBean) {
                            // Appends rather than replaces, so earlier pages stay visible; for
                            // example, 10 items from page 1 and 10 from page 2 give 20 rows.
                            list.addAll(freeTakeBean.getDate());
                            adapter.notifyDataSetChanged();
                            // Ends the load-more state that the pull started, so the layout can
                            // accept the next pull.
                            freetakesmart.finishLoadmore();
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
