/*
 * Declares only a nested InfoBean with thumbnail, name, price and old price strings; the outer
 * class itself has no fields.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class ClassSmaertBean {

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class InfoBean {

        private String goods_thums;
        private String goods_name;
        private String price;
        private String old_price;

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
    }
}
