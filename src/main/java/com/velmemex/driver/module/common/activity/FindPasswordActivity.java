/*
 * Password-recovery screen: the user proves ownership of a mobile number with a verification code
 * and sets a new password. onClick checks input before asking the presenter in mPresenter for a
 * code or a reset. The presenter reports back through codeSuccess, which starts the resend
 * countdown, findSuccess, which closes the screen, and the showError and progress methods.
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
import com.velmemex.driver.module.common.contract.FindPasswordContract;
import com.velmemex.driver.module.common.presenter.FindPasswordPresenter;
import com.velmemex.driver.util.CodeTimer;
import com.velmemex.driver.util.RegularUtil;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.SystemUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.CleanableEditText;

/**
 * desc: 找回密码
 */

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter> implements
    FindPasswordContract.View {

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
    // Lets the window cover the whole screen, under the status bar, and reach past the screen
    // edges.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_find_password;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {

  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void showError(int errorCode, String errorMsg) {
    // Only the message text is shown; the error code is not used.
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
    // Stores the send time under "code_time" through SpUtil, then binds a fresh CodeTimer to
    // codeBtn; only the newest timer stays in codeTimer.
    SpUtil.getInstance().putLong("code_time", System.currentTimeMillis());
    codeTimer = new CodeTimer(codeBtn);
    codeTimer.start();
  }

  @Override
  public void findSuccess() {
    ToastUtil.showToast(R.string.find_password_success_hint);
    finish();
  }


  @OnClick({R.id.code_btn, R.id.register_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.code_btn:
        // Requesting a code checks only the mobile number, not the code or password fields.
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
   * Checks go account, then code, then password, and return at the first failure with one toast;
   * the reset request is sent only if all pass. Example: a valid number, code "5821" and password
   * "abc" fails the six-character minimum.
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
    // Any code of at least four characters passes; its digits are not checked.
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
      //调用找回密码接口
      ApiLogin data = new ApiLogin(SystemUtil.getDeviceId(this), accountCode, regPassword,
          code);
      mPresenter.findPassword(data);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guarded because codeTimer is only set after a code was sent successfully.
    if (codeTimer != null) {
      codeTimer.onFinish();
    }
  }
}
