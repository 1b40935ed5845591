/*
 * Wraps a single res string, read through getRes and never set here.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class CallBean {

    private String res;

    public String getRes() {
        return res;
    }
}
