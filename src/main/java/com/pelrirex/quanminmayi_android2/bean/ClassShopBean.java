/*
 * Pairs a message string with a list of goods entries that add a url field to each item's shop id,
 * thumbnails, name, prices, goods id and sale count.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class ClassShopBean {

    private String message;
    private List<InfoBean> info;

    public String getMessage() {
        return message;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * All nine fields are strings; getInfo returns null rather than an empty list when no entries
     * are set, so loops over it need a null check.
     */
    public static class InfoBean {

        private String shop_id;
        private String jdis_update_goods_thums;
        private String goods_thums;
        private String goods_name;
        private String price;
        private String old_price;
        private String url;
        private String goods_id;
        private String salecount;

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

        public String getUrl() {
            return url;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSalecount() {
            return salecount;
        }
    }
}
