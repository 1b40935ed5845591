/*
 * Holds fixed base addresses as string constants: one API root ending in api/, plus three host
 * roots.
 */
package com.pelrirex.quanminmayi_android2.api;

public class Api {

    public static final String WEBURL = "http://host-b.example";

    public static final String BASE = "http://host-a.example/api/";

    public static final String USER = "http://host-b.example/";

    public static final String USERTWO = "http://host-c.example/";


}
