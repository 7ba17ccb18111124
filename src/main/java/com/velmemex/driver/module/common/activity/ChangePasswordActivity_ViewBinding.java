/*
 * Fills ChangePasswordActivity's annotated view fields from the layout and routes both button
 * clicks to its onClick; unbind undoes all of it. The constructor runs after the base class has
 * bound its own views. The two button views are kept in fields only so that unbind can detach
 * their listeners, so unbind expects them still set.
 */
package com.velmemex.driver.module.common.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.CleanableEditText;

// Generated code from Butter Knife. Do not modify!
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> extends SimpleActivity_ViewBinding<T> {
  private View codeBtnView;

  private View registerBtnView;

  public ChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", CleanableEditText.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", CleanableEditText.class);
    // code_btn is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and kept for unbinding.
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not request two
    // codes or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", CleanableEditText.class);
    // register_btn has no field, only a click handler, so only the stored view reference is kept.
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured first so the fields can still be cleared after super.unbind runs.
    T target = this.target;
    super.unbind();

    target.account = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.password = null;

    // Listeners are removed so the buttons no longer reference the activity through the handlers.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
