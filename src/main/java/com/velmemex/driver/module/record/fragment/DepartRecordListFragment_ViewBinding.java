/*
 * Binds a DepartRecordListFragment's refresh layout and list from the ids found in source, and
 * clears them again. The constructor keeps the fragment in target. unbind nulls the two view
 * fields and then target, so it can succeed only once.
 */
package com.velmemex.driver.module.record.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmemex.driver.R;

public class DepartRecordListFragment_ViewBinding<T extends DepartRecordListFragment> implements Unbinder {
  protected T target;

  public DepartRecordListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so both fields
    // are non-null once this constructor returns.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
