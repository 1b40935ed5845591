/*
 * Stores a name and number pair; each setter returns this, so one expression can build it, such as
 * new BeanInfo().setName(n).setNumber(m).
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.io.Serializable;

public class BeanInfo implements Serializable {
    private String name;
    private String number;
    public String getName() {
        return name;
    }

    public BeanInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public BeanInfo setNumber(String number) {
        this.number = number;
        return this;
    }

}
