/*
 * Profile screen that shows the user's details, order and income totals and an unread-notice
 * badge, and routes taps to other screens. On each resume, the "login_state" flag in SpUtil
 * decides between asking the presenter for user info and resetting the view to its logged-out
 * look. Most entries open LoginActivity instead of their target while that flag is false. A
 * version check compares the installed version code with the one reported by the update manager,
 * and the download goes through the presenter before coming back through startDownload.
 * verificationStatus links the info returned by setUserInfo to the detail screen opened from
 * onClick.
 */
package com.velmemex.driver.module.personal.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.AboutUsActivity;
import com.velmemex.driver.module.common.activity.ChangePasswordActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.personal.contract.PersonalContract;
import com.velmemex.driver.module.personal.presenter.PersonalPresenter;
import com.velmemex.driver.util.SettingUtils;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.plate_number)
    TextView plateNumber;
    @BindView(R.id.total_order)
    TextView totalOrder;
    @BindView(R.id.total_income)
    TextView totalIncome;
    @BindView(R.id.change_psw_layout)
    RelativeLayout changePswLayout;
    @BindView(R.id.about_us_layout)
    RelativeLayout aboutUsLayout;
    @BindView(R.id.check_version_layout)
    RelativeLayout checkVersionLayout;
    @BindView(R.id.notice_count)
    TextView mNoticeCount;
    @BindView(R.id.quit_login_btn)
    Button quitLoginBtn;

    /**
     * Last verification status received in setUserInfo, which is passed to PersonalDetailActivity.
     * It stays 0 until user info has arrived.
     */
    private int verificationStatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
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

    /**
     * A verificationStatus of 0 shows a prompt to verify in place of realName. An empty plateNo
     * shows a placeholder. The badge is hidden when mesNum is 0 and shows the count otherwise, so
     * mesNum 3 shows "3".
     */
    @Override
    public void setUserInfo(UserInfoBean data) {
        totalOrder.setText(data.grabNum);
        plateNumber.setText(TextUtils.isEmpty(data.plateNo) ? getString(R.string.plate_number_empty) : data.plateNo);
        totalIncome.setText(getString(R.string.total_income_format, data.grabIncome));
        if(data.verificationStatus == 0) {
            nickname.setText(R.string.click_to_verification);
        } else {
            nickname.setText(data.realName);
        }
        mobile.setText(data.mobile);
        verificationStatus = data.verificationStatus;
        mNoticeCount.setVisibility(data.mesNum == 0 ? View.GONE : View.VISIBLE);
        mNoticeCount.setText(String.valueOf(data.mesNum));
    }

    @Override
    public void logoutSuccess() {
        // Posts EXIT_SUCCESS on the bus and then removes "token" and "login_state". Later isLogin
        // checks therefore read the default false, and the fields below are reset to their
        // logged-out placeholders. onResume also calls this whenever the flag is false, so the
        // reset runs on every resume while logged out.
        RxBus.getDefault().post(new RefreshEvent(EventCode.EXIT_SUCCESS));
        SpUtil.getInstance().remove("token");
        SpUtil.getInstance().remove("login_state");
        quitLoginBtn.setVisibility(View.GONE);
        plateNumber.setText(R.string.plate_number_empty);
        totalOrder.setText(R.string.total_order_empty);
        totalIncome.setText(R.string.total_income_empty);
        nickname.setText(R.string.click_to_login);
        mobile.setText(null);
    }

    @OnClick({R.id.user_info_layout, R.id.running_route_layout, R.id.change_psw_layout, R.id.about_us_layout,
            R.id.notice_layout, R.id.quit_login_btn, R.id.check_version_layout})
    public void onClick(View view) {
        // The flag is read once per tap and defaults to false when the key is absent.
        boolean isLogin = SpUtil.getInstance().getBoolean("login_state", false);
        switch (view.getId()) {
            case R.id.user_info_layout:
                if(isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("verification_status", verificationStatus);
                    openActivity(PersonalDetailActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            case R.id.running_route_layout:
                if(isLogin) {
                    openActivity(RunningRouteActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            case R.id.change_psw_layout:
                if(isLogin) {
                    openActivity(ChangePasswordActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            // About-us and the version check are open whether or not the user is logged in.
            case R.id.about_us_layout:
                openActivity(AboutUsActivity.class);
                break;

            case R.id.check_version_layout:
                checkVersion();
                break;

            case R.id.notice_layout:
                if(isLogin) {
                    openActivity(NoticeListActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            case R.id.quit_login_btn:
                confirmQuit();
                break;
            default:
                break;
        }
    }

    /**
     * The positive button runs logoutSuccess directly in this activity. Cancel only closes the
     * dialog.
     */
    private void confirmQuit() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.quit_dialog_title)
                .content(R.string.quit_dialog_content)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        logoutSuccess();
                    }
                }).build();
        dialog.show();
    }

    private void checkVersion() {
        // Forced mode is set before register, so it applies to this check.
        PgyUpdateManager.setIsForced(true);
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(String result) {
                final AppBean appBean = getAppBeanFromString(result);
                int localVersion = SettingUtils.getVersionCode(PersonalActivity.this);
                // Remote and local version codes are compared as integers. A local 12 with a
                // remote 12 shows the "latest" toast, while a remote 13 opens a dialog that cannot
                // be cancelled, so download is its only button.
                int remoteVersion = Integer.parseInt(appBean.getVersionCode());
                if(remoteVersion <= localVersion) {
                    ToastUtil.showToast(getString(R.string.latest_version));
                } else {
                    MaterialDialog dialog = new MaterialDialog.Builder(PersonalActivity.this)
                            .title(R.string.new_version_title)
                            .content(appBean.getReleaseNote())
                            .positiveText(R.string.download)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Passes the release's download URL to the presenter along
                                    // with an RxPermissions instance for this activity.
                                    // startDownload is the view callback that starts the download
                                    // task.
                                    mPresenter.checkPermissions(new RxPermissions(PersonalActivity.this), appBean.getDownloadURL());
                                }
                            }).build();
                    dialog.show();
                }
            }

            @Override
            public void onNoUpdateAvailable() {
                ToastUtil.showToast(getString(R.string.latest_version));
            }
        });
    }

    @Override
    public void startDownload(String url) {
        UpdateManagerListener.startDownloadTask(this, url);
    }

    @Override
    protected void onDestroy() {
        // The unregister is wrapped so that an exception from it only prints a stack trace during
        // teardown.
        super.onDestroy();
        try {
            PgyUpdateManager.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isLogin = SpUtil.getInstance().getBoolean("login_state", false);
        if(isLogin) {
            // mPresenter is checked for null before user info is requested.
            if(mPresenter != null) {
                mPresenter.getUserInfo();
            }
        } else {
            logoutSuccess();
        }
    }

    @Override
    public void setNoticeCount(String size) {
        mNoticeCount.setText(size);
        mNoticeCount.setVisibility("0".equals(size) ? View.GONE : View.VISIBLE);
    }
}
