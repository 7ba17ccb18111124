/*
 * Lists orders awaiting departure, with pull-to-refresh, paging and a sort menu, and opens the
 * departure screen for the order the driver picks. initEventAndData wires the swipe layout and
 * adapter, then asks the presenter for the first page sorted by order time. The presenter answers
 * through setData, setMoreData, showError and the progress callbacks. A swipe reloads with the
 * presenter's current sort key, and scrolling to the end asks it for the next page. Item taps,
 * custom card taps and the depart button all go through openDepartActivity, which packs the
 * order's keys into a Bundle.
 */
package com.velmemex.driver.module.depart.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.annotation.OrderSortType;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.module.depart.contract.DepartListContract;
import com.velmemex.driver.module.depart.presenter.DepartListPresenter;
import com.velmemex.driver.module.order.adapter.OrderListAdapter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.util.depart.DepartTypeUtil;

import java.util.List;

public class DepartListActivity extends BaseActivity<DepartListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, DepartListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.anchor)
    TextView anchor;//popupMenu挂载点
    /**
     * Created in initEventAndData; initListeners and every view callback dereference it, so they
     * rely on that method having run first.
     */
    private OrderListAdapter orderListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_depart_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);

        // Starts with no rows; setData fills it once the presenter answers.
        orderListAdapter = new OrderListAdapter(null);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, orderListAdapter);

        // The first load always sorts by order time; later refreshes reuse whatever sort the
        // presenter reports through getOrderBy.
        mPresenter.loadData(OrderSortType.ORDER_TIME);
    }

    @Override
    protected void initListeners() {
        // A plain item click and the adapter's custom click lead to the same screen, and the null
        // check skips a row whose bean is missing.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItemBean bean = (OrderItemBean) adapter.getData().get(position);
                if (bean != null) {
                    openDepartActivity(bean);
                }
            }
        });
        orderListAdapter.setOnCustomItemClickListener(new OrderListAdapter.OnCustomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItemBean bean = (OrderItemBean) adapter.getData().get(position);
                if (bean != null) {
                    openDepartActivity(bean);
                }
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItemBean bean = (OrderItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.arrow_layout:
                        // Flipping the flag and notifying only this position redraws that row
                        // expanded or collapsed without rebinding the rest of the list.
                        bean.isExpanded = !bean.isExpanded;
                        orderListAdapter.notifyItemChanged(position);
                        break;
                    case R.id.depart_btn:
                        openDepartActivity(bean);
                        break;
                }

            }
        });
    }

    private void openDepartActivity(OrderItemBean bean) {
        Bundle bundle = new Bundle();
        // The depart type is derived from the order's type and send type, and the receiving screen
        // must read the same three key names used here.
        bundle.putInt("depart_type", DepartTypeUtil.getDepartType(bean.type, bean.sendType));
        bundle.putString("accept_id", bean.acceptId);
        bundle.putString("pallet_no", bean.palletNo);
        openActivity(DepartActivity.class, bundle);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // The error view replaces the list only when nothing has loaded yet; if rows already show,
        // they stay and a pending page load is marked as failed.
        if (orderListAdapter.getData().size() == 0) {
            orderListAdapter.getData().clear();
            orderListAdapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(orderListAdapter);
        } else if (orderListAdapter.isLoading()) {
            orderListAdapter.loadMoreFail();
        }
    }

    @Override
    public void showProgress() {
        // The guard keeps a refresh the user already started by swiping from being set again.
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
    public void setData(List<OrderItemBean> datas) {
        // An empty result clears old rows and shows the no-data layout instead of the list, for
        // example after a sort change that returns nothing.
        if (datas.size() == 0) {
            orderListAdapter.getData().clear();
            orderListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(orderListAdapter);
        } else {
            orderListAdapter.setNewData(datas);
            // Paging is switched on only when the first batch holds at least 20 rows: with 15 rows
            // no load-more listener is set and the list ends there, while with 20 rows scrolling
            // to the bottom calls onLoadMoreRequested.
            if (datas.size() >= 20)
                orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(orderListAdapter);
        }
    }

    @Override
    public void setMoreData(List<OrderItemBean> datas) {
        // An empty page ends paging through loadMoreEnd; otherwise the rows are appended and
        // loadMoreComplete resets the footer so the next scroll can ask again.
        if (datas.size() == 0) {
            orderListAdapter.loadMoreEnd();
        } else {
            orderListAdapter.addData(datas);
            orderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the sort the user last picked instead of falling back to order time.
        mPresenter.loadData(mPresenter.getOrderBy());
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // The popup hangs off the anchor TextView, not off the toolbar item.
            PopupMenu popupMenu = new PopupMenu(this, anchor);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_order_time:
                            // Choosing the sort that is already active does nothing; choosing
                            // price twice reloads only once.
                            if (!OrderSortType.ORDER_TIME.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(OrderSortType.ORDER_TIME);
                            }
                            break;
                        case R.id.action_price:
                            if (!OrderSortType.PRICE.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(OrderSortType.PRICE);
                            }
                            break;
                        case R.id.action_packing_time:
                            if (!OrderSortType.PACKING_TIME.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(OrderSortType.PACKING_TIME);
                            }
                            break;
                    }
                    // Returning false reports the click as not consumed by this listener.
                    return false;
                }
            });
            popupMenu.inflate(R.menu.menu_order_list_sort);
            popupMenu.show();
            return true;
        }
        // Any other menu item goes to the base class.
        return super.onOptionsItemSelected(item);
    }
}
