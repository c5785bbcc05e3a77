// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): not served by any registry; only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user scrolls past the end of the content and a load-more starts. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
