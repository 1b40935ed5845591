/*
 * Wraps one int result, which reads as 0 when never set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class CallPhoneTimeBean {

    private int result;

    public int getResult() {
        return result;
    }
}
