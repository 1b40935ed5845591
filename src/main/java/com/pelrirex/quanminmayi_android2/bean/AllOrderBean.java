/*
 * Holds a list of order messages, each with an order_id string and a nested shop whose only field
 * is its name.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class AllOrderBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private String order_id;
        private ShopsBean shops;

        public String getOrder_id() {
            return order_id;
        }

        public ShopsBean getShops() {
            return shops;
        }

        /**
         * Shop part of one order; getShops returns null when it was never set, so reading getName
         * needs a null check first.
         */
        public static class ShopsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
