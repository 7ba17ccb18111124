/*
 * Populates FindPasswordActivity's annotated view fields from the layout and wires both buttons to
 * its onClick; unbind clears the fields and detaches the listeners. Base class binding runs first
 * in the constructor. The code and submit button views are kept in fields solely for unbind, which
 * expects them still set.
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
public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> extends SimpleActivity_ViewBinding<T> {
  private View codeBtnView;

  private View registerBtnView;

  public FindPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", CleanableEditText.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", CleanableEditText.class);
    // code_btn serves both as a field and a click target, so one lookup feeds the cast field and
    // the stored reference.
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // Debouncing drops quick repeated clicks, so one tap cannot trigger two code requests or two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", CleanableEditText.class);
    // register_btn has only a click binding, so no activity field is set for it.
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
    // Captured before super.unbind so the activity's fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.account = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.password = null;

    // Removing the listeners stops the buttons from holding the activity through the click
    // handlers.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
