/*
 * Binds the activity's RecyclerView on top of the base binding. Construction fails if
 * recycler_view is missing or is not a RecyclerView. In unbind, the base binding clears its views
 * first, and then the list field is nulled, so it reads null afterwards.
 */
package com.velmemex.driver.module.depart.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class DepartArrivalPortActivity_ViewBinding<T extends DepartArrivalPortActivity> extends SimpleActivity_ViewBinding<T> {
    public DepartArrivalPortActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DepartArrivalPortActivity target = (DepartArrivalPortActivity) this.target;

        super.unbind();

        target.mRecyclerView = null;
    }
}
