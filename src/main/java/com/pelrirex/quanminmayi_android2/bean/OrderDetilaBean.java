/*
 * Holds a list of info entries whose only field is a name string, read through getName.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class OrderDetilaBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
