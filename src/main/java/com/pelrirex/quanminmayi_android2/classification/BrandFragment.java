/*
 * Shows brands in a three-column grid. onCreateView inflates the layout and prepares the
 * RecyclerView, then onActivityCreated requests the brand list and sets a fresh adapter when the
 * reply arrives on the main thread. The view must exist before the request, because the reply
 * handler writes to brandrecy.
 */
package com.pelrirex.quanminmayi_android2.classification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyBrandListAdapter;
import com.pelrirex.quanminmayi_android2.bean.BrandListBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page 1 of the classification tab: the brands; a brand opens its goods.
 */
public class BrandFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the reply handler, so it must be assigned before
     * onActivityCreated starts the request; the fragment lifecycle runs onCreateView first.
     */
    private RecyclerView brandrecy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        brandrecy = (RecyclerView) view.findViewById(R.id.brandrecy);
        // Three columns, so seven brands fill two full rows and put one item on a third.
        brandrecy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The chain declares KeyManagementException and NoSuchAlgorithmException, caught
            // below; the request runs on an io thread and its result comes back on the main
            // thread, where views may be touched.
            RetrofitUtils.getInstance().getMyServer().getbrandlist()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BrandListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BrandListBean brandListBean) {
                            // A new adapter is built for each reply from getData, so a reply
                            // replaces the grid contents instead of adding to them.
                            brandrecy.setAdapter(new MyBrandListAdapter(brandListBean.getData(), getActivity()));
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
