/*
 * Holds a list of brands, each with image, name and id strings; BrandFragment passes getData
 * straight to its grid adapter.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class BrandListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String name;
        private String id;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
