/*
 * Holds a list of banner entries, each giving an image string, a url string and a banner_id kept
 * as a string.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class BannerBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * All three fields are strings, so banner_id is never parsed to a number here.
     */
    public static class InfoBean {

        private String img;
        private String url;
        private String banner_id;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getBanner_id() {
            return banner_id;
        }
    }
}
