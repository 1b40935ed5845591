/*
 * Wraps one DataBean of user center values: callFee, three wallet amounts, an is_upgrade field and
 * a nickname.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class UserCenterBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All six values are strings, including is_upgrade, so any flag check compares text rather
     * than a boolean.
     */
    public static class DataBean {

        private String callFee;
        private String countWallet;
        private String waitWallet;
        private String wallet;
        private String is_upgrade;
        private String nickname;

        public String getCallFee() {
            return callFee;
        }

        public String getCountWallet() {
            return countWallet;
        }

        public String getWaitWallet() {
            return waitWallet;
        }

        public String getWallet() {
            return wallet;
        }

        public String getIs_upgrade() {
            return is_upgrade;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
