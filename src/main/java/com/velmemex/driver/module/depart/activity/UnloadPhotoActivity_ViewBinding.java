/*
 * Fills UnloadPhotoActivity's RecyclerView field from R.id.recycler_view after the base binding
 * runs, and this fails if that view is absent. On unbind it runs the base unbind first, then
 * clears the field so the activity no longer holds the view.
 */
package com.velmemex.driver.module.depart.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class UnloadPhotoActivity_ViewBinding<T extends UnloadPhotoActivity> extends SimpleActivity_ViewBinding<T> {
  public UnloadPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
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
