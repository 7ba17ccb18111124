/*
 * Registration screen: the user enters a mobile number, asks for an SMS code, types the code and a
 * password, accepts the statement and submits. onClick sends the code button to the presenter
 * after checking the number, and sends the register button to submitRegistration.
 * submitRegistration checks the fields in order, stops at the first failure with a toast, and
 * otherwise builds an ApiLogin for the presenter. Of the presenter's callbacks, codeSuccess starts
 * a countdown on the code button and stores the send time under "code_time", and registerSuccess
 * shows a toast and closes the screen.
 */
package com.velmemex.driver.module.common.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.module.common.contract.RegisterContract;
import com.velmemex.driver.module.common.presenter.RegisterPresenter;
import com.velmemex.driver.util.CodeTimer;
import com.velmemex.driver.util.RegularUtil;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.SystemUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.CleanableEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
	@BindView(R.id.account)
	CleanableEditText account;
	@BindView(R.id.code_edit)
	CleanableEditText codeEdit;
	@BindView(R.id.code_btn)
	Button codeBtn;
	@BindView(R.id.code_layout)
	LinearLayout codeLayout;
	@BindView(R.id.password)
	CleanableEditText password;
	@BindView(R.id.statement_cb)
	CheckedTextView mStatementCb;
	@BindView(R.id.statement)
	TextView mStatement;

	private CodeTimer codeTimer;

	@Override
	protected void initWindowFlags() {
		super.initWindowFlags();
		// These flags let the layout extend beyond the screen decorations, so the content can draw
		// under the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_register;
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
		// throttleFirst keeps only the first click in each second, so a quick double tap does not
		// toggle the box back.
		addSubscribe(RxView.clicks(mStatementCb)
				.throttleFirst(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) {
						mStatementCb.setChecked(!mStatementCb.isChecked());
					}
				}));
		addSubscribe(RxView.clicks(mStatement)
				.throttleFirst(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) {
						// Opens the statement page by its title and URL strings in the web screen.
						CommonWebActivity.start(mContext, getString(R.string.register_statement_url_title), getString(R.string.register_statement_url));
					}
				}));
	}

	@Override
	public void showError(int errorCode, String msg) {
		ToastUtil.showToast(msg);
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
		// 发送验证码成功需要去初始化定时器
		ToastUtil.showToast(getString(R.string.code_send_success));
		//记录下发送验证码的时间
		SpUtil.getInstance().putLong("code_time", System.currentTimeMillis());
		// A new timer is made for each successful send; the field keeps the latest one so
		// onDestroy can end it.
		codeTimer = new CodeTimer(codeBtn);
		codeTimer.start();
	}

	@Override
	public void registerSuccess() {
		ToastUtil.showToast(R.string.register_success_hint);
		finish();
	}

	@OnClick({R.id.code_btn, R.id.register_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.code_btn:
				// The number is checked before the code request, so an invalid number never
				// reaches the presenter.
				String account = this.account.getText().toString().trim();
				if (!RegularUtil.isMobileNO(account)) {
					ToastUtil.showToast(R.string.login_account_error_hint);
				} else {
					mPresenter.getValidateCode(account);
				}
				break;
			case R.id.register_btn:
				submitRegistration();
				break;
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure. The code must be at least 4
	 * characters after trimming, so "123" is rejected. The password must be at least 6 characters
	 * after trimming, so " abc12 " becomes "abc12" (5) and is rejected. The statement box must be
	 * checked.
	 */
	private void submitRegistration() {
		String account = this.account.getText().toString().trim();
		if (!RegularUtil.isMobileNO(account)) {
			ToastUtil.showToast(R.string.login_account_error_hint);
		} else {
			String code = this.codeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code) || code.length() < 4) {
				ToastUtil.showToast(R.string.register_code_error);
			} else {
				String password = this.password.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					ToastUtil.showToast(R.string.register_password_empty);
				} else if (TextUtils.isEmpty(password)) {
					ToastUtil.showToast(R.string.register_password_empty);
				} else if (password.length() < 6) {
					ToastUtil.showToast(R.string.register_password_short);
				} else if (!mStatementCb.isChecked()) {
					ToastUtil.showToast(R.string.register_statement_hint);
				} else {
					//注册提交数据
					ApiLogin apiLogin = new ApiLogin(SystemUtil.getDeviceId(this), account, password, code);
					// ApiLogin takes the device id, account, password and code in that order.
					mPresenter.register(apiLogin);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer exists only if a code was sent while this screen was open, hence the null
		// check.
		if (codeTimer != null) {
			codeTimer.onFinish();
		}
	}
}
