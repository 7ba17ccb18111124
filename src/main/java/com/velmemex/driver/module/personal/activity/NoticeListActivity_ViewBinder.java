/*
 * Hands NoticeListActivity's view binding to NoticeListActivity_ViewBinding and returns it as the
 * Unbinder that later clears the bound views.
 */
package com.velmemex.driver.module.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeListActivity_ViewBinder implements ViewBinder<NoticeListActivity> {
	@Override public Unbinder bind(Finder finder, NoticeListActivity target, Object source) {
		return new NoticeListActivity_ViewBinding<>(target, finder, source);
	}
}
