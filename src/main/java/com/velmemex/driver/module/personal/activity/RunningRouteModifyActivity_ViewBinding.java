/*
 * Binds the route-modify screen's views to its activity. The constructor looks up the origin and
 * destination text views and the upload button, and stores the two text views into the activity's
 * fields. Clicks on all three go to the activity's single onClick, which must tell them apart by
 * view id. The views are kept in fields so unbind can clear the activity fields, detach each
 * listener and drop its reference.
 */
package com.velmemex.driver.module.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

/**
 * Description:跑车路线修改 Activity ViewBinding
 */
public class RunningRouteModifyActivity_ViewBinding<T extends RunningRouteModifyActivity> extends SimpleActivity_ViewBinding<T> {

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View originView;
    private View destinationView;
    private View uploadBtnView;

    public RunningRouteModifyActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.origin, "field 'origin' and method 'onClick'");
        target.origin = finder.castView(view, R.id.origin, "field 'origin'", TextView.class);
        originView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.destination, "field 'destination' and method 'onClick'");
        target.destination = finder.castView(view, R.id.destination, "field 'destination'", TextView.class);
        destinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The upload button is bound for clicks only; the activity gets no field for it.
        view = finder.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
        uploadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.origin = null;
        target.destination = null;


        // Each anonymous listener captures the target, so removing it stops the views from keeping
        // the activity reachable.
        originView.setOnClickListener(null);
        originView = null;
        destinationView.setOnClickListener(null);
        destinationView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
    }
}
