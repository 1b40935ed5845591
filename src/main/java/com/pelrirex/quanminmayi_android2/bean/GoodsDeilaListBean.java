/*
 * Describes one goods item for a detail view: a DataBean holds the goods record, a list of
 * attribute groups and extra strings for deductions, a search link, a search image and stock. Each
 * attribute group pairs an attrkey with a list of values, and each value has an id and a name. All
 * parts are reached by walking getters from getData down, and any level can be null.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class GoodsDeilaListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * goodsStock and oneDeductions are strings here, not numbers, so they must be parsed before
     * any arithmetic.
     */
    public static class DataBean {

        private GoodsBean goods;
        private String oneDeductions;
        private List<AttrDataBean> attrData;
        private String searchLink;
        private String searchImg;
        private String goodsStock;

        public GoodsBean getGoods() {
            return goods;
        }

        public String getOneDeductions() {
            return oneDeductions;
        }

        public List<AttrDataBean> getAttrData() {
            return attrData;
        }

        public String getSearchLink() {
            return searchLink;
        }

        public String getSearchImg() {
            return searchImg;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        /**
         * Unlike ClassListBean, jdis_update_goods_thums and shop_id are ints here, so they read as
         * 0 when missing, while price and old_price stay strings.
         */
        public static class GoodsBean {

            private int jdis_update_goods_thums;
            private int shop_id;
            /**
             * An ordered list of image strings; null when unset rather than empty.
             */
            private List<String> goods_img;
            private String goods_name;
            private String price;
            private String old_price;
            private String salecount;
            private String goods_keys;

            public int getJdis_update_goods_thums() {
                return jdis_update_goods_thums;
            }

            public int getShop_id() {
                return shop_id;
            }

            public List<String> getGoods_img() {
                return goods_img;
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

            public String getGoods_keys() {
                return goods_keys;
            }
        }

        /**
         * One attribute group: attrkey names the group and attrval lists its choices, so a goods
         * item with two groups yields two AttrDataBean entries, each holding its own values.
         */
        public static class AttrDataBean {

            private String attrkey;
            private List<AttrvalBean> attrval;

            public String getAttrkey() {
                return attrkey;
            }

            public List<AttrvalBean> getAttrval() {
                return attrval;
            }

            /**
             * A single choice within a group, identified by attr_val_id and shown by
             * attr_val_name, both strings.
             */
            public static class AttrvalBean {

                private String attr_val_id;
                private String attr_val_name;

                public String getAttr_val_id() {
                    return attr_val_id;
                }

                public String getAttr_val_name() {
                    return attr_val_name;
                }
            }
        }
    }
}
