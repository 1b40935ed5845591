/*
 * Groups order goods by shop: each message entry holds a shop record with image and name, a
 * shop_id string and a list of order goods. Each goods entry carries name, price, num, thumbnail,
 * order_id and goods_id strings, so one shop entry can hold goods with different order ids.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class OrderBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private ShopsBean shops;
        private List<OrderGoodsBean> orderGoods;
        /**
         * shop_id sits beside the shops record rather than inside it.
         */
        private String shop_id;

        public ShopsBean getShops() {
            return shops;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public String getShop_id() {
            return shop_id;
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

        /**
         * price and num are strings, so a line total needs both parsed; for example, price 12.5
         * and num 2 give 25.0.
         */
        public static class OrderGoodsBean {

            private String goods_name;
            private String price;
            private String num;
            private String goods_thums;
            private String order_id;
            private String goods_id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getGoods_thums() {
                return goods_thums;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
