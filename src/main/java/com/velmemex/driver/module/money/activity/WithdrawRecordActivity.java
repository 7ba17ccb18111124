/*
 * Shows a paged list of withdrawal records under a header with the account balance, the
 * withdrawable amount and a withdraw button. At start-up and on each pull-to-refresh it asks the
 * presenter for user info and for the first page, and the presenter answers through setUserInfo,
 * setData, setMoreData or showError. Load-more is switched on only when a first page has at least
 * 20 rows, and each later page ends paging when it brings fewer than 20. The swipe-refresh spinner
 * also serves as the progress indicator for showProgress and dismissProgress.
 */
package com.velmemex.driver.module.money.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.module.money.adapter.WithdrawRecordAdapter;
import com.velmemex.driver.module.money.contract.WithdrawRecordContract;
import com.velmemex.driver.module.money.presenter.WithdrawRecordPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SpanUtils;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * The activity is its own refresh listener, load-more listener and presenter view, so all the
 * callbacks below run on this one instance.
 */
public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter> implements SwipeRefreshLayout
        .OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, WithdrawRecordContract.View {
    public static final String ARG_TIME_CYCLE = "time_cycle";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Passed to every loadData call; it is set in initEventAndData before the first load and
     * reused unchanged by onRefresh.
     */
    private int timeCycle;

    /**
     * Inflated once and added to the adapter as its header; setUserInfo fills the three text views
     * below from it.
     */
    private ConstraintLayout headerView;
    private TextView accountBalanceText, cashWithdrawalLimitText, withdrawCashButton;
    private WithdrawRecordAdapter adapter;

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initEventAndData() {
        timeCycle = 2;
        // Inflated against the list's parent with attachToRoot false, so it gets fitting layout
        // params without being attached there; the adapter adds it as a header instead.
        headerView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.header_income_record_index,
                (ViewGroup) mRecyclerView.getParent(), false);
        accountBalanceText = (TextView) headerView.findViewById(R.id.account_balance);
        cashWithdrawalLimitText = (TextView) headerView.findViewById(R.id.cash_withdrawal_limit);
        withdrawCashButton = (TextView) headerView.findViewById(R.id.withdraw_cash_btn);
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_dd)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_height))
                .build());
        // Starts with no rows; setData supplies the first page.
        adapter = new WithdrawRecordAdapter(null);
        // Keeps the header shown together with the empty view, so the balance and withdraw button
        // stay visible when the list has no rows.
        adapter.setHeaderAndEmpty(true);
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headerView);
        }
        RecyclerViewHelper.initRecyclerViewV(mContext, mRecyclerView, adapter);
        // Both requests go out together, and their results arrive independently through
        // setUserInfo and setData.
        mPresenter.getUserInfo();
        mPresenter.loadData(timeCycle);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Replaces the list with a first page. A page of 20 or more rows means more may follow, so
     * load-more is enabled; for example, 20 rows turn paging on and 19 leave it off. A null or
     * empty page clears the items and shows the no-data view under the header.
     */
    @Override
    public void setData(List<WithdrawRecordItemBean> data) {
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);
            if (data.size() >= 20) {
                adapter.setOnLoadMoreListener(this, mRecyclerView);
            }
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_no_data_small, (ViewGroup) mRecyclerView.getParent());
        }
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Appends a later page and tells the adapter whether paging goes on. A page of 20 or more rows
     * calls loadMoreComplete, so another load can fire; a shorter, empty or null page calls
     * loadMoreEnd, which stops further requests. For example, pages of 20 and then 7 rows end
     * paging after 27 added items.
     */
    @Override
    public void setMoreData(List<WithdrawRecordItemBean> data) {
        if (data != null && data.size() != 0) {
            adapter.addData(data);
            if (data.size() < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Fills the header from user info. A blank balance or withdraw value is replaced with "0.00"
     * on the bean itself, so the click listener below sees the defaulted value too. Each label is
     * its string resource followed by the currency sign and the amount, with a color applied
     * through SpanUtils.
     */
    @Override
    public void setUserInfo(UserInfoBean data) {
        if (data != null) {
            if (TextUtils.isEmpty(data.balance)) {
                data.balance = "0.00";
            }
            if (TextUtils.isEmpty(data.withdraw)) {
                data.withdraw = "0.00";
            }
            accountBalanceText.setText(new SpanUtils()
                    .append(getString(R.string.account_balance))
                    .append("\u00A5 " + data.balance)
                    .setForegroundColor(Color.rgb(239, 84, 87))
                    .create());
            cashWithdrawalLimitText.setText(new SpanUtils()
                    .append(getString(R.string.cash_withdrawal_limit))
                    .append("\u00A5 " + data.withdraw)
                    .setForegroundColor(Color.rgb(239, 84, 87))
                    .create());
            // The listener is replaced on each call, so a click always uses the latest user info.
            withdrawCashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a bank account on file, the withdrawable amount is parsed, and only a
                    // positive value opens the withdraw screen. For example, "0.00" parses to 0
                    // and shows the zero-amount toast, while text that is not a number is caught
                    // and only its stack trace is printed.
                    if (!TextUtils.isEmpty(data.bankAccount)) {
                        try {
                            double amount = Double.parseDouble(data.withdraw);
                            if (amount > 0) {
                                WithdrawActivity.start(mContext, amount);
                            } else {
                                ToastUtil.showToast(R.string.withdraw_amount_zero);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No bank card bound yet: offer to bind one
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
                                .build().show();
                    }
                }
            });
        }
    }

    /**
     * Toasts the message, then chooses where the failure shows. With no rows yet, the load-error
     * view replaces the list content under the header. Otherwise, if a load-more is running, its
     * footer is switched to the failed state.
     */
    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        if (adapter.getData().size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_load_error_small, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
        } else if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showProgress() {
        // Checks first, so a refresh the user already started by swiping is not set again.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_income_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        int id = item.getItemId();
        // The statistics item opens the income statistics screen; any other item goes to the base
        // handling.
        if (id == R.id.action_statistics) {
            openActivity(IncomeStatisticsActivity.class);
            processed = true;
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    /**
     * Repeats the start-up requests, so the first page comes back through setData and replaces the
     * existing rows.
     */
    @Override
    public void onRefresh() {
        mPresenter.getUserInfo();
        mPresenter.loadData(timeCycle);
    }

    /**
     * Called by the adapter once load-more is enabled; no argument is passed, so which page comes
     * next is up to the presenter, which replies through setMoreData or showError.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreData();
    }
}
