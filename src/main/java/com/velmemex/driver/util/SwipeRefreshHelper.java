/*
 * Sets up a SwipeRefreshLayout so its spinner uses the app's primary colour and a pull-down
 * gesture calls the given listener.
 */
package com.velmemex.driver.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.velmemex.driver.R;

public class SwipeRefreshHelper {

    public static void init(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }
}
