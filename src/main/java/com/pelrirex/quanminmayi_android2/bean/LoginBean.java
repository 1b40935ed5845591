/*
 * Holds a login reply: a message, a success flag and a ResultBean with token, mobile, user_id and
 * openid.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class LoginBean {

    private String message;
    private boolean success;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * user_id is an int and reads as 0 when absent; token, mobile and openid are strings that stay
     * null, and getResult itself is null when no result was set.
     */
    public static class ResultBean {

        private String token;
        private String mobile;
        private int user_id;
        private String openid;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
