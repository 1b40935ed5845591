/*
 * Wraps one message string, read through getMessage and null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class ChangeNiceNameBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
