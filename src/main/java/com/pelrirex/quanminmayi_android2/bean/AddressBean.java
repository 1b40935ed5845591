package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class AddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
