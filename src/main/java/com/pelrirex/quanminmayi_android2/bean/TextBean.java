/*
 * Holds a list of info entries whose only field is a title string.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class TextBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
