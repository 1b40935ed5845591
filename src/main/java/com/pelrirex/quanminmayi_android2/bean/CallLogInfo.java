package com.pelrirex.quanminmayi_android2.bean;

/**
 * One entry of the phone's call log.
 */
public class CallLogInfo {
    public String number;
    public String name;
    public int type;
    public long date;
}
