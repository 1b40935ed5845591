/*
 * Wraps one success flag, which reads as false when never set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class SendCodeBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
