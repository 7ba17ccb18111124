/*
 * Drives the app's home screen: a banner, two order counters and six tiles that open feature
 * screens, five of them only when the stored login_state flag is true. It acts as the view for
 * MainPresenter, which loads banners, counts, the service phone and permission results and calls
 * back into the view methods here. Location tracking starts once the first counts arrive and
 * location permission is granted. It uses the trace client and flags kept on App, so starting,
 * gathering and receiver registration happen once across the app. It also routes push intents,
 * runs a forced update check, asks for battery-optimization exemption and turns fence alarms into
 * notifications.
 */
package com.velmemex.driver.module.common.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.velmemex.driver.R;
import com.velmemex.driver.app.App;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.annotation.DictionaryType;
import com.velmemex.driver.model.annotation.PushType;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.module.common.contract.MainContract;
import com.velmemex.driver.module.common.presenter.MainPresenter;
import com.velmemex.driver.module.common.receiver.TrackReceiver;
import com.velmemex.driver.module.depart.activity.DepartListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.jpush.CustomPushMessage;
import com.velmemex.driver.module.money.activity.IncomeRecordActivity;
import com.velmemex.driver.module.money.activity.WithdrawRecordActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.record.activity.DepartRecordListActivity;
import com.velmemex.driver.util.JumpPermissionManagement;
import com.velmemex.driver.util.LogUtil;
import com.velmemex.driver.util.SettingUtils;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.util.ViewUtil;
import com.velmemex.driver.util.amap.CommonUtil;
import com.velmemex.driver.util.baidu.BaiduGeoCoderUtil;
import com.velmemex.driver.widget.SimpleImageBanner;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity<MainPresenter> implements OnTraceListener,
        MainContract.View {

    @BindView(R.id.banner)
    SimpleImageBanner mBanner;
    @BindView(R.id.red_point)
    TextView          mRedPoint;
    @BindView(R.id.grab_count)
    TextView          mGrabCount;

    /**
     * Kept so that a new login prompt first cancels any one still showing; see showLoginDialog.
     */
    private MaterialDialog loginDialog          = null;
    /**
     * Both are set by handleIntent from the incoming intent; pushMessage holds the last push
     * payload and stays null until one arrives.
     */
    private boolean        fromPush             = false;
    private CustomPushMessage pushMessage       = null;
    /**
     * Created lazily in registerTrackReceiver and handed to the TrackReceiver; stays null if
     * powerManager was not available.
     */
    private PowerManager.WakeLock wakeLock      = null;
    /**
     * True means the next setAcceptCount call asks for location permission. It starts true and is
     * cleared after asking. stopTrace sets it back, and so does the settings button of the
     * permission dialog.
     */
    private boolean        locationPermissionPending = true;
    private ViewUtil       viewUtil             = null;
    private NotificationManager notificationManager = null;
    /**
     * Used as the notification id and incremented per fence alarm, so each alarm gets its own id
     * and does not replace an earlier one.
     */
    private int            notificationCount    = 0;
    private PowerManager   powerManager = null;
    /**
     * Created once and reused for each registration.
     */
    private TrackReceiver trackReceiver = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar(final Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        // The home screen shows no Up arrow.
        mActionBarHelper.setDisplayHomeAsUpEnabled(false);
    }


    @Override
    protected void initEventAndData() {
        // Services are fetched first because requestIgnoreBatteryOptimization reads powerManager
        // and onPushCallback uses notificationManager. The launch intent goes through
        // handleIntent, so a push that started the app opens its target screen right away.
        viewUtil = new ViewUtil();
        powerManager = (PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mPresenter.getBanner();
        checkUpdate();
        handleIntent(getIntent());
        requestIgnoreBatteryOptimization();
    }

    @Override
    protected void initListeners() {
        mBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Only logs the picture of the tapped item; a position outside the data list
                // throws and is caught here.
                try {
                    final BannerItemBean itemBean = mBanner.getData().get(position);
                    if (itemBean != null) {
                        LogUtil.d(itemBean.pic);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads login_state on every tap, so a logout or token expiry takes effect at once. Five tiles
     * need login and show the login prompt otherwise; the personal tile opens without it. Ids not
     * listed fall to the empty default and do nothing.
     */
    @OnClick({R.id.find_layout, R.id.order_layout, R.id.depart_layout, R.id.record_layout, R.id
            .money_layout, R.id.personal_layout})
    public void onClick(final View view) {
        boolean loginState = SpUtil.getInstance().getBoolean("login_state", false);
        switch (view.getId()) {
            case R.id.find_layout:
                if (loginState) {
                    openActivity(PalletListActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.order_layout:
                if (loginState) {
                    openActivity(OrderListActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.depart_layout:
                if (loginState) {
                    openActivity(DepartListActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.record_layout:
                if (loginState) {
                    openActivity(DepartRecordListActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.money_layout:
                if (loginState) {
                    WithdrawRecordActivity.start(mContext);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.personal_layout:
                openActivity(PersonalActivity.class);
                break;
            default:
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_call_service) {
            // CALL_PHONE goes through the presenter's permission check with no payload;
            // checkUpdate uses the same check for storage, with a download URL as payload.
            mPresenter.checkPermissions(new RxPermissions(this), Manifest.permission
                    .CALL_PHONE, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(final int code, final String errorMessage) {
        ToastUtil.showToast(errorMessage);
        if (code == ApiConstants.TOKEN_EXPIRE) {
            mRedPoint.setText(String.valueOf(0));
            mGrabCount.setText(String.valueOf(0));
            stopTrace();
            SpUtil.getInstance().remove("token");
            SpUtil.getInstance().remove("login_state");
            showLoginDialog();
        }
    }

    @Override
    public void logoutSuccess() {
        stopTrace();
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
    public void setAcceptCount(final BizCountBean bizCountBean) {
        if (locationPermissionPending) {
            mPresenter.checkLocationPermissions(new RxPermissions(this));
            locationPermissionPending = false;
        }
        mRedPoint.setVisibility(View.VISIBLE);
        mGrabCount.setVisibility(View.VISIBLE);
        mRedPoint.setText(String.valueOf(bizCountBean.acceptCount));
        mGrabCount.setText(String.valueOf(bizCountBean.grabCount));
    }

    @Override
    public void grantedLocationPermission() {
        if (App.getInstance().mTrace != null && App.getInstance().mTrace.getEntityName() != null) {
            String account = SpUtil.getInstance()
                    .getString("account", CommonUtil.getImei(this));
            if (!App.getInstance().mTrace.getEntityName().equals(account)) {
                App.getInstance().mTrace.setEntityName(account);
            }
        }
        startTrace();
    }
    /**
     * Does nothing once App.isTraceStarted is true. That flag is only set in startGatherTrace, two
     * seconds after the trace start is requested.
     */
    private void startTrace() {
        if (!App.getInstance().isTraceStarted) {
            // Passed to setInterval as the gather and pack intervals, in the units the trace
            // client uses.
            int gatherInterval = 5;
            int packInterval = 30;
            App.getInstance().mClient.setInterval(gatherInterval, packInterval);
            App.getInstance().mClient.startTrace(App.getInstance().mTrace, this);
            // start gathering two seconds after the trace service was started
            Disposable disposable = Observable.timer(2, TimeUnit.SECONDS,
                    AndroidSchedulers.mainThread())
                    .map(timer -> startGatherTrace()).subscribe();
            // The map step exists only to run startGatherTrace, and its boolean result is
            // discarded. The disposable goes to addSubscribe along with the activity's other
            // subscriptions.
            addSubscribe(disposable);
        }
    }

    @Override
    public void notGrantedPermission() {
        new MaterialDialog.Builder(this)
                .title(R.string.permission_location_granted)
                .content(R.string.permission_location_content)
                .positiveText(R.string.permission_location_to_set)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    JumpPermissionManagement.GoToSetting(MainActivity.this);
                    locationPermissionPending = true;
                })
                .cancelable(false)
                .show();
    }

    /**
     * Returns true only so it can serve as the timer's map function. Marks the trace as started on
     * App, which blocks further startTrace calls.
     */
    private boolean startGatherTrace() {
        App.getInstance().mClient.startGather(MainActivity.this);
        App.getInstance().isTraceStarted = true;
        return true;
    }

    private void stopTrace() {
        // The listener is cleared and stopTrace gets no listener, so onStopTraceCallback is not
        // relied on here and the receiver is unregistered directly. Re-arming
        // locationPermissionPending lets the next counts repeat the permission check and restart
        // tracing.
        App.getInstance().mClient.setOnTraceListener(null);
        App.getInstance().mClient.stopTrace(App.getInstance().mTrace, null);
        App.getInstance().isTraceStarted = false;
        unregisterTrackReceiver();
        locationPermissionPending = true;
    }


    @Override
    public void setBannerList(final List<BannerItemBean> bannerItemBeans) {
        mBanner.setSource(bannerItemBeans).startScroll();
    }

    @Override
    public void setDictionary(final List<DictionaryItem> items, final String key) {
        if (key.equals(DictionaryType.SERVICE_PHONE) && items.size() > 0) {
            showCallDialog(items.get(0).value);
        } else {
            ToastUtil.showToast("获取客服电话失败！");
        }
    }

    private void showCallDialog(final String phone) {
        new MaterialDialog.Builder(this)
                .content(phone)
                .positiveText(R.string.call_mobile)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> callPhone(phone))
                .show();
    }

    /**
     * ACTION_CALL dials directly. If the call activity cannot start, for example without
     * CALL_PHONE permission or a dialer, a toast is shown. A null or empty number is ignored
     * without feedback.
     */
    public void callPhone(final String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
            } catch (final Exception e) {
                ToastUtil.showToast(R.string.call_phone_not_available);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callPhone() {
        mPresenter.getDictionary(DictionaryType.SERVICE_PHONE);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Any previous dialog is cancelled and dropped, so only one login prompt is on screen at a
     * time. The open_login flag in SpUtil is checked and set before LoginActivity opens, so
     * repeated confirms do not open it again while that flag stays true.
     */
    private void showLoginDialog() {
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.cancel();
            }
            loginDialog = null;
        }
        loginDialog = new MaterialDialog.Builder(this)
                .title(R.string.quit_dialog_title)
                .content(R.string.login_dialog_content)
                .positiveText(R.string.to_login)
                .positiveColorRes(R.color.colorAccent)
                .negativeText(R.string.later_login)
                .onPositive((dialog, which) -> {
                    if (!SpUtil.getInstance().getBoolean("open_login", false)) {
                        SpUtil.getInstance().putBoolean("open_login", true);
                        openActivity(LoginActivity.class);
                    }
                })
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner.pauseScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBanner.goOnScroll();
        mPresenter.getAcceptCount();
    }

    /**
     * Runs only on Android M (API 23) and later, where this check exists. If the app is not
     * exempt, the system exemption request is launched; a failure to start it is logged and
     * ignored.
     */
    private void requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = App.getInstance().getPackageName();
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!isIgnoring) {
                Intent intent =
                        new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            BaiduGeoCoderUtil.getInstance().release();
            PgyUpdateManager.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forced mode is set before registering. An update counts only when the remote version code is
     * larger than the installed one. Example: installed 10, remote 1998: 1998 > 10 and 1998 % 999
     * == 0, so the activity finishes. A remote code of 12 instead shows an uncancellable dialog
     * whose download button asks for storage permission and passes the URL to the presenter.
     */
    private void checkUpdate() {
        PgyUpdateManager.setIsForced(true);
        PgyUpdateManager.register(this, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {
                final AppBean appBean = getAppBeanFromString(result);
                if (Integer.parseInt(appBean.getVersionCode()) > SettingUtils
                        .getVersionCode(MainActivity.this)) {
                    // a version code divisible by 999 closes the app
                    if (Integer.parseInt(appBean.getVersionCode()) % 999 == 0) {
                        MainActivity.this.finish();
                    } else {
                        new MaterialDialog.Builder(MainActivity.this)
                                .title(R.string.new_version_title)
                                .content(appBean.getReleaseNote())
                                .positiveText(R.string.download)
                                .cancelable(false)
                                .onPositive((dialog, which) -> mPresenter.checkPermissions(
                                        new RxPermissions(MainActivity.this),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        appBean.getDownloadURL()))
                                .build()
                                .show();
                    }
                }

            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }

    @Override
    public void startDownload(final String downloadUrl) {
        UpdateManagerListener.startDownloadTask(this, downloadUrl);
    }

    @Override
    public void onBindServiceCallback(int i, String s) {
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onStartTraceCallback(int i, String s) {
        registerTrackReceiver();
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onStopTraceCallback(int i, String s) {
        unregisterTrackReceiver();
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onStartGatherCallback(int i, String s) {
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onStopGatherCallback(int i, String s) {
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onInitBOSCallback(int i, String s) {
        LogUtil.d("errorNo="+i+",message="+s);
    }

    @Override
    public void onPushCallback(byte b, PushMessage pushMessage) {
        // 0x03: cloud fence alarm, 0x04: local fence alarm
        if (b < 0x03 || b > 0x04) {
            viewUtil.showToast(this, pushMessage.getMessage());
            return;
        } else {
            FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
            if (null == alarmPushInfo) {
                viewUtil.showToast(this,
                        getString(R.string.push_callback, b, pushMessage));
            } else {
                StringBuilder alarmInfo = new StringBuilder();
                alarmInfo.append("您于")
                        .append(CommonUtil.getHMS(
                                alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter
                                ? "进入" : "离开")
                        .append(b == 0x03 ? "云端" : "本地").append("围栏：")
                        .append(alarmPushInfo.getFenceName());

                // The alert sound is the raw alert resource, addressed by an android.resource URI
                // for this package.
                Notification notification = new Notification.Builder(App.getInstance())
                        .setContentTitle(getResources().getString(R.string.alarm_push_title))
                        .setContentText(alarmInfo.toString())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setSound(Uri.parse(
                                "android.resource://" + App.getInstance().getPackageName() + "/"
                                        + R.raw.alert))
                        .setWhen(System.currentTimeMillis()).build();

                // Nothing is posted if the manager was not obtained, and the counter then stays
                // unchanged.
                if (notificationManager != null) {
                    notificationManager.notify(notificationCount++, notification);
                }
            }

        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // The new intent is handled before super.onNewIntent and is not stored with setIntent, so
        // getIntent still returns the launch intent.
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Routes push types to screens: order accept to the order list, order cancel and notice to the
     * notice list, income to income records. Other types open nothing. An intent without
     * message_bean leaves pushMessage unchanged.
     */
    private void handleIntent(final Intent intent) {
        fromPush = intent.getBooleanExtra("from_push", false);
        if (intent.hasExtra("message_bean")) {
            pushMessage = (CustomPushMessage) intent.getSerializableExtra("message_bean");
            if (pushMessage != null) {
                switch (pushMessage.type) {
                    case PushType.ORDER_ACCEPT:
                        openActivity(OrderListActivity.class);
                        break;
                    case PushType.MESSAGE_ORDER_CANCEL:
                    case PushType.NOTICE:
                        openActivity(NoticeListActivity.class);
                        break;
                    case PushType.INCOME:
                        openActivity(IncomeRecordActivity.class);
                        break;
                }
            }
        }
    }

    private void registerTrackReceiver() {
        // Guarded by App.isRegisterReceiver, so only one registration exists across the app. The
        // receiver is registered on the application context, not the activity. It listens for
        // screen off, screen on, user present and the trace GPS status action.
        if (!App.getInstance().isRegisterReceiver) {
            if (wakeLock == null && powerManager != null) {
                // A partial wake lock keeps the CPU running while the screen is off; it is only
                // created here and given to the receiver.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
            }
            if (trackReceiver == null) {
                trackReceiver = new TrackReceiver(wakeLock);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction("com.baidu.trace.action.GPS_STATUS");
            App.getInstance().registerReceiver(trackReceiver, filter);
            App.getInstance().isRegisterReceiver = true;
        }

    }

    private void unregisterTrackReceiver() {
        // The flag is cleared even when this instance holds no receiver, so the next register call
        // can proceed.
        if (App.getInstance().isRegisterReceiver) {
            if (trackReceiver != null) {
                App.getInstance().unregisterReceiver(trackReceiver);
            }
            App.getInstance().isRegisterReceiver = false;
        }
    }

}
