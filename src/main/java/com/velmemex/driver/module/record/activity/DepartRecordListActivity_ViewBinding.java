/*
 * Runs the superclass binding, then looks up the tab strip and the view pager by id in the source
 * and stores them in the activity's fields; unbind clears them again.
 */
package com.velmemex.driver.module.record.activity;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DepartRecordListActivity_ViewBinding<T extends DepartRecordListActivity> extends SimpleActivity_ViewBinding<T> {
  public DepartRecordListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mViewpagerTab = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mViewpagerTab'", SmartTabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so that its fields can still be set to null
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mViewpagerTab = null;
    target.mViewpager = null;
  }
}
