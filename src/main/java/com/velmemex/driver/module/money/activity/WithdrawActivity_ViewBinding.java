/*
 * Binds WithdrawActivity's total label, amount field and submit button by id when constructed, and
 * nulls all three on unbind after the parent binding's own unbind.
 */
package com.velmemex.driver.module.money.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.CleanableEditText;

// Generated code from Butter Knife. Do not modify!
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> extends SimpleActivity_ViewBinding<T> {
  public WithdrawActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTotalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    // The amount field is looked up as CleanableEditText, so the view with this id must be that
    // class or a subclass, or binding fails.
    target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", CleanableEditText.class);
    target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.submitBtn, "field 'mSubmitBtn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTotalMoney = null;
    target.mMoney = null;
    target.mSubmitBtn = null;
  }
}
