/*
 * Finds the recycler view by id after the superclass binds, failing at bind time if the layout
 * lacks it; unbind lets the superclass release first, then clears the field.
 */
package com.velmemex.driver.module.depart.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class DepartSuitcasePhotoActivity_ViewBinding<T extends DepartSuitcasePhotoActivity> extends SimpleActivity_ViewBinding<T> {
  public DepartSuitcasePhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
