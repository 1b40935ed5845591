/*
 * Holds a success value, a message and a list of InfoBean items, each item a flat record of
 * forty-nine fields that are read and written only through getters and setters. No method here
 * computes, checks or converts anything. Each getter returns the field exactly as last stored, and
 * every field is null until its setter runs. Values that look like numbers, flags and times are
 * all kept as String, so arithmetic, sorting and date handling are left to callers. The
 * Object-typed fields hold whatever was assigned, so callers must check the runtime type before
 * casting.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class ShopBean {

    /**
     * success is a String, not a boolean, so any test on it is a text comparison; nothing here
     * maps it to true or false, and it reads as null when never set.
     */
    private String success;
    private String message;
    /**
     * setInfo keeps the very list passed in rather than a copy, so later changes to that list show
     * through getInfo. getInfo returns null, not an empty list, when nothing was set, so a loop
     * over it needs a null check first.
     */
    private List<InfoBean> info;

    public String getSuccess() { return success; }

    public void setSuccess(String success) { this.success = success; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public List<InfoBean> getInfo() { return info; }

    public void setInfo(List<InfoBean> info) { this.info = info; }

    /**
     * Being static, an item can be created without a ShopBean instance, and it holds no reference
     * back to the outer bean or to the other items in its list.
     */
    public static class InfoBean {

        private String goods_id;
        private String jdgoods_id;
        private String source;
        /**
         * source_id is typed Object, so it may hold a value of any type; casting it to String or
         * to a number throws ClassCastException if the stored value has another type.
         */
        private Object source_id;
        private String shop_id;
        private String is_agent_buy;
        private String cate_id1;
        private String cate_id2;
        private String cate_id3;
        private String goods_sn;
        private String goods_name;
        private String goods_brand;
        private String goods_keys;
        private String goods_thums;
        private String jdis_update_goods_thums;
        private String goods_img;
        private String desc;
        /**
         * The price and profit fields from here to xy_price are Strings, so they must be parsed
         * before any sum or comparison. Compared as text they misorder: "9".compareTo("10") is
         * positive, so "9" sorts after "10". A value that is not a number makes Double.parseDouble
         * throw NumberFormatException.
         */
        private String old_price;
        private String price;
        private String profitPCT;
        private String profitFee;
        private String parent_profit;
        private String jd_price;
        private String xy_price;
        /**
         * stock, seckill_stock and seckill_surplus are separate text fields with no link between
         * them; setting one leaves the others unchanged, so any rule that ties them together must
         * be kept by callers.
         */
        private String stock;
        /**
         * is_seckill and the is... fields further down are Strings rather than booleans. A flag
         * test is therefore a string comparison, and it must also allow for null on an item whose
         * field was never set.
         */
        private String is_seckill;
        private String seckill_img;
        private String seckill_stock;
        private String seckill_surplus;
        /**
         * seckill_start_time, seckill_end_time, create_time and surplusTime are stored as raw text
         * with no parsing or validation, so any time arithmetic or ordering on them is up to
         * callers.
         */
        private String seckill_start_time;
        private String seckill_end_time;
        /**
         * seckill_hour carries the same cast caveat as source_id: it is typed Object, so check its
         * runtime type before casting.
         */
        private Object seckill_hour;
        private String seckill_price;
        private String salecount;
        private String browse;
        private String issale;
        private String ishot;
        private String isnew;
        private String ishome;
        private String istuijian;
        private String istodaynew;
        private String isselected;
        private String isdigital;
        private String isdiscount;
        private String freight;
        private String status;
        /**
         * status_info is typed Object like source_id, so its runtime type must be checked before
         * any cast.
         */
        private Object status_info;
        private String create_time;
        private String surplusTime;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getJdgoods_id() {
            return jdgoods_id;
        }

        public void setJdgoods_id(String jdgoods_id) {
            this.jdgoods_id = jdgoods_id;
        }

        public String getSource() { return source; }

        public void setSource(String source) { this.source = source; }

        public Object getSource_id() { return source_id; }

        public void setSource_id(Object source_id) { this.source_id = source_id; }

        public String getShop_id() { return shop_id; }

        public void setShop_id(String shop_id) { this.shop_id = shop_id; }

        public String getIs_agent_buy() { return is_agent_buy; }

        public void setIs_agent_buy(String is_agent_buy) { this.is_agent_buy = is_agent_buy; }

        public String getCate_id1() { return cate_id1; }

        public void setCate_id1(String cate_id1) { this.cate_id1 = cate_id1; }

        public String getCate_id2() { return cate_id2; }

        public void setCate_id2(String cate_id2) { this.cate_id2 = cate_id2; }

        public String getCate_id3() { return cate_id3; }

        public void setCate_id3(String cate_id3) { this.cate_id3 = cate_id3; }

        public String getGoods_sn() { return goods_sn; }

        public void setGoods_sn(String goods_sn) { this.goods_sn = goods_sn; }

        public String getGoods_name() { return goods_name; }

        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }

        public String getGoods_brand() { return goods_brand; }

        public void setGoods_brand(String goods_brand) { this.goods_brand = goods_brand; }

        public String getGoods_keys() { return goods_keys; }

        public void setGoods_keys(String goods_keys) { this.goods_keys = goods_keys; }

        public String getGoods_thums() { return goods_thums; }

        public void setGoods_thums(String goods_thums) { this.goods_thums = goods_thums; }

        public String getJdis_update_goods_thums() { return jdis_update_goods_thums; }

        /**
         * Like every setter in the item, this one stores the argument unchanged: it does not trim
         * the value, validate it or reject null.
         */
        public void setJdis_update_goods_thums(String jdis_update_goods_thums) {
            this.jdis_update_goods_thums = jdis_update_goods_thums;
        }

        public String getGoods_img() { return goods_img; }

        public void setGoods_img(String goods_img) { this.goods_img = goods_img; }

        public String getDesc() { return desc; }

        public void setDesc(String desc) { this.desc = desc; }

        public String getOld_price() { return old_price; }

        public void setOld_price(String old_price) { this.old_price = old_price; }

        /**
         * Returns the stored text exactly as set, with no decimal or currency formatting, so two
         * prices set as "5" and "5.00" read back as different strings.
         */
        public String getPrice() { return price; }

        public void setPrice(String price) { this.price = price; }

        public String getProfitPCT() { return profitPCT; }

        public void setProfitPCT(String profitPCT) {
            this.profitPCT = profitPCT;
        }

        public String getProfitFee() {
            return profitFee;
        }

        public void setProfitFee(String profitFee) {
            this.profitFee = profitFee;
        }

        public String getParent_profit() { return parent_profit; }

        public void setParent_profit(String parent_profit) { this.parent_profit = parent_profit; }

        public String getJd_price() { return jd_price; }

        public void setJd_price(String jd_price) { this.jd_price = jd_price; }

        public String getXy_price() { return xy_price; }

        public void setXy_price(String xy_price) { this.xy_price = xy_price; }

        public String getStock() { return stock; }

        public void setStock(String stock) { this.stock = stock; }

        public String getIs_seckill() { return is_seckill; }

        public void setIs_seckill(String is_seckill) { this.is_seckill = is_seckill; }

        public String getSeckill_img() { return seckill_img; }

        public void setSeckill_img(String seckill_img) { this.seckill_img = seckill_img; }

        public String getSeckill_stock() { return seckill_stock; }

        public void setSeckill_stock(String seckill_stock) { this.seckill_stock = seckill_stock; }

        public String getSeckill_surplus() { return seckill_surplus; }

        public void setSeckill_surplus(String seckill_surplus) {
            this.seckill_surplus = seckill_surplus;
        }

        public String getSeckill_start_time() { return seckill_start_time; }

        public void setSeckill_start_time(String seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
        }

        public String getSeckill_end_time() { return seckill_end_time; }

        public void setSeckill_end_time(String seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        public Object getSeckill_hour() { return seckill_hour; }

        public void setSeckill_hour(Object seckill_hour) { this.seckill_hour = seckill_hour; }

        public String getSeckill_price() { return seckill_price; }

        public void setSeckill_price(String seckill_price) { this.seckill_price = seckill_price; }

        public String getSalecount() { return salecount; }

        public void setSalecount(String salecount) { this.salecount = salecount; }

        public String getBrowse() { return browse; }

        public void setBrowse(String browse) { this.browse = browse; }

        public String getIssale() { return issale; }

        public void setIssale(String issale) { this.issale = issale; }

        public String getIshot() { return ishot; }

        public void setIshot(String ishot) { this.ishot = ishot; }

        public String getIsnew() { return isnew; }

        public void setIsnew(String isnew) { this.isnew = isnew; }

        public String getIshome() { return ishome; }

        public void setIshome(String ishome) { this.ishome = ishome; }

        public String getIstuijian() { return istuijian; }

        public void setIstuijian(String istuijian) { this.istuijian = istuijian; }

        public String getIstodaynew() { return istodaynew; }

        public void setIstodaynew(String istodaynew) { this.istodaynew = istodaynew; }

        public String getIsselected() { return isselected; }

        public void setIsselected(String isselected) { this.isselected = isselected; }

        public String getIsdigital() { return isdigital; }

        public void setIsdigital(String isdigital) { this.isdigital = isdigital; }

        public String getIsdiscount() { return isdiscount; }

        public void setIsdiscount(String isdiscount) { this.isdiscount = isdiscount; }

        public String getFreight() { return freight; }

        public void setFreight(String freight) { this.freight = freight; }

        public String getStatus() { return status; }

        public void setStatus(String status) { this.status = status; }

        public Object getStatus_info() { return status_info; }

        public void setStatus_info(Object status_info) { this.status_info = status_info; }

        public String getCreate_time() { return create_time; }

        public void setCreate_time(String create_time) { this.create_time = create_time; }

        /**
         * surplusTime is only stored and returned; nothing here counts it down or derives it from
         * seckill_end_time.
         */
        public String getSurplusTime() { return surplusTime; }

        public void setSurplusTime(String surplusTime) { this.surplusTime = surplusTime; }
    }
}
