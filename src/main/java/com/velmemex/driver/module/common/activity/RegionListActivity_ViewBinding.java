/*
 * Runs the base binding, then assigns the activity's recycler view and swipe-refresh layout by id;
 * unbind sets both fields back to null.
 */
package com.velmemex.driver.module.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class RegionListActivity_ViewBinding<T extends RegionListActivity> extends SimpleActivity_ViewBinding<T> {
  public RegionListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an exception if the view is missing or has another type,
    // naming the field in the message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be cleared after the base unbind has run.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
