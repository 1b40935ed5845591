/*
 * Holds a list of entries, each pairing a shops_favorite_id string with a nested shop record of
 * image and name.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class BookmarkBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * getShops returns null when no shop record is set, so reading its image or name needs a null
     * check.
     */
    public static class DataBean {

        private ShopsBean shops;
        private String shops_favorite_id;

        public ShopsBean getShops() {
            return shops;
        }

        public String getShops_favorite_id() {
            return shops_favorite_id;
        }

        public static class ShopsBean {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
