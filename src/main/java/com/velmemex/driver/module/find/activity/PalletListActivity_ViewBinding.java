/*
 * Finds the activity's required views by id and assigns them to its fields. Clicks on the four
 * filter layouts go to PalletListActivity.onClick through debouncing listeners. The layout views
 * are kept in fields only so unbind can remove those listeners. unbind also nulls every field the
 * constructor set, after the superclass unbinds.
 */
package com.velmemex.driver.module.find.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class PalletListActivity_ViewBinding<T extends PalletListActivity> extends SimpleActivity_ViewBinding<T> {

  /**
   * The four clickable filter layouts, held only until unbind clears their listeners.
   */
  private View originLayoutView;
  private View destinationLayoutView;

  private View vehicleLengthLayoutView;
  private View vehicleModelLayoutView;

  /**
   * findRequiredViewAsType fails when a view is missing or has the wrong type, and the description
   * string names the field or method in that error.
   */
  public PalletListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mPalletTypeGroup =
        finder.findRequiredViewAsType(source, R.id.pallet_type_rg, "field 'mPalletTypeGroup'", RadioGroup.class);
    target.mRecyclerView =
        finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout =
        finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'",
            SwipeRefreshLayout.class);

    target.origin = finder.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.destination = finder.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.vehicleLength =
        finder.findRequiredViewAsType(source, R.id.vehicle_length, "field 'vehicleLength'", TextView.class);
    target.vehicleModel =
        finder.findRequiredViewAsType(source, R.id.vehicle_model, "field 'vehicleModel'", TextView.class);

    View view = finder.findRequiredView(source, R.id.origin_layout, "method 'onClick'");
    originLayoutView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap cannot open a
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.destination_layout, "method 'onClick'");
    destinationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.vehicle_length_layout, "method 'onClick'");
    vehicleLengthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.vehicle_model_layout, "method 'onClick'");
    vehicleModelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target before calling super.unbind, then nulls each view field and removes each click
   * listener the constructor set.
   */
  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mPalletTypeGroup = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    target.origin = null;
    target.destination = null;
    target.vehicleLength = null;
    target.vehicleModel = null;

    originLayoutView.setOnClickListener(null);
    originLayoutView = null;
    destinationLayoutView.setOnClickListener(null);
    destinationLayoutView = null;

    vehicleLengthLayoutView.setOnClickListener(null);
    vehicleLengthLayoutView = null;
    vehicleModelLayoutView.setOnClickListener(null);
    vehicleModelLayoutView = null;
  }
}
