/*
 * Holds a nickname and a headimgurl string, both read through getters and null unless set.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class WeiXinUserBean {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
