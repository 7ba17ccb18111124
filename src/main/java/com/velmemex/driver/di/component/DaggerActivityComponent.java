/*
 * Supplies Dagger field injection for the app's screens. A caller gets a Builder, sets an
 * ActivityModule and an AppComponent, and calls build; the constructor then wires every provider
 * in two passes, initialize followed by initialize1. All presenter providers depend on one shared
 * RetrofitHelper provider, which asks the AppComponent each time it is called. Each
 * presenter-backed activity gets a two-level chain: a BaseActivity injector fed by that
 * presenter's provider, and an activity injector that delegates to it. The inject overloads route
 * an activity to its chain, and getActivity returns the module's Activity, created once and then
 * cached for the life of the component.
 */
package com.velmemex.driver.di.component;

import android.app.Activity;

import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.base.BaseActivity_MembersInjector;
import com.velmemex.driver.di.module.ActivityModule;
import com.velmemex.driver.di.module.ActivityModule_ProvideActivityFactory;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.module.common.activity.ChangePasswordActivity;
import com.velmemex.driver.module.common.activity.FindPasswordActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.common.activity.RegisterActivity;
import com.velmemex.driver.module.common.activity.SplashActivity;
import com.velmemex.driver.module.common.presenter.ChangePasswordPresenter;
import com.velmemex.driver.module.common.presenter.ChangePasswordPresenter_Factory;
import com.velmemex.driver.module.common.presenter.FindPasswordPresenter;
import com.velmemex.driver.module.common.presenter.FindPasswordPresenter_Factory;
import com.velmemex.driver.module.common.presenter.LoginPresenter;
import com.velmemex.driver.module.common.presenter.LoginPresenter_Factory;
import com.velmemex.driver.module.common.presenter.MainPresenter;
import com.velmemex.driver.module.common.presenter.MainPresenter_Factory;
import com.velmemex.driver.module.common.presenter.RegionListPresenter;
import com.velmemex.driver.module.common.presenter.RegionListPresenter_Factory;
import com.velmemex.driver.module.common.presenter.RegisterPresenter;
import com.velmemex.driver.module.common.presenter.RegisterPresenter_Factory;
import com.velmemex.driver.module.depart.activity.DepartAbnormalPhotoActivity;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.depart.activity.DepartArrivalPortActivity;
import com.velmemex.driver.module.depart.activity.DepartListActivity;
import com.velmemex.driver.module.depart.activity.DepartSuitcasePhotoActivity;
import com.velmemex.driver.module.depart.activity.LoadingPhotoActivity;
import com.velmemex.driver.module.depart.activity.ReceiptPhotoActivity;
import com.velmemex.driver.module.depart.activity.UnloadPhotoActivity;
import com.velmemex.driver.module.depart.presenter.AbnormalPhotoPresenter;
import com.velmemex.driver.module.depart.presenter.AbnormalPhotoPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.ArrivalPortPhotoPresenter;
import com.velmemex.driver.module.depart.presenter.ArrivalPortPhotoPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.DepartListPresenter;
import com.velmemex.driver.module.depart.presenter.DepartListPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.DepartPresenter;
import com.velmemex.driver.module.depart.presenter.DepartPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.LoadingPhotoPresenter;
import com.velmemex.driver.module.depart.presenter.LoadingPhotoPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.ReceiptPhotoPresenter;
import com.velmemex.driver.module.depart.presenter.ReceiptPhotoPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.SuitcasePhotoPresenter;
import com.velmemex.driver.module.depart.presenter.SuitcasePhotoPresenter_Factory;
import com.velmemex.driver.module.depart.presenter.UnloadPhotoPresenter;
import com.velmemex.driver.module.depart.presenter.UnloadPhotoPresenter_Factory;
import com.velmemex.driver.module.find.activity.CallListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.find.presenter.CallListPresenter;
import com.velmemex.driver.module.find.presenter.CallListPresenter_Factory;
import com.velmemex.driver.module.find.presenter.PalletListPresenter;
import com.velmemex.driver.module.find.presenter.PalletListPresenter_Factory;
import com.velmemex.driver.module.money.activity.BankcardActivity;
import com.velmemex.driver.module.money.activity.IncomeStatisticsActivity;
import com.velmemex.driver.module.money.activity.WithdrawActivity;
import com.velmemex.driver.module.money.activity.WithdrawRecordActivity;
import com.velmemex.driver.module.money.presenter.BankcardPresenter;
import com.velmemex.driver.module.money.presenter.BankcardPresenter_Factory;
import com.velmemex.driver.module.money.presenter.IncomeStatisticsPresenter;
import com.velmemex.driver.module.money.presenter.IncomeStatisticsPresenter_Factory;
import com.velmemex.driver.module.money.presenter.WithdrawPresenter;
import com.velmemex.driver.module.money.presenter.WithdrawPresenter_Factory;
import com.velmemex.driver.module.money.presenter.WithdrawRecordPresenter;
import com.velmemex.driver.module.money.presenter.WithdrawRecordPresenter_Factory;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.module.order.presenter.OrderListPresenter;
import com.velmemex.driver.module.order.presenter.OrderListPresenter_Factory;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.personal.activity.PersonalDetailActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteModifyActivity;
import com.velmemex.driver.module.personal.presenter.NoticeListPresenter;
import com.velmemex.driver.module.personal.presenter.NoticeListPresenter_Factory;
import com.velmemex.driver.module.personal.presenter.PersonalDetailPresenter;
import com.velmemex.driver.module.personal.presenter.PersonalDetailPresenter_Factory;
import com.velmemex.driver.module.personal.presenter.PersonalPresenter;
import com.velmemex.driver.module.personal.presenter.PersonalPresenter_Factory;
import com.velmemex.driver.module.personal.presenter.RunningRouteModifyPresenter;
import com.velmemex.driver.module.personal.presenter.RunningRouteModifyPresenter_Factory;
import com.velmemex.driver.module.personal.presenter.RunningRoutePresenter;
import com.velmemex.driver.module.personal.presenter.RunningRoutePresenter_Factory;
import com.velmemex.driver.module.record.activity.SendReceiptActivity;
import com.velmemex.driver.module.record.presenter.SendReceiptPresenter;
import com.velmemex.driver.module.record.presenter.SendReceiptPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one provider-and-injector group per screen: 27 screens have a presenter, and
 * SplashActivity has none. To add a screen, declare its presenter provider, its BaseActivity
 * injector and its activity injector fields. Then build them in one of the initialize passes,
 * after retrofitHelperProvider is assigned, and add the matching inject overload.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Injects BaseActivity<LoginPresenter> members from loginPresenterProvider. The numbered fields
   * below repeat this for the other presenters in declaration order, from suffix 1 for
   * RegisterPresenter to suffix 26 for WithdrawRecordPresenter, so the suffix alone does not
   * identify a screen; read the type argument instead.
   */
  private MembersInjector<BaseActivity<LoginPresenter>>
      baseActivityMembersInjector;

  /**
   * Delegates entirely to baseActivityMembersInjector, so injecting a LoginActivity fills only
   * what BaseActivity declares. Every *ActivityMembersInjector field below follows the same
   * delegate pattern with its own numbered BaseActivity injector.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<BaseActivity<RegisterPresenter>>
      baseActivityMembersInjector1;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<BaseActivity<PersonalPresenter>>
      baseActivityMembersInjector2;

  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  private MembersInjector<BaseActivity<PersonalDetailPresenter>>
      baseActivityMembersInjector3;

  private MembersInjector<PersonalDetailActivity>
      personalDetailActivityMembersInjector;

  private MembersInjector<BaseActivity<RegionListPresenter>>
      baseActivityMembersInjector4;

  private MembersInjector<RegionListActivity> regionListActivityMembersInjector;

  private MembersInjector<BaseActivity<OrderListPresenter>>
      baseActivityMembersInjector5;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  private MembersInjector<BaseActivity<PalletListPresenter>>
      baseActivityMembersInjector6;

  private MembersInjector<PalletListActivity> palletListActivityMembersInjector;

  private MembersInjector<BaseActivity<IncomeStatisticsPresenter>>
      baseActivityMembersInjector7;

  private MembersInjector<IncomeStatisticsActivity>
      incomeStatisticsActivityMembersInjector;

  private MembersInjector<BaseActivity<DepartListPresenter>>
      baseActivityMembersInjector8;

  private MembersInjector<DepartListActivity> departListActivityMembersInjector;

  private MembersInjector<BaseActivity<CallListPresenter>>
      baseActivityMembersInjector9;

  private MembersInjector<CallListActivity> callListActivityMembersInjector;

  private MembersInjector<BaseActivity<DepartPresenter>>
      baseActivityMembersInjector10;

  private MembersInjector<DepartActivity> departActivityMembersInjector;

  private MembersInjector<BaseActivity<LoadingPhotoPresenter>>
      baseActivityMembersInjector11;

  private MembersInjector<LoadingPhotoActivity>
      loadingPhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<UnloadPhotoPresenter>>
      baseActivityMembersInjector12;

  private MembersInjector<UnloadPhotoActivity>
      unloadPhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<ReceiptPhotoPresenter>>
      baseActivityMembersInjector13;

  private MembersInjector<ReceiptPhotoActivity>
      receiptPhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<AbnormalPhotoPresenter>>
      baseActivityMembersInjector14;

  /**
   * Activity and presenter names do not pair one-to-one for the three depart photo screens.
   * DepartAbnormalPhotoActivity uses AbnormalPhotoPresenter, DepartArrivalPortActivity uses
   * ArrivalPortPhotoPresenter, and DepartSuitcasePhotoActivity uses SuitcasePhotoPresenter.
   */
  private MembersInjector<DepartAbnormalPhotoActivity>
      departAbnormalPhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<ArrivalPortPhotoPresenter>>
      baseActivityMembersInjector15;

  private MembersInjector<DepartArrivalPortActivity>
      departArrivalPortActivityMembersInjector;

  private MembersInjector<BaseActivity<SuitcasePhotoPresenter>>
      baseActivityMembersInjector16;

  private MembersInjector<DepartSuitcasePhotoActivity>
      departSuitcasePhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<SendReceiptPresenter>>
      baseActivityMembersInjector17;

  private MembersInjector<SendReceiptActivity> sendReceiptActivityMembersInjector;

  private MembersInjector<BaseActivity<RunningRoutePresenter>>
      baseActivityMembersInjector18;

  private MembersInjector<RunningRouteActivity>
      runningRouteActivityMembersInjector;

  private MembersInjector<BaseActivity<RunningRouteModifyPresenter>>
      baseActivityMembersInjector19;

  private MembersInjector<RunningRouteModifyActivity>
      runningRouteModifyActivityMembersInjector;

  private MembersInjector<BaseActivity<MainPresenter>>
      baseActivityMembersInjector20;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<BaseActivity<FindPasswordPresenter>>
      baseActivityMembersInjector21;

  private MembersInjector<FindPasswordActivity>
      findPasswordActivityMembersInjector;

  private MembersInjector<BaseActivity<ChangePasswordPresenter>>
      baseActivityMembersInjector22;

  private MembersInjector<ChangePasswordActivity>
      changePasswordActivityMembersInjector;

  private MembersInjector<BaseActivity<NoticeListPresenter>>
      baseActivityMembersInjector23;

  private MembersInjector<NoticeListActivity> noticeListActivityMembersInjector;

  private MembersInjector<BaseActivity<BankcardPresenter>>
      baseActivityMembersInjector24;

  private MembersInjector<BankcardActivity> bankcardActivityMembersInjector;

  private MembersInjector<BaseActivity<WithdrawPresenter>>
      baseActivityMembersInjector25;

  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  private MembersInjector<BaseActivity<WithdrawRecordPresenter>>
      baseActivityMembersInjector26;

  private MembersInjector<WithdrawRecordActivity>
      withdrawRecordActivityMembersInjector;

  /**
   * An unscoped Dagger factory, so each get() builds a new LoginPresenter. Every LoginActivity
   * injection therefore receives its own presenter rather than sharing one.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Wrapped in ScopedProvider, so the Activity from ActivityModule is produced on the first get().
   * That same instance is returned for every later call on this component. Within this class only
   * getActivity reads it; no presenter factory takes it as a dependency.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private Provider<PersonalDetailPresenter> personalDetailPresenterProvider;

  private Provider<RegionListPresenter> regionListPresenterProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<PalletListPresenter> palletListPresenterProvider;

  private Provider<IncomeStatisticsPresenter> incomeStatisticsPresenterProvider;

  private Provider<DepartListPresenter> departListPresenterProvider;

  private Provider<CallListPresenter> callListPresenterProvider;

  /**
   * Shared by all 27 presenter factories. Nothing caches it here, so each presenter creation calls
   * appComponent.retrofitHelper() again. Whether repeated calls yield the same helper object is
   * decided by the AppComponent, not by this class.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<DepartPresenter> departPresenterProvider;

  private Provider<LoadingPhotoPresenter> loadingPhotoPresenterProvider;

  private Provider<UnloadPhotoPresenter> unloadPhotoPresenterProvider;

  private Provider<ReceiptPhotoPresenter> receiptPhotoPresenterProvider;

  private Provider<AbnormalPhotoPresenter> abnormalPhotoPresenterProvider;

  private Provider<ArrivalPortPhotoPresenter> arrivalPortPhotoPresenterProvider;

  private Provider<SuitcasePhotoPresenter> suitcasePhotoPresenterProvider;

  private Provider<SendReceiptPresenter> sendReceiptPresenterProvider;

  private Provider<RunningRoutePresenter> runningRoutePresenterProvider;

  private Provider<RunningRouteModifyPresenter>
      runningRouteModifyPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private Provider<BankcardPresenter> bankcardPresenterProvider;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private Provider<WithdrawRecordPresenter> withdrawRecordPresenterProvider;

  /**
   * Private, and reached only through Builder.build, which has already rejected a missing module
   * or AppComponent before this runs.
   */
  private DaggerActivityComponent(Builder builder) {
    // When JVM assertions are off, which is the usual runtime default, this check does nothing.
    // build never passes null in any case.
    assert builder != null;
    // initialize must run first. It assigns retrofitHelperProvider, which initialize1 passes to
    // the remaining ten presenter factories. Swapping the two calls would give those factories a
    // null provider.
    initialize(builder);
    // Builds the chains for the last ten presenter-backed screens, reusing retrofitHelperProvider
    // from the first pass.
    initialize1(builder);
  }

  /**
   * Returns a new Builder on every call, so separately built components never share module or
   * AppComponent settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First pass. It sets the cached Activity provider, then the RetrofitHelper provider, then the
   * provider and injector chains for the first 17 presenter-backed screens, from LoginActivity
   * through DepartSuitcasePhotoActivity.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.activityModule at construction time, which is why build insists the module is
    // set. ScopedProvider turns the module's factory into one instance per component.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // This anonymous Factory adapts the AppComponent's retrofitHelper() method into a Provider.
    // Presenter factories can then depend on the helper like any other binding, without knowing it
    // comes from the parent component.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Copies the builder's AppComponent into a final field when the component is built.
          // Later calls on the same Builder therefore cannot change what this provider uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Runs on every get() with no local caching, so each new presenter triggers a fresh
            // call into the AppComponent.
            RetrofitHelper retrofitHelper = appComponent.retrofitHelper();
            // The AppComponent method is not marked nullable, so a null result is treated as a
            // broken contract. It is turned into an immediate NullPointerException with this
            // message, rather than letting a presenter be built around a null helper.
            if (retrofitHelper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return retrofitHelper;
          }
        };

    // The noOp injector means the presenter itself receives no field injection. Its only
    // dependency is retrofitHelperProvider, which is consulted each time the factory's get()
    // builds a presenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), retrofitHelperProvider);

    // The no-op first argument handles inherited members, so nothing beyond BaseActivity's own
    // injected members is touched. The second argument is the provider that BaseActivity's
    // presenter member is filled from. The presenter provider must be assigned before this line,
    // or a null provider would be captured.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LoginPresenter>>noOp(), loginPresenterProvider);

    // delegatingTo lets a MembersInjector<BaseActivity<LoginPresenter>> serve LoginActivity. Any
    // injected field declared on LoginActivity itself would not be filled by this delegate; only
    // BaseActivity's members are.
    this.loginActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // This is the same three-step chain for RegisterActivity: presenter factory, then a
    // BaseActivity injector fed by it, then a delegating activity injector. Each step reads the
    // field assigned just before it, so the order inside a group matters.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector1 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RegisterPresenter>>noOp(), registerPresenterProvider);

    this.registerActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector1);

    this.personalPresenterProvider =
        PersonalPresenter_Factory.create(
            MembersInjectors.<PersonalPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector2 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PersonalPresenter>>noOp(), personalPresenterProvider);

    this.personalActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector2);

    this.personalDetailPresenterProvider =
        PersonalDetailPresenter_Factory.create(
            MembersInjectors.<PersonalDetailPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector3 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PersonalDetailPresenter>>noOp(),
            personalDetailPresenterProvider);

    this.personalDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector3);

    // The region-list chain follows the same order. Its presenter, like all the others, gets only
    // the shared RetrofitHelper.
    this.regionListPresenterProvider =
        RegionListPresenter_Factory.create(
            MembersInjectors.<RegionListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector4 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RegionListPresenter>>noOp(), regionListPresenterProvider);

    this.regionListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector4);

    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector5 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<OrderListPresenter>>noOp(), orderListPresenterProvider);

    this.orderListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector5);

    this.palletListPresenterProvider =
        PalletListPresenter_Factory.create(
            MembersInjectors.<PalletListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector6 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PalletListPresenter>>noOp(), palletListPresenterProvider);

    this.palletListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector6);

    this.incomeStatisticsPresenterProvider =
        IncomeStatisticsPresenter_Factory.create(
            MembersInjectors.<IncomeStatisticsPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector7 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<IncomeStatisticsPresenter>>noOp(),
            incomeStatisticsPresenterProvider);

    this.incomeStatisticsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector7);

    // DepartListPresenter is wired to DepartListActivity through baseActivityMembersInjector8. The
    // numbering continues in declaration order rather than by feature area.
    this.departListPresenterProvider =
        DepartListPresenter_Factory.create(
            MembersInjectors.<DepartListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector8 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<DepartListPresenter>>noOp(),
            departListPresenterProvider);

    this.departListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector8);

    this.callListPresenterProvider =
        CallListPresenter_Factory.create(
            MembersInjectors.<CallListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector9 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<CallListPresenter>>noOp(), callListPresenterProvider);

    this.callListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector9);

    // DepartPresenter is wired identically to the others. No screen receives extra dependencies
    // beyond the RetrofitHelper shared by all.
    this.departPresenterProvider =
        DepartPresenter_Factory.create(
            MembersInjectors.<DepartPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector10 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<DepartPresenter>>noOp(), departPresenterProvider);

    this.departActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector10);

    this.loadingPhotoPresenterProvider =
        LoadingPhotoPresenter_Factory.create(
            MembersInjectors.<LoadingPhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector11 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LoadingPhotoPresenter>>noOp(),
            loadingPhotoPresenterProvider);

    this.loadingPhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector11);

    this.unloadPhotoPresenterProvider =
        UnloadPhotoPresenter_Factory.create(
            MembersInjectors.<UnloadPhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector12 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<UnloadPhotoPresenter>>noOp(),
            unloadPhotoPresenterProvider);

    this.unloadPhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector12);

    this.receiptPhotoPresenterProvider =
        ReceiptPhotoPresenter_Factory.create(
            MembersInjectors.<ReceiptPhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector13 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ReceiptPhotoPresenter>>noOp(),
            receiptPhotoPresenterProvider);

    this.receiptPhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector13);

    // Builds the abnormal-photo presenter chain. The resulting activity injector is stored under
    // the DepartAbnormalPhotoActivity name.
    this.abnormalPhotoPresenterProvider =
        AbnormalPhotoPresenter_Factory.create(
            MembersInjectors.<AbnormalPhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector14 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AbnormalPhotoPresenter>>noOp(),
            abnormalPhotoPresenterProvider);

    this.departAbnormalPhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector14);

    // Builds the arrival-port chain, whose activity injector serves DepartArrivalPortActivity.
    this.arrivalPortPhotoPresenterProvider =
        ArrivalPortPhotoPresenter_Factory.create(
            MembersInjectors.<ArrivalPortPhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector15 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ArrivalPortPhotoPresenter>>noOp(),
            arrivalPortPhotoPresenterProvider);

    this.departArrivalPortActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector15);

    // Builds the suitcase-photo chain, which ends the first pass with
    // baseActivityMembersInjector16.
    this.suitcasePhotoPresenterProvider =
        SuitcasePhotoPresenter_Factory.create(
            MembersInjectors.<SuitcasePhotoPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector16 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SuitcasePhotoPresenter>>noOp(),
            suitcasePhotoPresenterProvider);

    this.departSuitcasePhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector16);
  }

  /**
   * Second pass for the remaining ten screens, SendReceiptActivity through WithdrawRecordActivity.
   * It reads retrofitHelperProvider and so depends on initialize having already run on this
   * instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Uses the retrofitHelperProvider field set in initialize; the helper provider is not rebuilt
    // here.
    this.sendReceiptPresenterProvider =
        SendReceiptPresenter_Factory.create(
            MembersInjectors.<SendReceiptPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector17 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SendReceiptPresenter>>noOp(),
            sendReceiptPresenterProvider);

    this.sendReceiptActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector17);

    this.runningRoutePresenterProvider =
        RunningRoutePresenter_Factory.create(
            MembersInjectors.<RunningRoutePresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector18 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RunningRoutePresenter>>noOp(),
            runningRoutePresenterProvider);

    this.runningRouteActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector18);

    this.runningRouteModifyPresenterProvider =
        RunningRouteModifyPresenter_Factory.create(
            MembersInjectors.<RunningRouteModifyPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector19 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RunningRouteModifyPresenter>>noOp(),
            runningRouteModifyPresenterProvider);

    this.runningRouteModifyActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector19);

    // MainPresenter follows the same single-dependency pattern, so MainActivity shares no
    // presenter with any other screen.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector20 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MainPresenter>>noOp(), mainPresenterProvider);

    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);

    this.findPasswordPresenterProvider =
        FindPasswordPresenter_Factory.create(
            MembersInjectors.<FindPasswordPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector21 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<FindPasswordPresenter>>noOp(),
            findPasswordPresenterProvider);

    this.findPasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector21);

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.<ChangePasswordPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector22 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ChangePasswordPresenter>>noOp(),
            changePasswordPresenterProvider);

    this.changePasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector22);

    // Notice-list chain. Each injection of NoticeListActivity creates a fresh NoticeListPresenter
    // through this unscoped factory.
    this.noticeListPresenterProvider =
        NoticeListPresenter_Factory.create(
            MembersInjectors.<NoticeListPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector23 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<NoticeListPresenter>>noOp(),
            noticeListPresenterProvider);

    this.noticeListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector23);

    this.bankcardPresenterProvider =
        BankcardPresenter_Factory.create(
            MembersInjectors.<BankcardPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector24 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<BankcardPresenter>>noOp(), bankcardPresenterProvider);

    this.bankcardActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector24);

    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            MembersInjectors.<WithdrawPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector25 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WithdrawPresenter>>noOp(), withdrawPresenterProvider);

    this.withdrawActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector25);

    // Last chain. After this assignment, every inject overload except SplashActivity's has a
    // non-null injector behind it.
    this.withdrawRecordPresenterProvider =
        WithdrawRecordPresenter_Factory.create(
            MembersInjectors.<WithdrawRecordPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMembersInjector26 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WithdrawRecordPresenter>>noOp(),
            withdrawRecordPresenterProvider);

    this.withdrawRecordActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector26);
  }

  /**
   * Returns the cached Activity. The first call runs ActivityModule's provider method, and later
   * calls return that same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * SplashActivity has no injector field. The no-op call leaves it untouched, so it receives no
   * presenter from this component.
   */
  @Override
  public void inject(SplashActivity activity) {
    MembersInjectors.<SplashActivity>noOp().injectMembers(activity);
  }

  /**
   * For example, inject(loginActivity) runs baseActivityMembersInjector, which asks
   * loginPresenterProvider for a new LoginPresenter. That in turn calls
   * appComponent.retrofitHelper(), and a null helper surfaces from this call as a
   * NullPointerException.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalActivity activity) {
    personalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalDetailActivity activity) {
    personalDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegionListActivity activity) {
    regionListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderListActivity activity) {
    orderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PalletListActivity activity) {
    palletListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IncomeStatisticsActivity activity) {
    incomeStatisticsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepartListActivity activity) {
    departListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CallListActivity activity) {
    callListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each call builds a fresh DepartPresenter. A DepartActivity that is injected again therefore
   * gets a new presenter, not the earlier one.
   */
  @Override
  public void inject(DepartActivity activity) {
    departActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoadingPhotoActivity activity) {
    loadingPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UnloadPhotoActivity activity) {
    unloadPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReceiptPhotoActivity activity) {
    receiptPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepartAbnormalPhotoActivity activity) {
    departAbnormalPhotoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DepartArrivalPortActivity is given an ArrivalPortPhotoPresenter through this chain, despite
   * the differing names.
   */
  @Override
  public void inject(DepartArrivalPortActivity activity) {
    departArrivalPortActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepartSuitcasePhotoActivity activity) {
    departSuitcasePhotoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SendReceiptActivity's chain comes from the second pass, so this works only because the
   * constructor ran initialize1 after initialize.
   */
  @Override
  public void inject(SendReceiptActivity activity) {
    sendReceiptActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RunningRouteActivity activity) {
    runningRouteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RunningRouteModifyActivity activity) {
    runningRouteModifyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FindPasswordActivity activity) {
    findPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    noticeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankcardActivity activity) {
    bankcardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    withdrawActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WithdrawRecordActivity receives a new WithdrawRecordPresenter on every injection, like every
   * other presenter-backed screen.
   */
  @Override
  public void inject(WithdrawRecordActivity activity) {
    withdrawRecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, with
   * the last value winning, but build fails unless both were given.
   */
  public static final class Builder {
    /**
     * Supplies the Activity binding; it is read once, during initialize.
     */
    private ActivityModule activityModule;

    /**
     * Source of RetrofitHelper; it is copied into the anonymous factory during construction.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks both inputs before construction, so a component is never built half-wired. The caller
     * receives the ActivityComponent interface rather than this class.
     */
    public ActivityComponent build() {
      // Reachable only if activityModule(...) was never called, since that setter already rejects
      // null.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately and names the argument, so a bad module is reported where it was
     * passed rather than later at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Follows the same null rule and returns this for chaining, as in
     * builder().appComponent(app).activityModule(module).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
