/*
 * Pairs a success flag, false by default, with a message string that defaults to null.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class SuccessCard {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
