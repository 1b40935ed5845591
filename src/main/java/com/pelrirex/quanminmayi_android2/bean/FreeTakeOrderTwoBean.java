/*
 * Wraps one int order_id, which reads as 0 when never set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class FreeTakeOrderTwoBean {

    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
