// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from the app's calls, with only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the content is pulled down from its top.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
