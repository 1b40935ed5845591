/*
 * Wraps one version string, read through getVersion and null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class EditionBean {

    private String version;

    public String getVersion() {
        return version;
    }
}
