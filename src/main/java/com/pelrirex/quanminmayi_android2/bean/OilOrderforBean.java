/*
 * Wraps a list of strings, read through getData and null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class OilOrderforBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
