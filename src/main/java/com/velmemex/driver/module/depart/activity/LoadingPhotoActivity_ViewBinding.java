/*
 * Looks up the recycler view on construction and assigns it to the activity's field, failing if
 * the view is absent; unbind lets the parent release its bindings and then clears that field.
 */
package com.velmemex.driver.module.depart.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class LoadingPhotoActivity_ViewBinding<T extends LoadingPhotoActivity> extends SimpleActivity_ViewBinding<T> {
  public LoadingPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is captured before the parent unbinds so its own field can still be cleared
    // afterwards.
    super.unbind();

    target.mRecyclerView = null;
  }
}
