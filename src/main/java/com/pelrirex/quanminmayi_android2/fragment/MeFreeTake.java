/*
 * Shows the logged-in user's free-take goods as a vertical list filled from the app's server.
 * onCreateView builds the RecyclerView and binds an adapter to the field list. onResume then sends
 * the request and refills that same list on the main thread. The adapter and the reply handler
 * share one list object, so the rows change in place and the adapter sees them.
 */
package com.pelrirex.quanminmayi_android2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyMeFreeTakeAdapter;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeGoods;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page 1 of UpdateActivity: the user's free takes, loaded again each time the page comes back, so
 * an order just made is there.
 */
public class MeFreeTake extends Fragment {

    /**
     * The adapter holds this list object, so it is only cleared and refilled and never reassigned.
     */
    private final List<FreeTakeGoods.DateBean> list = new ArrayList<>();
    private MyMeFreeTakeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_take, container, false);
        RecyclerView freetakerecy = (RecyclerView) view.findViewById(R.id.freetakerecy);
        freetakerecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyMeFreeTakeAdapter(list, getActivity());
        freetakerecy.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the id that the log-in stored, or 0 when nobody has logged in; the request is
        // sent with it either way.
        int user_id = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).getInt("user_id", 0);
        try {
            // The second argument, 1, is passed to the server as is. The reply is observed on the
            // main thread, so the list and the adapter are touched only there.
            RetrofitUtils.getInstance().getMyServer().getmefreetake(user_id, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FreeTakeGoods>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(FreeTakeGoods freeTakeGoods) {
                            // Clearing first makes each reply replace the rows instead of adding
                            // to them, so coming back to the page many times never doubles the
                            // entries.
                            list.clear();
                            list.addAll(freeTakeGoods.getDate());
                            adapter.notifyDataSetChanged();
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
