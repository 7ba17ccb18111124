/*
 * Dagger component interface for fragment injection. It depends on AppComponent for the
 * RetrofitHelper and on FragmentModule for the host activity. Only IncomeRecordFragment and
 * DepartRecordListFragment have inject methods, so a new fragment type needs its own overload
 * here.
 */
package com.velmemex.driver.di.component;

import android.app.Activity;

import com.velmemex.driver.di.module.FragmentModule;
import com.velmemex.driver.di.scope.FragmentScope;
import com.velmemex.driver.module.money.fragment.IncomeRecordFragment;
import com.velmemex.driver.module.record.fragment.DepartRecordListFragment;

import dagger.Component;

/**
 * Supplies each fragment with its presenter; implemented by the hand-written DaggerFragmentComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(IncomeRecordFragment fragment);

    void inject(DepartRecordListFragment fragment);
}
