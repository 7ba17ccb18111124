/*
 * Finds the recycler view, the swipe layout and the popup anchor in the source by id and assigns
 * them to the activity's fields, after the superclass does its own binding. Each lookup is
 * required, so a layout missing any of these ids fails at bind time. unbind lets the superclass
 * release first, then sets all three fields to null so the activity no longer holds the views.
 */
package com.velmemex.driver.module.depart.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class DepartListActivity_ViewBinding<T extends DepartListActivity> extends SimpleActivity_ViewBinding<T> {
  public DepartListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.anchor = finder.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.anchor = null;
  }
}
