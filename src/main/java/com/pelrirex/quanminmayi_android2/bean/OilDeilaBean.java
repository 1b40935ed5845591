/*
 * Declares only nested types: ResultBean contains GasStationListBean, which holds one oilName
 * string.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class OilDeilaBean {

    public static class ResultBean {

        public static class GasStationListBean {

            private String oilName;

            public String getOilName() {
                return oilName;
            }
        }
    }
}
