/*
 * Hands PersonalActivity's view binding to PersonalActivity_ViewBinding and returns it as the
 * Unbinder that later clears the bound views.
 */
package com.velmemex.driver.module.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalActivity_ViewBinder implements ViewBinder<PersonalActivity> {
	@Override public Unbinder bind(Finder finder, PersonalActivity target, Object source) {
		return new PersonalActivity_ViewBinding<>(target, finder, source);
	}
}
