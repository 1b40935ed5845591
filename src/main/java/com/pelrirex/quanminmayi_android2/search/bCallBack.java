package com.pelrirex.quanminmayi_android2.search;

/**
 * Called when the user leaves the search box.
 */
public interface bCallBack {
    void backAction();
}
