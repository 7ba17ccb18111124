/*
 * Attaches LoginActivity's two text fields and three clickable views, found in the source through
 * the Finder. Each click goes through a debouncing listener to the activity's onClick. unbind
 * undoes all of this after the superclass unbind.
 */
package com.velmemex.driver.module.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.CleanableEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewLoginBtn;
  private View viewForgetPassword;
  private View viewLoginRegister;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails if the id is missing or has the wrong type, and the description
    // string names the field or method in that error.
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", CleanableEditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", CleanableEditText.class);
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "method 'onClick'");
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // below.
    T target = this.target;
    super.unbind();

    target.account = null;
    target.password = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
  }
}
