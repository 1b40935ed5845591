/*
 * Holds the stock, price and sku_name of one sku entry, all as strings that need parsing for
 * arithmetic.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class SKUBean {

    private String stock;
    private String price;
    private String sku_name;

    public String getStock() {
        return stock;
    }

    public String getPrice() {
        return price;
    }

    public String getSku_name() {
        return sku_name;
    }
}
