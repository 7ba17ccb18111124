/*
 * Binds MainActivity's banner and two counters to their views and routes clicks on six tiles to
 * its onClick. The constructor looks up each view as required and installs click listeners. unbind
 * reverses this, clearing the activity's fields and each tile's listener.
 */
package com.velmemex.driver.module.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.SimpleImageBanner;

public class MainActivity_ViewBinding<T extends MainActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Each tile view is kept so that unbind can remove its click listener.
   */
  private View findLayoutView;

  private View orderLayoutView;

  private View departLayoutView;

  private View recordLayoutView;

  private View moneyLayoutView;

  private View personalLayoutView;

  /**
   * Required lookups fail with an error naming the field or method if the layout lacks the id, so
   * every id used here must exist in the activity's layout.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SimpleImageBanner.class);
    target.mRedPoint = finder.findRequiredViewAsType(source, R.id.red_point, "field 'mRedPoint'", TextView.class);
    target.mGrabCount = finder.findRequiredViewAsType(source, R.id.grab_count, "field 'mGrabCount'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.find_layout, "method 'onClick'");
    findLayoutView = view;
    // Debouncing ignores rapid repeat clicks, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_layout, "method 'onClick'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.depart_layout, "method 'onClick'");
    departLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.record_layout, "method 'onClick'");
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.money_layout, "method 'onClick'");
    moneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout, "method 'onClick'");
    personalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mBanner = null;
    target.mRedPoint = null;
    target.mGrabCount = null;

    // Each listener refers to the target, so removing it and dropping the view references stops
    // the views from holding on to the activity.
    findLayoutView.setOnClickListener(null);
    findLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    departLayoutView.setOnClickListener(null);
    departLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    moneyLayoutView.setOnClickListener(null);
    moneyLayoutView = null;
    personalLayoutView.setOnClickListener(null);
    personalLayoutView = null;
  }
}
