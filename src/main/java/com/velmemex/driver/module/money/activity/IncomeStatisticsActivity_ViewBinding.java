/*
 * Ties IncomeStatisticsActivity's eight count and amount text views to their layout ids when
 * constructed, and clears them on unbind. This way setData writes into the views of the current
 * layout.
 */
package com.velmemex.driver.module.money.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class IncomeStatisticsActivity_ViewBinding<T extends IncomeStatisticsActivity> extends SimpleActivity_ViewBinding<T> {
  public IncomeStatisticsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView. The
    // quoted string names the field in that failure message.
    target.weekOrderCount = finder.findRequiredViewAsType(source, R.id.week_order_count, "field 'weekOrderCount'", TextView.class);
    target.weekOrderAmount = finder.findRequiredViewAsType(source, R.id.week_order_amount, "field 'weekOrderAmount'", TextView.class);
    target.monthOrderCount = finder.findRequiredViewAsType(source, R.id.month_order_count, "field 'monthOrderCount'", TextView.class);
    target.monthOrderAmount = finder.findRequiredViewAsType(source, R.id.month_order_amount, "field 'monthOrderAmount'", TextView.class);
    target.quarterOrderCount = finder.findRequiredViewAsType(source, R.id.quarter_order_count, "field 'quarterOrderCount'", TextView.class);
    target.quarterOrderAmount = finder.findRequiredViewAsType(source, R.id.quarter_order_amount, "field 'quarterOrderAmount'", TextView.class);
    target.yearOrderCount = finder.findRequiredViewAsType(source, R.id.year_order_count, "field 'yearOrderCount'", TextView.class);
    target.yearOrderAmount = finder.findRequiredViewAsType(source, R.id.year_order_amount, "field 'yearOrderAmount'", TextView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local so the eight fields can still be cleared after super.unbind().
    // After this, setData would find null fields.
    T target = this.target;
    super.unbind();

    target.weekOrderCount = null;
    target.weekOrderAmount = null;
    target.monthOrderCount = null;
    target.monthOrderAmount = null;
    target.quarterOrderCount = null;
    target.quarterOrderAmount = null;
    target.yearOrderCount = null;
    target.yearOrderAmount = null;
  }
}
