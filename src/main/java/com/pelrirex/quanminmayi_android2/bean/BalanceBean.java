/*
 * Holds a three-level response: an int code and String msg at the top, a DataBean of String
 * balance and time values, and inside that an ExtendBean of four int values plus one message.
 * Nothing here validates or converts, so reading walks getData() then getExtend() with a null
 * check at each level.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class BalanceBean {

    /**
     * Stays 0 until set, so a read of 0 cannot tell an unset code from a received 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so calling any DataBean getter on getData() without a check throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so arithmetic needs parsing first, for example new BigDecimal("12.50");
         * null or non-numeric text makes that parse throw.
         */
        private String balance;
        private String valid_time;
        /**
         * Can be null even when its DataBean exists, so it needs its own check.
         */
        private ExtendBean extend;
        private String format_valid_time;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getValid_time() {
            return valid_time;
        }

        public void setValid_time(String valid_time) {
            this.valid_time = valid_time;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public String getFormat_valid_time() {
            return format_valid_time;
        }

        public void setFormat_valid_time(String format_valid_time) {
            this.format_valid_time = format_valid_time;
        }

        public static class ExtendBean {

            /**
             * All four int fields default to 0 when never set, so 0 reads the same as unset.
             */
            private int agent_id;
            private int select_balance;
            private String recharge_message;
            private int not_card_password;
            private int is_hidden;

            public int getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public int getSelect_balance() {
                return select_balance;
            }

            public void setSelect_balance(int select_balance) {
                this.select_balance = select_balance;
            }

            public String getRecharge_message() {
                return recharge_message;
            }

            public void setRecharge_message(String recharge_message) {
                this.recharge_message = recharge_message;
            }

            public int getNot_card_password() {
                return not_card_password;
            }

            public void setNot_card_password(int not_card_password) {
                this.not_card_password = not_card_password;
            }

            public int getIs_hidden() {
                return is_hidden;
            }

            public void setIs_hidden(int is_hidden) {
                this.is_hidden = is_hidden;
            }
        }
    }
}
