/*
 * Wraps one result string, read through getResult and null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class RechargeTokenBean {

    private String result;

    public String getResult() {
        return result;
    }
}
