/*
 * Shows one filtered list of depart records with pull-to-refresh and paging, driven by
 * DepartRecordListPresenter. The filter values come from the fragment arguments in onCreate and go
 * to the presenter on the first load and on every swipe refresh. The presenter answers through
 * setData for page one and setMoreData for later pages, and showError chooses between an error
 * layout and a failed footer. Row taps open DepartActivity, the arrow expands or collapses a row
 * in place, and the delivery button opens SendReceiptActivity.
 */
package com.velmemex.driver.module.record.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseFragment;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.record.activity.SendReceiptActivity;
import com.velmemex.driver.module.record.adapter.DepartRecordListAdapter;
import com.velmemex.driver.module.record.contract.DepartRecordListContract;
import com.velmemex.driver.module.record.presenter.DepartRecordListPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.util.depart.DepartTypeUtil;

import java.util.List;

public class DepartRecordListFragment extends BaseFragment<DepartRecordListPresenter> implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, DepartRecordListContract.View {

    /**
     * Argument keys read in onCreate: callers put the cycle in as an int and the receipt status as
     * a string.
     */
    public static final String ARG_RECORD_CYCLE = "record_cycle";
    public static final String ARG_RECORD_RECEIPT = "receipt_status";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Created in initEventAndData, and every presenter callback below reads or fills it, so those
     * callbacks depend on initEventAndData having run first.
     */
    private DepartRecordListAdapter adapter;
    private int recordCycle;
    private String receiptStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, recordCycle stays 0 and receiptStatus stays null, and those defaults
        // are sent to the presenter unchanged.
        if (getArguments() != null) {
            recordCycle = getArguments().getInt(ARG_RECORD_CYCLE);
            receiptStatus = getArguments().getString(ARG_RECORD_RECEIPT);
        }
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
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);

        // Starts with no rows; setData or the empty and error layouts fill it later.
        adapter = new DepartRecordListAdapter(null);

        RecyclerViewHelper.initRecyclerViewV(mContext, mRecyclerView, adapter);

        // load data from network
        mPresenter.loadData(receiptStatus, recordCycle);

        // The arrow flips the row's expanded flag and redraws only that position. The delivery
        // button copies the row's order number and express details into the Bundle, so these keys
        // decide what the opened screen receives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DepartRecordItemBean bean = (DepartRecordItemBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.arrow_layout:
                        bean.isExpanded = !bean.isExpanded;
                        DepartRecordListFragment.this.adapter.notifyItemChanged(position);
                        break;
                    case R.id.delivery_btn:
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", bean.orderNo);
                        bundle.putString("receipt_address", bean.receiptAddress);
                        bundle.putString("receipt_name", bean.expressName);
                        bundle.putString("receipt_image", bean.expressImg);
                        bundle.putString("receipt_no", bean.expressNo);
                        openActivity(SendReceiptActivity.class, bundle);
                        break;
                }
            }
        });

        // A normal row tap and the adapter's custom item click both lead to the same detail
        // screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDepartDetail(adapter, position);
            }
        });

        adapter.setOnCustomItemClickListener(new DepartRecordListAdapter.OnCustomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDepartDetail(adapter, position);
            }
        });
    }

    // 打开发车记录详情页面
    private void openDepartDetail(BaseQuickAdapter adapter, int position) {
        DepartRecordItemBean bean = (DepartRecordItemBean) adapter.getData().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            // The detail screen's mode is derived from the record's type and sendType together,
            // and is_record is always true when the screen is opened from this list.
            bundle.putInt("depart_type", DepartTypeUtil.getDepartType(bean.type, bean.sendType));
            bundle.putString("accept_id", bean.acceptId);
            bundle.putString("pallet_no", bean.palletNo);
            bundle.putBoolean("is_record", true);
            openActivity(DepartActivity.class, bundle);
        }
    }

    @Override
    public void showError(int code, String msg) {
        ToastUtil.showToast(msg);
        // The error layout is shown only when nothing is loaded yet; a failed refresh or page load
        // keeps the current rows, and a failed page load is marked on the footer.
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
        // A swipe gesture already turns the spinner on before onRefresh runs, so this only
        // switches it on for loads the user did not pull, such as the first one.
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
    public void setData(List<DepartRecordItemBean> list) {
        // An empty first page, including one returned by a refresh, drops any rows still shown and
        // swaps in the no-data layout.
        if (list.size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            // The 20 matches the page size the presenter requests. A full first page of 20 rows
            // attaches paging, while a page of 15 rows means no second page is ever asked for.
            if (list.size() >= 20) {
                adapter.setOnLoadMoreListener(this, mRecyclerView);
            }
        }
    }

    @Override
    public void setMoreData(List<DepartRecordItemBean> list) {
        // An empty page ends paging and shows the end footer. Any other page is appended and
        // paging stays open, so a short last page is followed by one more request, which comes
        // back empty and ends paging.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the filter from the arguments, and loadData resets the presenter to page 1.
        mPresenter.loadData(receiptStatus, recordCycle);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the list nears its end, and the presenter picks the next
        // page using the filter from the last loadData.
        mPresenter.loadMoreData();
    }
}
