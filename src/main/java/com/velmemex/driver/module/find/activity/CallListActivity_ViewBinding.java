/*
 * Runs the superclass binding first, then looks up the RecyclerView and SwipeRefreshLayout by id
 * and stores them in the activity's fields. unbind clears both fields after super.unbind, using a
 * reference to the target taken beforehand.
 */
package com.velmemex.driver.module.find.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class CallListActivity_ViewBinding<T extends CallListActivity> extends SimpleActivity_ViewBinding<T> {
  public CallListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // These are required lookups: ButterKnife throws if the layout lacks either id or the view has
    // another type, and names the field in the message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
