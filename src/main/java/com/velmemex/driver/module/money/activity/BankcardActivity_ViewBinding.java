/*
 * Connects the four annotated fields of BankcardActivity to their views. The constructor looks up
 * each id in the source and casts it, and unbind clears the fields after the parent binding has
 * run its own unbind.
 */
package com.velmemex.driver.module.money.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class BankcardActivity_ViewBinding<T extends BankcardActivity> extends SimpleActivity_ViewBinding<T> {
  public BankcardActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at bind time when an id is missing or has the wrong view type,
    // so the activity uses these fields without null checks.
    target.mBankName = finder.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
    target.mBankAccount = finder.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", EditText.class);
    target.mBankUsername = finder.findRequiredViewAsType(source, R.id.bank_username, "field 'mBankUsername'", EditText.class);
    target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override public void unbind() {
    // The target is held in a local first so the fields can still be nulled after super.unbind()
    // runs.
    T target = this.target;
    super.unbind();

    target.mBankName = null;
    target.mBankAccount = null;
    target.mBankUsername = null;
    target.mSubmitBtn = null;
  }
}
