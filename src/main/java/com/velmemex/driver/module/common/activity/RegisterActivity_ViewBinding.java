/*
 * Binds the registration screen's fields by id after the base binding runs, and attaches click
 * listeners to the code and register buttons. Both listeners call the activity's single onClick,
 * which chooses the action by view id. The two clickable views are kept in fields so unbind can
 * detach their listeners along with clearing the activity's fields.
 */
package com.velmemex.driver.module.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.CleanableEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener set below.
   */
  private View codeButtonView;

  private View registerButtonView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", CleanableEditText.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", CleanableEditText.class);
    // The code button is both a field and a click target, so it is found once and then cast and
    // assigned.
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'", Button.class);
    codeButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while one is still being handled, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeLayout = finder.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", CleanableEditText.class);
    target.mStatementCb = finder.findRequiredViewAsType(source, R.id.statement_cb, "field 'mStatementCb'", CheckedTextView.class);
    target.mStatement = finder.findRequiredViewAsType(source, R.id.statement, "field 'mStatement'", TextView.class);
    // The register button has no field; it is found only to attach its listener.
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.account = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.codeLayout = null;
    target.password = null;
    target.mStatementCb = null;
    target.mStatement = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
