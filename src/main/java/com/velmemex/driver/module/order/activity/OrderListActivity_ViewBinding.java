/*
 * Sets OrderListActivity's recycler view, refresh layout and anchor text when constructed, and
 * nulls them in unbind. This happens on top of the views that SimpleActivity_ViewBinding binds and
 * clears.
 */
package com.velmemex.driver.module.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> extends SimpleActivity_ViewBinding<T> {
  public OrderListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.anchor = finder.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so the three fields below can still be nulled after
    // super.unbind() has run.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.anchor = null;
  }
}
