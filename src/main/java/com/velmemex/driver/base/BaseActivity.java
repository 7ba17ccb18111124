/*
 * Base for screens that have a presenter. It plugs an injected presenter into SimpleActivity's
 * creation sequence and ties attaching and detaching the view to the activity lifecycle. A
 * subclass implements initInject to call its component's inject method, which fills mPresenter.
 */
package com.velmemex.driver.base;

import com.velmemex.driver.app.App;
import com.velmemex.driver.di.component.ActivityComponent;
import com.velmemex.driver.di.component.DaggerActivityComponent;
import com.velmemex.driver.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * MVP activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Builds a new component on each call, combining the app component with this activity as the
     * scoped Activity binding.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Injection must come before attachView, or mPresenter is still null. Because
        // SimpleActivity calls onViewCreated before initEventAndData, the presenter is attached
        // before subclasses load data.
        initInject();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter drops this view while the activity is
        // being torn down.
        mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract void initInject();
}
