/*
 * Binds the receipt activity's three image views, upload button, weight field and weight button to
 * its fields, and routes clicks on all five clickable views to the activity's onClick. Each
 * clickable view is also kept here so unbind can detach its listener before dropping the
 * reference. unbind runs the parent's release first and then clears every field on the activity.
 */
package com.velmemex.driver.module.depart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReceiptPhotoActivity_ViewBinding<T extends ReceiptPhotoActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from each of the five views.
   */
  private View imageOneView;

  private View imageTwoView;

  private View imageThreeView;

  private View uploadBtnView;

  private View uploadWeightView;

  public ReceiptPhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'onClick'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'", RoundedImageView.class);
    imageOneView = view;
    // DebouncingOnClickListener forwards each accepted click to the single onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo' and method 'onClick'");
    target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'", RoundedImageView.class);
    imageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree' and method 'onClick'");
    target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'", RoundedImageView.class);
    imageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'onClick'");
    target.mUploadBtn = finder.castView(view, R.id.upload_btn, "field 'mUploadBtn'", TextView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The weight field is bound without a click listener, unlike the other views.
    target.mOutWeight = finder.findRequiredViewAsType(source, R.id.out_weight, "field 'mOutWeight'", EditText.class);
    view = finder.findRequiredView(source, R.id.upload_weight, "field 'mUploadWeightBtn' and method 'onClick'");
    target.mUploadWeightBtn = finder.castView(view, R.id.upload_weight, "field 'mUploadWeightBtn'", TextView.class);
    uploadWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before the parent unbinds so the activity's fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.mUploadBtn = null;
    target.mOutWeight = null;
    target.mUploadWeightBtn = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    imageOneView.setOnClickListener(null);
    imageOneView = null;
    imageTwoView.setOnClickListener(null);
    imageTwoView = null;
    imageThreeView.setOnClickListener(null);
    imageThreeView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    uploadWeightView.setOnClickListener(null);
    uploadWeightView = null;
  }
}
