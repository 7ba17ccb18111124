/*
 * Looks up the notice screen's RecyclerView and SwipeRefreshLayout by id and assigns them to the
 * activity's fields. findRequiredViewAsType fails when either view is missing or has another type.
 * unbind runs the parent's unbind and then clears both fields.
 */
package com.velmemex.driver.module.personal.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class NoticeListActivity_ViewBinding<T extends NoticeListActivity> extends SimpleActivity_ViewBinding<T> {
	public NoticeListActivity_ViewBinding(T target, Finder finder, Object source) {
		super(target, finder, source);

		target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		// target is copied to a local before super.unbind() runs, and that copy is used to clear
		// the fields afterwards.
		NoticeListActivity target = this.target;

		super.unbind();

		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
	}
}
