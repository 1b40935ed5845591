/*
 * Holds a list of entries whose only field is a username string, read through getUsername; the
 * list is null when unset.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class FreeTakePeopleListBean {

    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public static class DateBean {

        private String username;

        public String getUsername() {
            return username;
        }
    }
}
