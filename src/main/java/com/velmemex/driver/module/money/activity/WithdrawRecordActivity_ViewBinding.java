/*
 * Finds the list and swipe-refresh views by id and assigns them to the activity's fields, then
 * sets them back to null on unbind; the superclass does its own binding and unbinding first in
 * both steps.
 */
package com.velmemex.driver.module.money.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> extends SimpleActivity_ViewBinding<T> {
  public WithdrawRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an error that names the field when the view is missing or
    // of the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is kept in a local variable before super.unbind runs, so the two fields can still
    // be nulled afterward.
    super.unbind();

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
