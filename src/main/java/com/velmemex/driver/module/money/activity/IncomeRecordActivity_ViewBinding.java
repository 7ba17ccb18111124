/*
 * Binds IncomeRecordActivity's tab strip and ViewPager by id when constructed, and nulls both on
 * unbind after the parent binding's own unbind.
 */
package com.velmemex.driver.module.money.activity;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

// Generated code from Butter Knife. Do not modify!
public class IncomeRecordActivity_ViewBinding<T extends IncomeRecordActivity> extends SimpleActivity_ViewBinding<T> {
  public IncomeRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing or wrongly typed view fails here at bind time rather than later in setupViewPager.
    target.mViewpagerTab = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mViewpagerTab'", SmartTabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mViewpagerTab = null;
    target.mViewpager = null;
  }
}
