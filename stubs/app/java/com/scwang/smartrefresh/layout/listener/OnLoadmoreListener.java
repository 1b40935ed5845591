// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from the app's calls, with only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the content is pulled up from its bottom.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
