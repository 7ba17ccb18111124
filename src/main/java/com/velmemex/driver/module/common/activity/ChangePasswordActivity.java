/*
 * Password-change screen: the user enters a mobile number, asks for a verification code, then
 * submits the code with a new password. Clicks come in through onClick, which checks input locally
 * before calling the presenter held in mPresenter. The presenter answers through the contract
 * methods: codeSuccess starts the resend countdown, changeSuccess closes the screen, and showError
 * and the progress pair report state.
 */
package com.velmemex.driver.module.common.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.module.common.contract.ChangePasswordContract;
import com.velmemex.driver.module.common.presenter.ChangePasswordPresenter;
import com.velmemex.driver.util.CodeTimer;
import com.velmemex.driver.util.RegularUtil;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.SystemUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.CleanableEditText;

/**
 * desc: 修改密码
 */

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements
    ChangePasswordContract.View {

  @BindView(R.id.account)
  CleanableEditText account;
  @BindView(R.id.code_edit)
  CleanableEditText codeEdit;
  @BindView(R.id.code_btn)
  Button            codeBtn;
  @BindView(R.id.password)
  CleanableEditText password;
  private CodeTimer codeTimer;

  @Override
  protected void initWindowFlags() {
    super.initWindowFlags();
    // Lets the window lay out over the whole screen, including under the status bar, and extend
    // past the screen edges.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_change_password;
  }

  @Override
  protected void initEventAndData() {

  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void showError(int errorCode, String errorMsg) {
    // Only the message is shown; the error code is ignored on this screen.
    ToastUtil.showToast(errorMsg);
  }

  @Override
  public void showProgress() {
    showLoading();
  }

  @Override
  public void dismissProgress() {
    dismissLoading();
  }

  @Override
  public void codeSuccess(String data) {
    ToastUtil.showToast(getString(R.string.code_send_success));
    // Records the send time under the key "code_time" through SpUtil. A new CodeTimer is bound to
    // codeBtn on every successful send, and only the latest one is kept in codeTimer.
    SpUtil.getInstance().putLong("code_time", System.currentTimeMillis());
    codeTimer = new CodeTimer(codeBtn);
    codeTimer.start();
  }

  @Override
  public void changeSuccess() {
    ToastUtil.showToast(R.string.change_password_success_hint);
    finish();
  }


  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @OnClick({R.id.code_btn, R.id.register_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.code_btn:
        // Asking for a code checks only the mobile number; the code and password fields are not
        // read here.
        String accountCode = account.getText().toString().trim();
        if (!RegularUtil.isMobileNO(accountCode)) {
          ToastUtil.showToast(R.string.login_account_error_hint);
        } else {
          mPresenter.getValidateCode(accountCode);
        }
        break;
      case R.id.register_btn:
        submit();
        break;
    }
  }

  /**
   * Checks run in the order account, code, password, and stop at the first failure with one toast;
   * the request is sent only when all pass. Example: a valid number with code "123" fails the
   * four-character minimum and returns before the password is read.
   */
  private void submit() {
    // 验证账号
    String accountCode = account.getText().toString().trim();
    if (!RegularUtil.isMobileNO(accountCode)) {
      ToastUtil.showToast(R.string.login_account_error_hint);
      return;
    }

    // 验证验证码
    String code = codeEdit.getText().toString().trim();
    // Any code of four or more characters passes; its content is not checked here.
    if (TextUtils.isEmpty(code) || code.length() < 4) {
      ToastUtil.showToast(R.string.register_code_error);
      return;
    }

    //验证密码
    String regPassword = password.getText().toString().trim();
    if (TextUtils.isEmpty(regPassword)) {
      ToastUtil.showToast(R.string.register_password_empty);
    } else if (TextUtils.isEmpty(regPassword)) {
      ToastUtil.showToast(R.string.register_password_empty);
    } else if (regPassword.length() < 6) {
      ToastUtil.showToast(R.string.register_password_short);
    } else {
      //调用修改密码接口
      ApiLogin data = new ApiLogin(SystemUtil.getDeviceId(this), accountCode, regPassword,
          code);
      mPresenter.changePassword(data);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // codeTimer stays null when no code was ever sent, so the call is guarded.
    if (codeTimer != null) {
      codeTimer.onFinish();
    }
  }
}
