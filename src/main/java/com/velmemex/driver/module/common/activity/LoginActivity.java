/*
 * Runs the driver login screen. It checks the mobile number and password, then passes them with
 * the device id to the injected presenter. The presenter answers through the LoginContract.View
 * callbacks. On success it saves the session values in SpUtil, binds the push alias if the number
 * changed, posts a login refresh event and opens MainActivity. Push extras from the launching
 * intent, and from any later intent delivered through onNewIntent, are kept in two fields and
 * forwarded to MainActivity only after a successful login.
 */
package com.velmemex.driver.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.module.common.contract.LoginContract;
import com.velmemex.driver.module.common.presenter.LoginPresenter;
import com.velmemex.driver.module.jpush.CustomPushMessage;
import com.velmemex.driver.module.jpush.TagAliasOperatorHelper;
import com.velmemex.driver.util.RegularUtil;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.SystemUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.CleanableEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.account)
    CleanableEditText account;

    @BindView(R.id.password)
    CleanableEditText password;

    /**
     * Set only by readPushExtras, and read only in loginSuccess to decide whether to forward the
     * push message to MainActivity.
     */
    private boolean fromPush = false;

    private CustomPushMessage pushMessage;

    public static final String ARGS_FROM_PUSH = "from_push";
    public static final String ARGS_MESSAGE_BEAN = "message_bean";

    @Override
    protected void initWindowFlags() {
        super.initWindowFlags();
        // Both flags let the window's layout extend past the normal screen insets, such as under
        // the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The account field is prefilled with the number saved by the last successful login, and
        // the cursor goes to its end. For example, a saved "13800000000" leaves the cursor at
        // index 11.
        readPushExtras(getIntent());
        String accountInfo = SpUtil.getInstance().getString("account", null);
        if (!TextUtils.isEmpty(accountInfo)) {
            account.setText(accountInfo);
            account.setSelection(accountInfo.length());
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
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
    public void loginSuccess(LoginBean loginBean) {
        // These session values are written before the activity switch, so MainActivity and later
        // launches can read the token and driver type.
        SpUtil.getInstance().putBoolean("login_state", true);
        SpUtil.getInstance().putString("token", loginBean.token);
        SpUtil.getInstance().putInt("driver_type", loginBean.driverType);
        SpUtil.getInstance().putString("account", account.getText().toString().trim());
        String mobile = account.getText().toString().trim();
        // The default "" means the first login with any non-empty number always binds. A repeat
        // login with the number already stored as push_alias skips binding.
        if (!SpUtil.getInstance().getString("push_alias", "").equals(mobile)) {
            bindPushAlias(mobile);
        }
        // 登录成功就刷新吧
        RxBus.getDefault().post(new RefreshEvent(EventCode.LOGIN_SUCCESS));
        // The bundle is always passed; it is empty unless the screen was opened from a push.
        Bundle bundle = new Bundle();
        if (fromPush) {
            bundle.putBoolean(ARGS_FROM_PUSH, true);
            bundle.putSerializable(ARGS_MESSAGE_BEAN, pushMessage);
        }
        openActivity(MainActivity.class, bundle);
        // Finishing removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    @OnClick({R.id.login_btn, R.id.forget_password, R.id.login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                attemptLogin();
                break;

            case R.id.forget_password:
                openActivity(FindPasswordActivity.class);
                break;

            case R.id.login_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        String strMobile = account.getText().toString().trim();
        // Each check shows a toast and returns early, so a bad mobile number is reported before
        // the password is looked at.
        if (TextUtils.isEmpty(strMobile) || !RegularUtil.isMobileNO(strMobile)) {
            ToastUtil.showToast(R.string.login_account_error_hint);
            return;
        }

        String strPassword = password.getText().toString().trim();
        // The length is measured after trimming. For example, " 12345 " becomes "12345", which is
        // 5 characters and is rejected.
        if (TextUtils.isEmpty(strPassword) || strPassword.length() < 6) {
            ToastUtil.showToast(R.string.login_password_error_hint);
            return;
        }

        ApiLogin login = new ApiLogin(SystemUtil.getDeviceId(this), strMobile, strPassword);
        // The result arrives later through loginSuccess or showError, with showProgress and
        // dismissProgress around the request.
        mPresenter.login(login);
    }

    @Override
    protected void onDestroy() {
        // The open_login flag is cleared before super.onDestroy() each time this screen is
        // destroyed.
        SpUtil.getInstance().putBoolean("open_login", false);
        super.onDestroy();
    }

    /**
     * 绑定推送别名
     *
     * @param alias 别名
     */
    private void bindPushAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared static sequence is bumped before it is passed in, so each alias request gets
        // a new number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        // The alias is stored right after the request is handed off, which is what the check in
        // loginSuccess compares against.
        SpUtil.getInstance().putString("push_alias", alias);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readPushExtras(intent);
    }

    private void readPushExtras(Intent intent) {
        // The fields are overwritten only when the extra is present. An intent without it keeps
        // the values from an earlier intent.
        if (intent.hasExtra(ARGS_FROM_PUSH)) {
            fromPush = intent.getBooleanExtra(ARGS_FROM_PUSH, false);
            pushMessage = (CustomPushMessage) intent.getSerializableExtra(ARGS_MESSAGE_BEAN);
        }
    }

}
