/*
 * Wraps a single msg string, read through getMsg and never set here.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class CallPhoneBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
