/*
 * Wraps one DataBean holding a list of goods image strings plus name, old price, user_num and
 * salecount strings.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class FreeTakeDeiltaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * goods_img holds several image strings in order; getGoods_img returns null, not an empty
         * list, when none were set.
         */
        private List<String> goods_img;
        private String goods_name;
        private String old_price;
        private String user_num;
        private String salecount;

        public List<String> getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getSalecount() {
            return salecount;
        }
    }
}
