/*
 * Finds the five views of SendReceiptActivity by id and stores them in its fields, after the
 * superclass binding has run. Clicks on the name, image and upload views are routed to the
 * activity's onClick. Those three views are also kept in fields of their own, so unbind can remove
 * their listeners after clearing the activity's references.
 */
package com.velmemex.driver.module.record.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

public class SendReceiptActivity_ViewBinding<T extends SendReceiptActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View expressNameView;

  private View imageView;

  private View uploadBtnView;

  public SendReceiptActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mAddressName = finder.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    // findRequiredView followed by castView is used for views that need both a field and a
    // listener; the description text names both.
    view = finder.findRequiredView(source, R.id.express_name, "field 'mExpressName' and method 'onClick'");
    target.mExpressName = finder.castView(view, R.id.express_name, "field 'mExpressName'", TextView.class);
    expressNameView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then hands the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExpressNum = finder.findRequiredViewAsType(source, R.id.express_num, "field 'mExpressNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'onClick'");
    target.mUploadBtn = finder.castView(view, R.id.upload_btn, "field 'mUploadBtn'", TextView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mAddressName = null;
    target.mExpressName = null;
    target.mExpressNum = null;
    target.image = null;
    target.mUploadBtn = null;

    // Removing the listeners means the views no longer hold the listener objects, which keep a
    // reference to the target.
    expressNameView.setOnClickListener(null);
    expressNameView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
