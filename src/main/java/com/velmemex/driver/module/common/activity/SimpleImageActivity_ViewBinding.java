/*
 * Assigns the image pager and the caption text view by id after the base binding runs; unbind sets
 * both fields to null again.
 */
package com.velmemex.driver.module.common.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.FixedViewPager;

public class SimpleImageActivity_ViewBinding<T extends SimpleImageActivity> extends SimpleActivity_ViewBinding<T> {
  public SimpleImageActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", FixedViewPager.class);
    target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mViewPager = null;
    target.mTvTip = null;
  }
}
