/*
 * Stand-in: the pull-to-refresh library's refresh listener.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
