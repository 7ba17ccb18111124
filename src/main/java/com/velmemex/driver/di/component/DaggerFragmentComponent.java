/*
 * Builds the fragment-level object graph. The builder requires both a FragmentModule and an
 * AppComponent, initialize wires every provider once, and each inject call runs the prebuilt
 * members injector for that fragment type. The host Activity is cached by a ScopedProvider on
 * first request. The presenter providers are not wrapped in ScopedProvider, so this component
 * keeps no presenter instance of its own.
 */
package com.velmemex.driver.di.component;

import android.app.Activity;

import com.velmemex.driver.base.BaseFragment;
import com.velmemex.driver.base.BaseFragment_MembersInjector;
import com.velmemex.driver.di.module.FragmentModule;
import com.velmemex.driver.di.module.FragmentModule_ProvideActivityFactory;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.module.money.fragment.IncomeRecordFragment;
import com.velmemex.driver.module.money.presenter.IncomeRecordPresenter;
import com.velmemex.driver.module.money.presenter.IncomeRecordPresenter_Factory;
import com.velmemex.driver.module.record.fragment.DepartRecordListFragment;
import com.velmemex.driver.module.record.presenter.DepartRecordListPresenter;
import com.velmemex.driver.module.record.presenter.DepartRecordListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component that supplies each fragment with its presenter, wired like DaggerActivityComponent:
 * a presenter provider on the shared RetrofitHelper provider, a BaseFragment members injector fed
 * by it, and a fragment injector that only delegates to the BaseFragment one.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Fills the inherited presenter field for IncomeRecordFragment.
   */
  private MembersInjector<BaseFragment<IncomeRecordPresenter>> baseFragmentMembersInjector;

  private MembersInjector<IncomeRecordFragment> incomeRecordFragmentMembersInjector;

  /**
   * The second BaseFragment injector, typed for DepartRecordListPresenter; the suffix 1 only tells
   * it apart from the first.
   */
  private MembersInjector<BaseFragment<DepartRecordListPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<DepartRecordListFragment> departRecordListFragmentMembersInjector;

  /**
   * Scoped, so the first getActivity call fixes the Activity for this component's lifetime.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reads through to AppComponent on every get.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<IncomeRecordPresenter> incomeRecordPresenterProvider;

  private Provider<DepartRecordListPresenter> departRecordListPresenterProvider;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The host Activity is read on the first get, not here. Building the component before the
    // fragment is attached therefore does not fail at this point, but a get while the fragment is
    // detached throws a NullPointerException from the factory.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Not scoped here: whether fragments share one RetrofitHelper is decided by AppComponent.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Captured at build time; build rejects a null appComponent, so it is always set here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Asked on every get; which instance comes back depends on the AppComponent.
            RetrofitHelper retrofitHelper = appComponent.retrofitHelper();
            // A null from the app component fails right here, rather than later inside a
            // presenter.
            if (retrofitHelper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return retrofitHelper;
          }
        };

    // Presenter provider first, then the injector that receives it, as in DaggerActivityComponent.
    this.incomeRecordPresenterProvider =
        IncomeRecordPresenter_Factory.create(
            MembersInjectors.<IncomeRecordPresenter>noOp(), retrofitHelperProvider);

    // The supertype injector is a no-op, because the support Fragment class above BaseFragment has
    // no injected fields.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<IncomeRecordPresenter>>noOp(),
            incomeRecordPresenterProvider);

    // delegatingTo hands the fragment to the BaseFragment injector, so only the inherited
    // presenter field is filled.
    this.incomeRecordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    // The same pattern for DepartRecordListFragment, sharing retrofitHelperProvider.
    this.departRecordListPresenterProvider =
        DepartRecordListPresenter_Factory.create(
            MembersInjectors.<DepartRecordListPresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<DepartRecordListPresenter>>noOp(),
            departRecordListPresenterProvider);

    this.departRecordListFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
  }

  @Override
  public Activity getActivity() {
    // Because the provider is scoped, repeated calls return the same Activity.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(IncomeRecordFragment fragment) {
    incomeRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DepartRecordListFragment fragment) {
    departRecordListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked at build time, so a missing one fails here instead of at the
     * first injection.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument is refused at once rather than stored.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
