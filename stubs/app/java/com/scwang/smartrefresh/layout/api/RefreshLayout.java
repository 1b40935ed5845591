// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from the app's calls, with only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it: they end the refresh or the load-more with it.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
