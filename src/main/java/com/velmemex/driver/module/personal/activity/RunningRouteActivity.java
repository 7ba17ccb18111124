/*
 * Lists the driver's running routes in a pull-to-refresh RecyclerView with page-by-page loading,
 * and lets the user add, edit or delete a route. Loading and deleting go through the injected
 * RunningRoutePresenter, which calls back into setData, setMoreData, showError, the progress
 * methods and deleteSuccess. initEventAndData must create the adapter before initListeners
 * attaches item listeners to it, and the first page is requested as soon as the list is set up.
 * Tapping a row opens RunningRouteModifyActivity with that route; the toolbar's add action opens
 * it with none.
 */
package com.velmemex.driver.module.personal.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.module.personal.adapter.RunningRouteListAdapter;
import com.velmemex.driver.module.personal.contract.RunningRouteContract;
import com.velmemex.driver.module.personal.presenter.RunningRoutePresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;

import java.util.List;

public class RunningRouteActivity extends BaseActivity<RunningRoutePresenter>
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    RunningRouteContract.View {

  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * One adapter serves the whole screen; every data, error and empty-state change goes through it.
   */
  private RunningRouteListAdapter adapter;

  @Override protected int getLayout() {
    return R.layout.activity_running_route;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    SwipeRefreshHelper.init(mSwipeRefreshLayout, this);

    // Created with null data; the first page arrives later through setData.
    adapter = new RunningRouteListAdapter(null);
    RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);
    mPresenter.loadData();
  }

  @Override protected void initListeners() {
    // A long press opens a popup anchored at the row whose only handled item is delete; returning
    // true marks the long press as consumed so the row's normal click does not also fire.
    adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean is captured as final so the menu callback, which runs later, still knows
        // which route id to delete.
        final RunningRouteItemBean item = (RunningRouteItemBean) adapter.getData().get(position);
        PopupMenu popupMenu = new PopupMenu(RunningRouteActivity.this, view, Gravity.END);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override public boolean onMenuItemClick(MenuItem item1) {
            switch (item1.getItemId()) {
              case R.id.action_delete:
                RunningRouteActivity.this.showDeleteConfirm(item.id);
                break;
              default:
                break;
            }
            return false;
          }
        });
        popupMenu.inflate(R.menu.menu_running_route_modify);
        popupMenu.show();
        return true;
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RunningRouteItemBean bean = (RunningRouteItemBean) adapter.getData().get(position);
        RunningRouteModifyActivity.start(RunningRouteActivity.this, bean);
      }
    });
  }

  /**
   * Nothing is deleted unless the user confirms; cancelling the dialog just closes it.
   */
  private void showDeleteConfirm(final String routeId) {
    new MaterialDialog.Builder(this)
        .content(R.string.running_route_delete_content)
        .positiveText(R.string.ensure)
        .negativeText(R.string.cancel)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            mPresenter.deleteRoute(routeId);
          }
        }).show();
  }

  @Override public void showError(int errorCode, String errorMsg) {
    ToastUtil.showToast(errorMsg);

    // The error layout appears only when nothing is listed. If rows are already shown, they
    // stay and a pending page load is marked as failed.
    if (adapter.getData().size() == 0) {
      adapter.getData().clear();
      // The error layout is attached under the RecyclerView's parent, and the adapter is set again
      // so the layout shows in place of rows.
      adapter.setEmptyView(R.layout.layout_load_error,(ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(adapter);
    } else if (adapter.isLoading()) {
      adapter.loadMoreFail();
    }
  }

  /**
   * Both progress methods check the current state first, so repeated calls leave the spinner as it
   * is; the same spinner serves pull-to-refresh and presenter-driven loads.
   */
  @Override public void showProgress() {
    if (!mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override public void dismissProgress() {
    if (mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * A first page of 20 or more rows is treated as possibly followed by more: 25 rows registers the
   * load-more listener, while 12 rows are shown with no load-more; an empty list clears the rows
   * and shows the no-data layout instead.
   */
  @Override public void setData(List<RunningRouteItemBean> list) {
    if (list.size() == 0) {
      adapter.getData().clear();
      adapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(adapter);
    } else {
      adapter.setNewData(list);
      if (list.size() >= 20) {
        adapter.setOnLoadMoreListener(this, mRecyclerView);
      }
      mRecyclerView.setAdapter(adapter);
    }
  }

  /**
   * Each further page either ends or continues paging: 0 rows, or fewer than 20 such as 7 (which
   * are still appended), call loadMoreEnd, while 20 or more are appended and call loadMoreComplete
   * so reaching the end again asks for another page.
   */
  @Override public void setMoreData(List<RunningRouteItemBean> list) {
    if (list.size() == 0) {
      adapter.loadMoreEnd();
    } else {
      adapter.addData(list);
      if (list.size() < 20) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreComplete();
      }
    }
  }

  /********************************** SwipeRefreshLayout *******************************/

  @Override public void onRefresh() {
    // A pull refresh reloads from the first page through the same presenter call used at startup.
    mPresenter.loadData();
  }

  /********************************** 加载更多 ********************************************/

  @Override public void onLoadMoreRequested() {
    mPresenter.loadMoreData();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_running_route, menu);
    return true;
  }

  /**
   * The add action opens the edit screen with a null route, which that screen treats as adding a
   * new one.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {

    boolean result;

    switch (item.getItemId()) {
      case R.id.action_add:
        RunningRouteModifyActivity.start(RunningRouteActivity.this, null);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  /**
   * Only reports success; the rows shown are not changed by this method.
   */
  @Override public void deleteSuccess() {
    ToastUtil.showToast(R.string.running_route_delete_success);
  }
}
