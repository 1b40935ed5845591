/*
 * Holds a success boolean and a list of DateBean records with six String fields each; nothing here
 * validates, so callers check isSuccess() and null-check getDate() before iterating.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class FreeTakeBean {

    /**
     * Defaults to false, so an unset value reads the same as an explicit failure.
     */
    private boolean success;
    /**
     * The getter hands back this exact list, not a copy, so edits through it alter the bean.
     */
    private List<DateBean> date;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public static class DateBean {

        private String goods_id;
        private String user_num;
        private String goods_name;
        private String goods_thums;
        /**
         * Price and count values are text; compute with them only after parsing, e.g.
         * Integer.parseInt("25") gives 25, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String old_price;
        private String salecount;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thums() {
            return goods_thums;
        }

        public void setGoods_thums(String goods_thums) {
            this.goods_thums = goods_thums;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public String getSalecount() {
            return salecount;
        }

        public void setSalecount(String salecount) {
            this.salecount = salecount;
        }
    }
}
