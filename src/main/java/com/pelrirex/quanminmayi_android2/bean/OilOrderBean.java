/*
 * Holds a success flag and a list of order results, each with order id, gas name, oil number,
 * amount and order time strings.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class OilOrderBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * amount and orderTime stay strings, so no currency or date parsing is done here.
     */
    public static class ResultBean {

        private String orderId;
        private String gasName;
        private String oilNo;
        private String amount;
        private String orderTime;

        public String getOrderId() {
            return orderId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
