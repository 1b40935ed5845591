/*
 * Wraps one int, set by the constructor and read or replaced through getName and setName.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class EvBean {
    private int i;

    public EvBean(int i) {
        this.i = i;
    }

    public int getName() {
        return i;
    }

    public void setName(int i) {
        this.i = i;
    }
}
