// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): not served by any registry; only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What a refresh layout offers its callers: listeners, finishing both indicators, starting a refresh, colours. */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends a running refresh at once. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh after {@code delayed} ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more at once. */
    RefreshLayout finishLoadmore();

    /** Ends a running load-more after {@code delayed} ms. */
    RefreshLayout finishLoadmore(int delayed);

    /** Shows the refresh indicator and calls the refresh listener; false if a refresh is already running. */
    boolean autoRefresh();

    /** First colour resource: indicator background; the others: indicator/text colours. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
