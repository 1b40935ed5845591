/*
 * Holds a success flag and a list of gas station results, each with name, address, distance and
 * two price strings.
 */
package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class OilBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * distance, priceYfq and priceGun are strings, so sorting by distance or price needs parsing
     * first; getResult is null when unset.
     */
    public static class ResultBean {

        private String gasName;
        private String gasAddress;
        private String distance;
        private String priceYfq;
        private String priceGun;

        public String getGasName() {
            return gasName;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public String getDistance() {
            return distance;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public String getPriceGun() {
            return priceGun;
        }
    }
}
