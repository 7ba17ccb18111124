/*
 * Base for fragments that have a presenter. onAttach keeps the context and onCreateView inflates
 * the subclass layout. onViewCreated binds views, injects and attaches the presenter, then calls
 * initEventAndData. onDestroyView reverses this by detaching the presenter and unbinding the
 * views, so a presenter lives as long as the fragment's view, not the fragment.
 */
package com.velmemex.driver.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velmemex.driver.app.App;
import com.velmemex.driver.di.component.DaggerFragmentComponent;
import com.velmemex.driver.di.component.FragmentComponent;
import com.velmemex.driver.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * MVP fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Set in onAttach, so openActivity depends on the fragment already being attached.
     */
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * A pager may destroy and re-create the view; each view gets a fresh presenter, and the old one
     * is detached in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, so they exist before initEventAndData runs.
        mUnBinder = ButterKnife.bind(this, view);
        // initInject must fill mPresenter here, otherwise the attachView call below throws a
        // NullPointerException.
        initInject();
        mPresenter.attachView(this);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        mUnBinder.unbind();
    }

    /**
     * Builds a new component on each call; FragmentModule reads the host activity from this
     * fragment only when it is asked for it.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
