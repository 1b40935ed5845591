/*
 * Holds a success value, a message and a three-level tree of nodes. The outer bean lists DataBean
 * nodes, each DataBean lists SonCateBeanX nodes, and each SonCateBeanX lists SonCateBean nodes.
 * SonCateBean has no child list, so the nesting stops at three levels. All three node types share
 * the same twelve scalar fields, goods_cat_id through thumb, and differ only in the element type
 * of their sonCate list or in lacking one. Walking the tree means calling getData, then getSonCate
 * at each level, with a null check on every list, since nothing here creates them.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class ShopClassBean  {

    /**
     * success is a String rather than a boolean, so any test on it compares text, and it reads as
     * null until set.
     */
    private String success;
    private String message;
    /**
     * setData keeps the list it is given rather than a copy, so changes made to that list later
     * show through getData.
     */
    private List<DataBean> data;

    public String getSuccess() { return success; }

    public void setSuccess(String success) { this.success = success; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Top level of the tree. Because it is static, a node can be built without an outer
     * ShopClassBean, and it holds no reference to its container.
     */
    public static class DataBean {

        private String goods_cat_id;
        private String goods_cat_name;
        private String goods_cat_name_mob;
        private String goods_cat_group;
        /**
         * goods_cat_is_show and goods_cat_is_tuijian are Strings rather than booleans, so
         * filtering on them is a string comparison that must also handle null.
         */
        private String goods_cat_is_show;
        private String goods_cat_is_tuijian;
        /**
         * goods_cat_sort is text, so sorting nodes by it directly puts "10" before "9"; parse it
         * first to get numeric order.
         */
        private String goods_cat_sort;
        /**
         * goods_cat_pid is only stored. Nothing here checks it against the goods_cat_id of any
         * other node, so the tree's shape comes solely from the sonCate lists.
         */
        private String goods_cat_pid;
        private String cat_class;
        /**
         * ads and ads_url are typed Object and may hold a value of any type; casting without
         * checking the runtime type throws ClassCastException on a mismatch.
         */
        private Object ads;
        private Object ads_url;
        private String thumb;
        /**
         * The field name sonCate recurs at the next level with a different element type,
         * SonCateBean instead of SonCateBeanX. Code that handles both levels therefore needs a
         * separate loop or case for each level, not one recursive method over a single type.
         */
        private List<SonCateBeanX> sonCate;

        public String getGoods_cat_id() { return goods_cat_id; }

        public void setGoods_cat_id(String goods_cat_id) { this.goods_cat_id = goods_cat_id; }

        public String getGoods_cat_name() { return goods_cat_name; }

        public void setGoods_cat_name(String goods_cat_name) {
            this.goods_cat_name = goods_cat_name;
        }

        public String getGoods_cat_name_mob() { return goods_cat_name_mob; }

        public void setGoods_cat_name_mob(String goods_cat_name_mob) {
            this.goods_cat_name_mob = goods_cat_name_mob;
        }

        public String getGoods_cat_group() { return goods_cat_group; }

        public void setGoods_cat_group(String goods_cat_group) {
            this.goods_cat_group = goods_cat_group;
        }

        public String getGoods_cat_is_show() { return goods_cat_is_show; }

        public void setGoods_cat_is_show(String goods_cat_is_show) {
            this.goods_cat_is_show = goods_cat_is_show;
        }

        public String getGoods_cat_is_tuijian() { return goods_cat_is_tuijian; }

        public void setGoods_cat_is_tuijian(String goods_cat_is_tuijian) {
            this.goods_cat_is_tuijian = goods_cat_is_tuijian;
        }

        public String getGoods_cat_sort() { return goods_cat_sort; }

        public void setGoods_cat_sort(String goods_cat_sort) {
            this.goods_cat_sort = goods_cat_sort;
        }

        public String getGoods_cat_pid() { return goods_cat_pid; }

        public void setGoods_cat_pid(String goods_cat_pid) { this.goods_cat_pid = goods_cat_pid; }

        public String getCat_class() { return cat_class; }

        public void setCat_class(String cat_class) { this.cat_class = cat_class; }

        public Object getAds() { return ads; }

        public void setAds(Object ads) { this.ads = ads; }

        public Object getAds_url() { return ads_url; }

        public void setAds_url(Object ads_url) { this.ads_url = ads_url; }

        public String getThumb() { return thumb; }

        public void setThumb(String thumb) { this.thumb = thumb; }

        public List<SonCateBeanX> getSonCate() { return sonCate; }

        public void setSonCate(List<SonCateBeanX> sonCate) {
            this.sonCate = sonCate;
        }

        /**
         * Second level of the tree, referenced from outside as
         * ShopClassBean.DataBean.SonCateBeanX. It has the same scalar fields as DataBean but
         * shares no supertype with it other than Object, so moving a node between levels means
         * copying it field by field.
         */
        public static class SonCateBeanX {

            private String goods_cat_id;
            private String goods_cat_name;
            private String goods_cat_name_mob;
            private String goods_cat_group;
            private String goods_cat_is_show;
            private String goods_cat_is_tuijian;
            private String goods_cat_sort;
            private String goods_cat_pid;
            private String cat_class;
            private Object ads;
            private Object ads_url;
            private String thumb;
            /**
             * Holds the third-level nodes. It is null until setSonCate runs, so a walk over it
             * needs a null check.
             */
            private List<SonCateBean> sonCate;

            public String getGoods_cat_id() { return goods_cat_id; }

            public void setGoods_cat_id(String goods_cat_id) {
                this.goods_cat_id = goods_cat_id;
            }

            public String getGoods_cat_name() { return goods_cat_name; }

            public void setGoods_cat_name(String goods_cat_name) {
                this.goods_cat_name = goods_cat_name;
            }

            public String getGoods_cat_name_mob() { return goods_cat_name_mob; }

            public void setGoods_cat_name_mob(String goods_cat_name_mob) {
                this.goods_cat_name_mob = goods_cat_name_mob;
            }

            public String getGoods_cat_group() { return goods_cat_group; }

            public void setGoods_cat_group(String goods_cat_group) {
                this.goods_cat_group = goods_cat_group;
            }

            public String getGoods_cat_is_show() { return goods_cat_is_show; }

            public void setGoods_cat_is_show(String goods_cat_is_show) {
                this.goods_cat_is_show = goods_cat_is_show;
            }

            public String getGoods_cat_is_tuijian() { return goods_cat_is_tuijian; }

            public void setGoods_cat_is_tuijian(String goods_cat_is_tuijian) {
                this.goods_cat_is_tuijian = goods_cat_is_tuijian;
            }

            public String getGoods_cat_sort() { return goods_cat_sort; }

            public void setGoods_cat_sort(String goods_cat_sort) {
                this.goods_cat_sort = goods_cat_sort;
            }

            public String getGoods_cat_pid() {
                return goods_cat_pid;
            }

            public void setGoods_cat_pid(String goods_cat_pid) {
                this.goods_cat_pid = goods_cat_pid;
            }

            public String getCat_class() { return cat_class; }

            public void setCat_class(String cat_class) { this.cat_class = cat_class; }

            public Object getAds() { return ads; }

            public void setAds(Object ads) { this.ads = ads; }

            public Object getAds_url() { return ads_url; }

            public void setAds_url(Object ads_url) { this.ads_url = ads_url; }

            public String getThumb() { return thumb; }

            public void setThumb(String thumb) { this.thumb = thumb; }

            public List<SonCateBean> getSonCate() { return sonCate; }

            /**
             * Stores the given list reference as is, so the caller and this node then share one
             * list.
             */
            public void setSonCate(List<SonCateBean> sonCate) {
                this.sonCate = sonCate;
            }

            /**
             * Leaf level of the tree. It has the same twelve scalar fields as the other levels but
             * no sonCate list, so data nested any deeper has no field to hold it.
             */
            public static class SonCateBean {

                private String goods_cat_id;
                private String goods_cat_name;
                private String goods_cat_name_mob;
                private String goods_cat_group;
                private String goods_cat_is_show;
                private String goods_cat_is_tuijian;
                private String goods_cat_sort;
                private String goods_cat_pid;
                private String cat_class;
                private Object ads;
                private Object ads_url;
                private String thumb;

                public String getGoods_cat_id() { return goods_cat_id; }

                public void setGoods_cat_id(String goods_cat_id) {
                    this.goods_cat_id = goods_cat_id;
                }

                public String getGoods_cat_name() { return goods_cat_name; }

                public void setGoods_cat_name(String goods_cat_name) {
                    this.goods_cat_name = goods_cat_name;
                }

                public String getGoods_cat_name_mob() { return goods_cat_name_mob; }

                public void setGoods_cat_name_mob(String goods_cat_name_mob) {
                    this.goods_cat_name_mob = goods_cat_name_mob;
                }

                public String getGoods_cat_group() { return goods_cat_group; }

                public void setGoods_cat_group(String goods_cat_group) {
                    this.goods_cat_group = goods_cat_group;
                }

                public String getGoods_cat_is_show() { return goods_cat_is_show; }

                public void setGoods_cat_is_show(String goods_cat_is_show) {
                    this.goods_cat_is_show = goods_cat_is_show;
                }

                public String getGoods_cat_is_tuijian() { return goods_cat_is_tuijian; }

                public void setGoods_cat_is_tuijian(String goods_cat_is_tuijian) {
                    this.goods_cat_is_tuijian = goods_cat_is_tuijian;
                }

                public String getGoods_cat_sort() { return goods_cat_sort; }

                public void setGoods_cat_sort(String goods_cat_sort) {
                    this.goods_cat_sort = goods_cat_sort;
                }

                public String getGoods_cat_pid() { return goods_cat_pid; }

                public void setGoods_cat_pid(String goods_cat_pid) {
                    this.goods_cat_pid = goods_cat_pid;
                }

                public String getCat_class() { return cat_class; }

                public void setCat_class(String cat_class) { this.cat_class = cat_class; }

                public Object getAds() { return ads; }

                public void setAds(Object ads) { this.ads = ads; }

                public Object getAds_url() { return ads_url; }

                public void setAds_url(Object ads_url) { this.ads_url = ads_url; }

                /**
                 * thumb is stored as raw text; nothing here checks that it is non-empty or well
                 * formed before callers use it.
                 */
                public String getThumb() { return thumb; }

                public void setThumb(String thumb) { this.thumb = thumb; }
            }
        }
    }
}
