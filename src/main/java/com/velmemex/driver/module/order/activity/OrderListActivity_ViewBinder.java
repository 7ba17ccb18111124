/*
 * Hands ButterKnife the binding for an OrderListActivity: bind builds an
 * OrderListActivity_ViewBinding, whose unbind later clears the views it set.
 */
package com.velmemex.driver.module.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder implements ViewBinder<OrderListActivity> {
  @Override public Unbinder bind(Finder finder, OrderListActivity target, Object source) {
    return new OrderListActivity_ViewBinding<>(target, finder, source);
  }
}
