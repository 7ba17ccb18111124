/*
 * Shows one time period's income records as a paged, pull-to-refresh list topped by a header with
 * the account balance, the withdrawable amount and a withdraw button. The period comes from the
 * fragment arguments. initEventAndData asks the injected presenter for user info and the first
 * page, and the presenter answers through setUserInfo, setData, setMoreData and showError. Pages
 * hold 20 items: a full page turns load-more on and a shorter one ends it. The header button opens
 * withdrawing, or offers to add a bank card when none is on file.
 */
package com.velmemex.driver.module.money.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseFragment;
import com.velmemex.driver.model.bean.money.IncomeRecordItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.module.money.activity.BankcardActivity;
import com.velmemex.driver.module.money.activity.WithdrawActivity;
import com.velmemex.driver.module.money.adapter.IncomeRecordAdapter;
import com.velmemex.driver.module.money.contract.IncomeRecordContract;
import com.velmemex.driver.module.money.presenter.IncomeRecordPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SpanUtils;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;

import java.util.List;

/**
 * 我的收益 - 收益记录
 */

public class IncomeRecordFragment extends BaseFragment<IncomeRecordPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
                   IncomeRecordContract.View {

    /**
     * Bundle key under which newInstance stores the period that onCreate reads back.
     */
    public static final String ARG_TIME_CYCLE = "time_cycle";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Holds the rows; showError and setData check its size to choose between an empty or error
     * view and keeping the current rows.
     */
    private IncomeRecordAdapter adapter;
    /**
     * Period sent with every loadData call, refreshes included.
     */
    private int timeCycle;

    /**
     * Built once in initEventAndData and attached on the first setData; setUserInfo fills its
     * three text views.
     */
    private ConstraintLayout headerView;
    private TextView accountBalanceView;
    private TextView withdrawLimitView;
    private TextView withdrawButton;

    /**
     * Create the fragment through this method: onCreate reads the period from the arguments, and
     * arguments set here are restored when Android recreates the fragment.
     */
    public static IncomeRecordFragment newInstance(int timeCycle) {
        IncomeRecordFragment fragment = new IncomeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TIME_CYCLE, timeCycle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so this line depends on newInstance
        // having been used.
        timeCycle = getArguments().getInt(ARG_TIME_CYCLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_depart_record_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Inflated against the list's parent so its layout params resolve, but not attached;
        // setData adds it to the adapter later.
        headerView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.header_income_record_index, (ViewGroup) mRecyclerView.getParent(), false);
        accountBalanceView = (TextView) headerView.findViewById(R.id.account_balance);
        withdrawLimitView = (TextView) headerView.findViewById(R.id.cash_withdrawal_limit);
        withdrawButton = (TextView) headerView.findViewById(R.id.withdraw_cash_btn);

        // 初始化SwipeRefreshLayout
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);

        // 初始化RecyclerView
        adapter = new IncomeRecordAdapter(null);
        // Keeps the header visible while the empty or error view is showing.
        adapter.setHeaderAndEmpty(true);
        RecyclerViewHelper.initRecyclerViewV(mContext, mRecyclerView, adapter);

        // 获取用户信息
        mPresenter.getUserInfo();
        // 获取收益记录
        mPresenter.loadData(timeCycle);
    }

    @Override
    public void showError(int code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // With no rows, the error view replaces the list. With rows, those rows stay and only a
        // pending load-more is marked failed so the footer can retry it. A failed refresh over
        // existing rows leaves them in place and shows just the toast.
        if (adapter.getData().size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
        } else if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showProgress() {
        // The checks avoid restarting or stopping an indicator that is already in that state.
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
    public void setData(List<IncomeRecordItemBean> dataList) {
        // A null or empty list shows the no-data view under the header instead of rows.
        if (dataList == null || dataList.size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_no_data_small, (ViewGroup) mRecyclerView.getParent());
        } else {
            adapter.setNewData(dataList);
            // 20 is the page size the presenter requests. A full first page means more may exist,
            // so load-more is switched on; for example, 20 rows turn it on and 7 do not.
            if (dataList.size() >= 20) {
                adapter.setOnLoadMoreListener(this, mRecyclerView);
            }
        }
        // setData runs on every refresh, so this adds the header only the first time.
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headerView);
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setMoreData(List<IncomeRecordItemBean> dataList) {
        // Example with 45 records: page 2 returns 20 and stays open via loadMoreComplete. Page 3
        // returns 5, which is under 20, so loadMoreEnd stops further requests. An empty page also
        // ends loading.
        if (dataList != null && dataList.size() != 0) {
            adapter.addData(dataList);
            if (dataList.size() < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads both the header and the list. loadData restarts at page 1, and whichever reply
        // finishes first hides the spinner.
        mPresenter.getUserInfo();
        mPresenter.loadData(timeCycle);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter advances its own page counter and reuses the period from the last
        // loadData.
        mPresenter.loadMoreData();
    }

    @Override
    public void setUserInfo(final UserInfoBean userInfo) {
        // A null bean leaves the header and the button as they were.
        if (userInfo != null) {
            // Empty amounts are replaced with "0.00" on the bean itself. The click handler below
            // then parses a number instead of throwing on an empty string.
            if (TextUtils.isEmpty(userInfo.balance)) {
                userInfo.balance = "0.00";
            }
            if (TextUtils.isEmpty(userInfo.withdraw)) {
                userInfo.withdraw = "0.00";
            }
            accountBalanceView.setText(new SpanUtils()
                    .append(getString(R.string.account_balance))
                    .append("¥ " + userInfo.balance).setForegroundColor(Color.rgb(239, 84, 87)).create());
            withdrawLimitView.setText(new SpanUtils()
                    .append(getString(R.string.cash_withdrawal_limit))
                    .append("¥ " + userInfo.withdraw).setForegroundColor(Color.rgb(239, 84, 87)).create());
            // Set again on every call, so the button always uses the latest user info.
            withdrawButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no bank account on file, a dialog offers to open the add-card screen
                    // instead of withdrawing.
                    if (!TextUtils.isEmpty(userInfo.bankAccount)) {
                        try {
                            // "120.50" parses to 120.5 and opens the withdraw screen with that
                            // amount. "0.00" gives 0 and shows the zero-amount toast. A
                            // non-numeric value is only logged, and the tap shows nothing.
                            double withdraw = Double.parseDouble(userInfo.withdraw);
                            if (withdraw > 0) {
                                WithdrawActivity.start(mContext, withdraw);
                            } else {
                                ToastUtil.showToast(R.string.withdraw_amount_zero);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.bank_dialog_title)
                                .content(R.string.bank_dialog_content)
                                .positiveText(R.string.bank_dialog_positive)
                                .negativeText(R.string.bank_dialog_negative)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        BankcardActivity.start(mContext);
                                    }
                                })
                                .build()
                                .show();
                    }
                }
            });
        }
    }
}
