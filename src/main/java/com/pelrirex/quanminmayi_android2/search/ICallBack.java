package com.pelrirex.quanminmayi_android2.search;

/**
 * Called with the typed words when the user searches.
 */
public interface ICallBack {
    void searchAction(String string);
}
