/*
 * ButterKnife binding for SimpleActivity. The constructor looks up the optional toolbar in the
 * source and stores it on the target, and unbind nulls it and forgets the target. A second unbind
 * throws IllegalStateException, because target is already null.
 */
package com.velmemex.driver.base;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmemex.driver.R;

public class SimpleActivity_ViewBinding<T extends SimpleActivity> implements Unbinder {
  protected T target;

  public SimpleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional: null when the layout has no toolbar.
    target.mToolbar = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
