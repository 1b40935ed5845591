/*
 * Holds a list response: success and message as Strings, plus a list of InfoBean records whose
 * twelve fields are stored exactly as given. Because success is a String, not a boolean, a check
 * must compare text with equals(...), and a null success makes that call throw if made on the
 * field itself. No conversion happens at any level, so sorting, filtering or linking records is
 * left to callers.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class ClassBean {

    private String success;
    private String message;
    /**
     * getInfo returns this same List reference, so changes made through it change the bean; it is
     * null until set.
     */
    private List<InfoBean> info;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Plain holder with no constructor logic; every field starts null and changes only through its
     * setter.
     */
    public static class InfoBean {

        private String goods_cat_id;
        private String goods_cat_name;
        private String goods_cat_name_mob;
        /**
         * The is_ values are Strings, so they must be compared with equals; == compares references
         * and can be false for equal text.
         */
        private String goods_cat_is_show;
        private String goods_cat_is_tuijian;
        private String goods_cat_group;
        /**
         * Sort value is a String, so ordering records by it compares text: "10" sorts before "9"
         * unless it is parsed to a number first.
         */
        private String goods_cat_sort;
        private String goods_cat_pid;
        private String cat_class;
        /**
         * Declared as Object, so its runtime type is whatever was stored; test with instanceof
         * before casting, or a wrong cast throws ClassCastException.
         */
        private Object ads;
        private Object ads_url;
        private String thumb;

        public String getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(String goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public String getGoods_cat_name() {
            return goods_cat_name;
        }

        public void setGoods_cat_name(String goods_cat_name) {
            this.goods_cat_name = goods_cat_name;
        }

        public String getGoods_cat_name_mob() {
            return goods_cat_name_mob;
        }

        public void setGoods_cat_name_mob(String goods_cat_name_mob) {
            this.goods_cat_name_mob = goods_cat_name_mob;
        }

        public String getGoods_cat_is_show() {
            return goods_cat_is_show;
        }

        public void setGoods_cat_is_show(String goods_cat_is_show) {
            this.goods_cat_is_show = goods_cat_is_show;
        }

        public String getGoods_cat_is_tuijian() {
            return goods_cat_is_tuijian;
        }

        public void setGoods_cat_is_tuijian(String goods_cat_is_tuijian) {
            this.goods_cat_is_tuijian = goods_cat_is_tuijian;
        }

        public String getGoods_cat_group() {
            return goods_cat_group;
        }

        public void setGoods_cat_group(String goods_cat_group) {
            this.goods_cat_group = goods_cat_group;
        }

        public String getGoods_cat_sort() {
            return goods_cat_sort;
        }

        public void setGoods_cat_sort(String goods_cat_sort) {
            this.goods_cat_sort = goods_cat_sort;
        }

        public String getGoods_cat_pid() {
            return goods_cat_pid;
        }

        public void setGoods_cat_pid(String goods_cat_pid) {
            this.goods_cat_pid = goods_cat_pid;
        }

        public String getCat_class() {
            return cat_class;
        }

        public void setCat_class(String cat_class) {
            this.cat_class = cat_class;
        }

        public Object getAds() {
            return ads;
        }

        public void setAds(Object ads) {
            this.ads = ads;
        }

        public Object getAds_url() {
            return ads_url;
        }

        public void setAds_url(Object ads_url) {
            this.ads_url = ads_url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
