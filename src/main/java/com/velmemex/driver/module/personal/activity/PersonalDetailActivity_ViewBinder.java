/*
 * Binds views for PersonalDetailActivity by passing the target, finder and source to a new
 * PersonalDetailActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.velmemex.driver.module.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalDetailActivity_ViewBinder implements ViewBinder<PersonalDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalDetailActivity target, Object source) {
    return new PersonalDetailActivity_ViewBinding<>(target, finder, source);
  }
}
