/*
 * Holds a list of address entries, each with an integer id and name, phone and region strings, all
 * read only through getters; data and its entries stay null unless set reflectively.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class AddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * address_id is an int, so a missing value reads as 0 rather than null.
     */
    public static class DataBean {

        private int address_id;
        private String name;
        private String phone;
        private String region;

        public int getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }
    }
}
