/*
 * Holds a list of goods entries, each with shop and goods ids, two thumbnail fields, a name,
 * current and old prices, a sale count and a favorite field, all kept as strings and read through
 * getters.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class ClassListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Prices and counts stay strings, so any arithmetic or comparison needs parsing first, and a
     * null or non-numeric value must be handled by the caller.
     */
    public static class DataBean {

        private String shop_id;
        /**
         * Sits beside goods_thums; both are plain strings and nothing in this class links them.
         */
        private String jdis_update_goods_thums;
        private String goods_thums;
        private String goods_name;
        private String price;
        private String old_price;
        private String salecount;
        private String favorite;
        private String goods_id;

        public String getShop_id() {
            return shop_id;
        }

        public String getJdis_update_goods_thums() {
            return jdis_update_goods_thums;
        }

        public String getGoods_thums() {
            return goods_thums;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getSalecount() {
            return salecount;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
