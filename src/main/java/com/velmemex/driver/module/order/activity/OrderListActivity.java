/*
 * Shows the driver's order rows in a swipe-refresh list backed by OrderListPresenter, which
 * reports back through the view methods here. The first load fetches page one sorted by order
 * time. setData turns on paging only for a full page of 20 rows, and setMoreData ends paging on a
 * short page. An accept first asks the presenter to check location permission. If granted, a
 * one-shot Baidu location request supplies the coordinates; if refused, the accept is sent without
 * them. Refuse, accept and depart results all reload the list with the current query and sort.
 */
package com.velmemex.driver.module.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.annotation.OrderSortType;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.order.adapter.OrderListAdapter;
import com.velmemex.driver.module.order.contract.OrderListContract;
import com.velmemex.driver.module.order.presenter.OrderListPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.util.depart.DepartTypeUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 订单列表Activity: the driver's accept records with pull-to-refresh, paged loading and a sort
 * popup; each row can be accepted, refused (or its grab cancelled) and departed.
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.anchor)
    TextView anchor;//popupMenu挂载点
    private OrderListAdapter orderListAdapter;

    // No filter: every accept record of the driver is listed.
    private ApiOrderList orderQuery = new ApiOrderList();

    /**
     * Accept id held between grantedLocationPermission and the location callback, which sends the
     * accept for it.
     */
    private String selectedOrderId;

    /**
     * Created once in initLocation and stopped in onStop and after each location callback.
     */
    public LocationClient mLocationClient = null;
    private boolean awaitingLocation = false;//等待定位信息回调

    @Override
    protected int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        SwipeRefreshHelper.init(mSwipeRefreshLayout, this);

        // The adapter starts with no data; rows arrive through setData once loading returns.
        orderListAdapter = new OrderListAdapter(null);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, orderListAdapter);

        // The location client must exist before any accept, because grantedLocationPermission
        // starts it.
        initLocation();
        // The first load always uses ORDER_TIME. Later reloads reuse whatever sort the presenter
        // reports through getOrderBy.
        mPresenter.loadData(orderQuery, OrderSortType.ORDER_TIME);
    }

    @Override
    protected void initListeners() {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is looked up by position in the adapter's current data, so the
                // position must still be valid when the click arrives.
                OrderItemBean bean = (OrderItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.arrow_layout:
                        // Expansion is stored on the bean itself, and only this row is redrawn to
                        // show the change.
                        bean.isExpanded = !bean.isExpanded;
                        orderListAdapter.notifyItemChanged(position);
                        break;
                    case R.id.taking_btn://接单
                        // Accepting doesn't call the presenter's accept directly. The permission
                        // result comes back through grantedLocationPermission with the same accept
                        // id.
                        mPresenter.checkLocationPermission(new RxPermissions(mContext), bean.acceptId);
                        break;
                    case R.id.refuse_btn:
                        // A grab row's button cancels the grab; a dispatched order is refused
                        // with a reason.
                        if (bean.orderSource == 1) {
                            mPresenter.cancelGrabPallet(bean.acceptId);
                        } else {
                            showRefuseDialog(bean.acceptId);
                        }
                        break;
                    case R.id.depart_btn://发车
                        // The depart type is computed from the row's type and sendType before the
                        // request is made.
                        mPresenter.departPallet(bean.acceptId, DepartTypeUtil.getDepartType(bean.type, bean.sendType));
                        break;
                }
            }
        });
    }

    private void initLocation() {
        // One client and one listener serve every accept. The options request a single
        // high-accuracy position with an address, and the request is started again for each
        // accept.
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//定位结果坐标系
        option.setScanSpan(0);//仅定位一次
        option.setOpenGps(true);//使用gps
        option.SetIgnoreCacheException(false);
        option.setIsNeedAddress(true);//需要地址信息
        mLocationClient.setLocOption(option);
    }

    private void showRefuseDialog(final String acceptId) {
        new MaterialDialog.Builder(this)
                .title(R.string.order_refuse_reason_title)
                .input(getString(R.string.order_refuse_reason_hint), null, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        mPresenter.refusePallet(acceptId, input.toString());
                    }
                })
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .show();
    }

    private void reloadData() {
        // Reuses the current query and the presenter's current sort, so refreshes and result
        // handlers keep the chosen ordering.
        mPresenter.loadData(orderQuery, mPresenter.getOrderBy());
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // With no rows shown, the error layout replaces the list. With rows shown, only a running
        // load-more is marked as failed, and the rows stay.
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
        // The checks avoid setting the refresh state again when the spinner is already in that
        // state.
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
    public void setData(List<OrderItemBean> data) {
        // An empty first page shows the no-data layout instead of an empty list.
        if (data.size() == 0) {
            orderListAdapter.getData().clear();
            orderListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(orderListAdapter);
        } else {
            // setNewData replaces all rows, so rows from earlier pages are dropped on every
            // reload.
            orderListAdapter.setNewData(data);
            // Paging is enabled only when the first page is full (20 rows).
            if (data.size() >= 20)
                orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(orderListAdapter);
        }
    }

    @Override
    public void setMoreData(List<OrderItemBean> data) {
        // An empty page ends paging. A page with fewer than 20 rows is appended and then ends
        // paging, while a full page of 20 keeps it open. For example, a page of 20 rows followed
        // by one of 7 rows shows 27 rows and stops.
        if (data.size() == 0) {
            orderListAdapter.loadMoreEnd();
        } else {
            orderListAdapter.addData(data);
            if (data.size() < 20) {
                orderListAdapter.loadMoreEnd();
            } else {
                orderListAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Also reached with a null message after a grab is cancelled.
     */
    @Override
    public void refuseSuccess(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        // After a refuse or a cancelled grab, the list goes back to page one with the current
        // sort.
        reloadData();
    }

    @Override
    public void acceptSuccess(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        reloadData();
    }

    /**
     * Opens the departed order's detail the way DepartListActivity does; the pallet number is taken
     * from the listed row with the same accept id.
     */
    @Override
    public void departSuccess(String id, int departType) {
        // Stays null if no listed row has this accept id, and that null is put into the bundle as
        // is.
        String palletNo = null;
        for (OrderItemBean bean : orderListAdapter.getData()) {
            // equals is called on the argument, so id must not be null; a row with a null acceptId
            // simply doesn't match.
            if (id.equals(bean.acceptId)) {
                palletNo = bean.palletNo;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DepartActivity.ARGS_DEPART_TYPE, departType);
        bundle.putString(DepartActivity.ARGS_ACCEPT_ID, id);
        bundle.putString(DepartActivity.ARGS_PALLET_NO, palletNo);
        openActivity(DepartActivity.class, bundle);
        reloadData();
    }

    /**
     * Without location permission the accept is still sent, with null coordinates. With permission
     * the accept waits for the location callback.
     */
    @Override
    public void grantedLocationPermission(boolean granted, String orderId) {
        if (granted) {
            // The id and the flag must be set before start, because the location callback reads
            // both to decide whether to send the accept.
            selectedOrderId = orderId;
            awaitingLocation = true;
            startLocation();
        } else {
            mPresenter.acceptPallet(orderId, null, null);
        }
    }

    private void startLocation() {
        // Guards against a start before initLocation has run; initEventAndData creates the client
        // before the first load.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    private void stopLocation() {
        // Stopping only a started client keeps onStop and the location callback from stopping it
        // twice.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here drops any location result still pending, so a waiting accept is sent only
        // after the driver taps accept again.
        stopLocation();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page one with the current query and sort.
        reloadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Results come back through setMoreData, or through showError, which marks the load-more
        // as failed.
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
            PopupMenu popupMenu = new PopupMenu(this, anchor);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Choosing the sort that is already active does nothing.
                    switch (item.getItemId()) {
                        case R.id.action_order_time:
                            if (!OrderSortType.ORDER_TIME.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(orderQuery, OrderSortType.ORDER_TIME);
                            }
                            break;
                        case R.id.action_price:
                            if (!OrderSortType.PRICE.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(orderQuery, OrderSortType.PRICE);
                            }
                            break;
                        case R.id.action_packing_time:
                            if (!OrderSortType.PACKING_TIME.equals(mPresenter.getOrderBy())) {
                                mPresenter.loadData(orderQuery, OrderSortType.PACKING_TIME);
                            }
                            break;
                    }
                    return false;
                }
            });
            popupMenu.inflate(R.menu.menu_order_list_sort);
            popupMenu.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class, so the callback can reach the presenter and the activity's accept state fields.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The client is stopped on every callback, success or failure, so each accept produces
            // one location result.
            stopLocation();
            int errorCode = location.getLocType();
            // These three error types show a toast and send no accept, so the driver has to tap
            // accept again.
            if (errorCode == BDLocation.TypeCriteriaException || errorCode
                    == BDLocation.TypeNetWorkException || errorCode == BDLocation.TypeServerError) {
                ToastUtil.showToast(getString(R.string.order_accept_permission_location_error));
            } else {
                // Only a fix requested by an accept sends a request, once.
                if (awaitingLocation && !TextUtils.isEmpty(selectedOrderId)) {
                    // The coordinates are doubles and are sent to the presenter as decimal strings
                    // through String.valueOf.
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    // The presenter takes longitude (lx) before latitude (ly).
                    mPresenter.acceptPallet(selectedOrderId, String.valueOf(longitude), String.valueOf(latitude));
                    awaitingLocation = false;
                }
            }
        }
    }
}
