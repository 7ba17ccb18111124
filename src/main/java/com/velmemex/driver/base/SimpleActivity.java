/*
 * Base activity that fixes the creation order: window flags, layout, view binding, toolbar, the
 * onViewCreated hook, data loading, then listeners. It also offers navigation helpers, a loading
 * dialog created on first use, and a disposable container created on first use and disposed on
 * destroy.
 */
package com.velmemex.driver.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velmemex.driver.R;
import com.velmemex.driver.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 无MVP的activity基类
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /**
     * Optional: splash, guide and login layouts have no toolbar.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * The same object as this, kept as an Activity field for subclasses.
     */
    protected Activity mContext;
    /**
     * Null when the layout has no toolbar.
     */
    protected ActionBar mActionBarHelper;
    private Unbinder mUnBinder;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created on the first addSubscribe; it stays null for activities that never subscribe, which
     * onDestroy checks for.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags come before setContentView, because some window features must be requested
        // before content is set.
        initWindowFlags();
        setContentView(getLayout());
        // Binding right after setContentView means mToolbar and the other bound views exist for
        // every step below.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initToolbar(savedInstanceState);
        // BaseActivity overrides this hook to inject and attach its presenter, so the presenter is
        // ready before initEventAndData.
        onViewCreated();
        initEventAndData();
        initListeners();
    }

    protected void initWindowFlags() {
    }

    /**
     * The theme has no action bar, so a toolbar in the layout becomes the action bar, with Up
     * enabled.
     */
    protected void initToolbar(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mActionBarHelper = getSupportActionBar();
            // getSupportActionBar returns the toolbar that was just set, so it is not null here.
            mActionBarHelper.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs after the views are bound and before initEventAndData.
     */
    protected void onViewCreated() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow finishes this activity rather than navigating to a declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showLoading() {
        // Lazy creation plus the isShowing check mean repeated calls show one dialog, not a stack
        // of them.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps a showing dialog from outliving its window.
        dismissLoading();
        if (mCompositeDisposable != null) {
            // dispose, unlike clear, leaves the container unusable: any later add disposes the new
            // subscription at once.
            mCompositeDisposable.dispose();
        }
        // Releases the bound view references.
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void initListeners();
}
