/*
 * Shows a refreshable, pageable list of call entries and lets the user dial a listed number after
 * confirming. The activity acts as the CallListContract view: setData receives the first page,
 * setMoreData receives later pages, and showProgress and dismissProgress drive the swipe-refresh
 * spinner. Pull-to-refresh calls loadData, and scrolling to the end calls loadMoreData. Tapping a
 * call button opens a confirm dialog whose positive action passes RxPermissions and the number to
 * the presenter's checkPermissions. callPhone is the view method that performs the actual dial.
 */
package com.velmemex.driver.module.find.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.velmemex.driver.module.find.adapter.CallListAdapter;
import com.velmemex.driver.module.find.contract.CallListContract;
import com.velmemex.driver.module.find.presenter.CallListPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class CallListActivity extends BaseActivity<CallListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        CallListContract.View {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created with no data in initEventAndData. initListeners and the view callbacks dereference
     * it, so they must not run before it is assigned.
     */
    private CallListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_call_list;
    }

    @Override
    protected void initEventAndData() {
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);
        adapter = new CallListAdapter(null);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);
        // Loads the first page; onRefresh reuses the same call.
        mPresenter.loadData();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position at click time, so it reflects the list
                // after any refresh or load-more.
                final CallItemBean callItemBean = (CallItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.call_btn:
                        // An empty or null number only shows a hint toast, and no dialog opens.
                        if(TextUtils.isEmpty(callItemBean.callPhone)) {
                            ToastUtil.showToast(R.string.mobile_error_hint);
                        } else {
                            showCallConfirmDialog(callItemBean.callPhone);
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        if(adapter.getData().size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            // The adapter is set again after the empty view changes, as setData also does.
            mRecyclerView.setAdapter(adapter);
        } else if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showProgress() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissProgress() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setData(List<CallItemBean> list) {
        if(list.size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_call_list_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            if (list.size() >= 20)
                adapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setMoreData(List<CallItemBean> list) {
        // An empty later page ends paging through loadMoreEnd. A non-empty page is appended and
        // the footer is reset with loadMoreComplete, ready for the next request.
        if(list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreData();
    }

    private void showCallConfirmDialog(final String phone) {
        new MaterialDialog.Builder(this)
                .content(phone)
                .positiveText(R.string.call_mobile)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // RxPermissions is bound to this activity so the permission request can be
                        // made from it.
                        mPresenter.checkPermissions(new RxPermissions(CallListActivity.this), phone);
                    }
                }).show();
    }

    @Override
    public void callPhone(String phone) {
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号码为空!");
        } else {
            // 直接拨打该号码
            try {
                // ACTION_CALL starts the call without the dialer's confirmation step. Any
                // exception, such as a missing call permission or no matching handler, becomes a
                // toast.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(R.string.call_phone_not_available);
                e.printStackTrace();
            }
        }
    }
}
