/*
 * Holds an access_token string and an openid string, both null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class WeiXinTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
