/*
 * Combines an address record and a goods record, each reached through its own getter and null when
 * absent.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class FreeTakeOrderBean {

    private AddressBean address;
    private GoodsBean goods;

    public AddressBean getAddress() {
        return address;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * This nested AddressBean is separate from the top-level AddressBean class: it adds a success
     * flag, and its address_id is an int that reads as 0 when unset.
     */
    public static class AddressBean {

        private boolean success;
        private String name;
        private String phone;
        private String region;
        private int address_id;

        public boolean isSuccess() {
            return success;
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

        public int getAddress_id() {
            return address_id;
        }
    }

    /**
     * Goods part with thumbnail, name and desc strings, each null unless set.
     */
    public static class GoodsBean {

        private String goods_thums;
        private String goods_name;
        private String desc;

        public String getGoods_thums() {
            return goods_thums;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
