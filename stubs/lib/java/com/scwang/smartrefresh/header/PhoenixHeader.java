package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

/** Stand-in for SmartRefreshLayout's PhoenixHeader (not served): a plain header view. */
public class PhoenixHeader extends View {
    public PhoenixHeader(Context context) {
        super(context);
    }
}
