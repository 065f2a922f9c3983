package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout (not served): the layout a refresh came from. */
public interface RefreshLayout {
}
