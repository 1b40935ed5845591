/*
 * Holds a list of message entries, each with title, content and create_time strings.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class MessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * create_time is kept as a string, so no date parsing happens in this class.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
