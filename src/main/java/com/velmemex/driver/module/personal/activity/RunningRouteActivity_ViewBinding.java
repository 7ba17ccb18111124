/*
 * Binds the route list's RecyclerView and SwipeRefreshLayout onto the target after the base class
 * binds its own views, and clears both fields in unbind. Neither view gets a listener here, so
 * this binding keeps no view references and unbind only nulls the target's fields.
 */
package com.velmemex.driver.module.personal.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class RunningRouteActivity_ViewBinding<T extends RunningRouteActivity>
    extends SimpleActivity_ViewBinding<T> {
  public RunningRouteActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView =
        finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mSwipeRefreshLayout =
        finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'",
            SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
