/*
 * Income statistics screen that asks the presenter for data once, when it initialises, and fills
 * eight text views from the result. setData writes an order count and a formatted income for each
 * of four periods: week, month, quarter and year. The quarter values come from the bean's season
 * fields. Errors appear as toasts of the message text, and progress calls go to the base class
 * loading indicator.
 */
package com.velmemex.driver.module.money.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.money.IncomeStatisticsBean;
import com.velmemex.driver.module.money.contract.IncomeStatisticsContract;
import com.velmemex.driver.module.money.presenter.IncomeStatisticsPresenter;
import com.velmemex.driver.util.FormatUtil;
import com.velmemex.driver.util.ToastUtil;

public class IncomeStatisticsActivity extends BaseActivity<IncomeStatisticsPresenter> implements IncomeStatisticsContract.View {
    @BindView(R.id.week_order_count)
    TextView weekOrderCount;
    @BindView(R.id.week_order_amount)
    TextView weekOrderAmount;
    @BindView(R.id.month_order_count)
    TextView monthOrderCount;
    @BindView(R.id.month_order_amount)
    TextView monthOrderAmount;
    @BindView(R.id.quarter_order_count)
    TextView quarterOrderCount;
    @BindView(R.id.quarter_order_amount)
    TextView quarterOrderAmount;
    @BindView(R.id.year_order_count)
    TextView yearOrderCount;
    @BindView(R.id.year_order_amount)
    TextView yearOrderAmount;

    @Override
    protected int getLayout() {
        return R.layout.activity_income_statistics;
    }

    @Override
    protected void initEventAndData() {
        // This is the only data request, so the figures are not reloaded while the screen stays
        // open.
        mPresenter.getData();
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void showError(int resId, String data) {
        ToastUtil.showToast(data);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismissLoading();
    }

    @Override
    public void setData(IncomeStatisticsBean data) {
        // Counts go straight into order_count_format, while amounts first pass through
        // FormatUtil.moneyFormat. The bean must not be null, because every line reads its fields.
        weekOrderCount.setText(getString(R.string.order_count_format, data.weekNum));
        monthOrderCount.setText(getString(R.string.order_count_format, data.monthNum));
        quarterOrderCount.setText(getString(R.string.order_count_format, data.seasonNum));
        yearOrderCount.setText(getString(R.string.order_count_format, data.yearNum));
        weekOrderAmount.setText(getString(R.string.order_income_format, FormatUtil.moneyFormat(data.weekAmount)));
        monthOrderAmount.setText(getString(R.string.order_income_format, FormatUtil.moneyFormat(data.monthAmount)));
        quarterOrderAmount.setText(getString(R.string.order_income_format, FormatUtil.moneyFormat(data.seasonAmount)));
        yearOrderAmount.setText(getString(R.string.order_income_format, FormatUtil.moneyFormat(data.yearAmount)));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
