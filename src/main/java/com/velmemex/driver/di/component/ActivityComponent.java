/*
 * Dagger component for activity-scoped injection. It depends on AppComponent for app-wide bindings
 * such as the RetrofitHelper, and on ActivityModule for the current Activity. Each inject method
 * takes one concrete screen type, because members injection is chosen by the argument's static
 * type. A BaseActivity subclass calls the matching overload from its initInject and passes itself.
 */
package com.velmemex.driver.di.component;

import android.app.Activity;

import com.velmemex.driver.di.module.ActivityModule;
import com.velmemex.driver.di.scope.ActivityScope;
import com.velmemex.driver.module.common.activity.ChangePasswordActivity;
import com.velmemex.driver.module.common.activity.FindPasswordActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.common.activity.RegisterActivity;
import com.velmemex.driver.module.common.activity.SplashActivity;
import com.velmemex.driver.module.depart.activity.DepartAbnormalPhotoActivity;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.depart.activity.DepartArrivalPortActivity;
import com.velmemex.driver.module.depart.activity.DepartListActivity;
import com.velmemex.driver.module.depart.activity.DepartSuitcasePhotoActivity;
import com.velmemex.driver.module.depart.activity.LoadingPhotoActivity;
import com.velmemex.driver.module.depart.activity.ReceiptPhotoActivity;
import com.velmemex.driver.module.depart.activity.UnloadPhotoActivity;
import com.velmemex.driver.module.find.activity.CallListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.money.activity.BankcardActivity;
import com.velmemex.driver.module.money.activity.IncomeStatisticsActivity;
import com.velmemex.driver.module.money.activity.WithdrawActivity;
import com.velmemex.driver.module.money.activity.WithdrawRecordActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.personal.activity.PersonalDetailActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteModifyActivity;
import com.velmemex.driver.module.record.activity.SendReceiptActivity;

import dagger.Component;

/**
 * Supplies each screen with its presenter; implemented by the hand-written DaggerActivityComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity that ActivityModule was built with, scoped to this component instance.
     */
    Activity getActivity();

    /**
     * A new presenter screen needs its own overload here, plus matching handling in the component
     * implementation; without one, its initInject has nothing to call.
     */
    void inject(SplashActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(PersonalActivity activity);

    void inject(PersonalDetailActivity activity);

    void inject(RegionListActivity activity);

    void inject(OrderListActivity activity);

    void inject(PalletListActivity activity);

    void inject(IncomeStatisticsActivity activity);

    void inject(DepartListActivity activity);

    void inject(CallListActivity activity);

    void inject(DepartActivity activity);

    void inject(LoadingPhotoActivity activity);

    void inject(UnloadPhotoActivity activity);

    void inject(ReceiptPhotoActivity activity);

    void inject(DepartAbnormalPhotoActivity activity);

    void inject(DepartArrivalPortActivity activity);

    void inject(DepartSuitcasePhotoActivity activity);

    void inject(SendReceiptActivity activity);

    void inject(RunningRouteActivity activity);

    void inject(RunningRouteModifyActivity activity);

    void inject(MainActivity activity);

    void inject(FindPasswordActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(NoticeListActivity activity);

    void inject(BankcardActivity activity);

    void inject(WithdrawActivity activity);

    void inject(WithdrawRecordActivity activity);
}
