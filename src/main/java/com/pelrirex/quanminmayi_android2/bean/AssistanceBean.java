/*
 * Wraps one DateBean, reached through getDate, that holds two counts, an order user count and a
 * share link string.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class AssistanceBean {

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    /**
     * salecount and user_num are ints and default to 0, while orderUserCount is a string and
     * defaults to null.
     */
    public static class DateBean {

        private int salecount;
        private String orderUserCount;
        private int user_num;
        private String shareUrl;

        public int getSalecount() {
            return salecount;
        }

        public String getOrderUserCount() {
            return orderUserCount;
        }

        public int getUser_num() {
            return user_num;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
