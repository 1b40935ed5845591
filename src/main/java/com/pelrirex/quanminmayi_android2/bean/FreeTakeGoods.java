/*
 * Holds a list of free-take goods entries, each with thumbnail, name, user_num, get_user_num and
 * order_id strings.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class FreeTakeGoods {

    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    /**
     * user_num and get_user_num are both strings; comparing them as counts needs parsing, and
     * either may be null.
     */
    public static class DateBean {

        private String goods_thums;
        private String goods_name;
        private String user_num;
        private String get_user_num;
        private String order_id;

        public String getGoods_thums() {
            return goods_thums;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getGet_user_num() {
            return get_user_num;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
