/*
 * Looks up the activity's description field, three image views and upload button, and assigns them
 * to the activity's fields. Clicks on the four clickable views are routed to the activity's
 * onClick. The binding keeps its own references to those views so unbind can detach the listeners,
 * then clears both the activity fields and its own references.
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

public class DepartAbnormalPhotoActivity_ViewBinding<T extends DepartAbnormalPhotoActivity>
    extends SimpleActivity_ViewBinding<T> {
  private View imageOneView;

  private View imageTwoView;

  private View imageThreeView;

  private View uploadBtnView;


  /**
   * The base binding runs first, then each required view is found by id. The description string
   * names the field and method, so a missing or wrongly typed view is reported by name.
   */
  public DepartAbnormalPhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'onClick'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'", RoundedImageView.class);
    imageOneView = view;
    // Each click goes through a debouncing listener, which ignores repeat clicks that arrive
    // before the previous one is handled. It then reaches the shared onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo' and method 'onClick'");
    target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'", RoundedImageView.class);
    imageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree' and method 'onClick'");
    target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'", RoundedImageView.class);
    imageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'onClick'");
    target.mUploadBtn = finder.castView(view, R.id.upload_btn, "field 'mUploadBtn'", TextView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind, so the fields below are still cleared on
    // the same activity.
    T target = this.target;
    super.unbind();

    target.desc = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.mUploadBtn = null;

    // Removing the listeners drops the views' references back to the activity.
    imageOneView.setOnClickListener(null);
    imageOneView = null;

    imageTwoView.setOnClickListener(null);
    imageTwoView = null;

    imageThreeView.setOnClickListener(null);
    imageThreeView = null;

    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
