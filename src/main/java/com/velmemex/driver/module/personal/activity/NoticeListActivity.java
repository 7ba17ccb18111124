/*
 * Shows a paged list of notices with pull-to-refresh, expand and collapse, mark-as-read and
 * delete. initEventAndData sets up the refresh layout and an empty adapter, then asks the
 * presenter to load the first page. The presenter reports back through showProgress and
 * dismissProgress, through setData for the first page and setMoreData for later pages, and through
 * showError on failure. A pull-to-refresh or a successful delete reloads from the first page. Read
 * and expanded state are written straight onto the NoticeItemBean objects held in the adapter's
 * data list.
 */
package com.velmemex.driver.module.personal.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.module.personal.adapter.NoticeListAdapter;
import com.velmemex.driver.module.personal.contract.NoticeListContract;
import com.velmemex.driver.module.personal.presenter.NoticeListPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;

import java.util.List;

public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements SwipeRefreshLayout.OnRefreshListener,
		BaseQuickAdapter.RequestLoadMoreListener, NoticeListContract.View {

	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	/**
	 * Holds the notice rows; its data list is the one that setData replaces and setMoreData
	 * appends to.
	 */
	private NoticeListAdapter adapter;

	@Override
	protected int getLayout() {
		return R.layout.activity_notice_list;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		SwipeRefreshHelper.init(mSwipeRefreshLayout, this);
		// Starts with no data; rows or an empty view arrive later through setData or showError.
		this.adapter = new NoticeListAdapter(null);
		RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);
		adapter.bindToRecyclerView(mRecyclerView);
		// This is the first load, so its result goes to setData and not setMoreData.
		mPresenter.loadData();
	}

	@Override
	protected void initListeners() {
		// control_btn switches a row between the short content view and the full content_all view.
		// Expanding also marks the notice read, while collapsing does not. isExpanded is stored on
		// the bean so the row's state stays with its data.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			final NoticeItemBean noticeItem = (NoticeItemBean)adapter.getItem(position);
			if(null != noticeItem) {
				switch (view.getId()) {
				case R.id.control_btn:
					// The three views are looked up by adapter position in the visible row, and
					// the visibility of content_all decides which way the toggle goes.
					TextView content = (TextView)adapter.getViewByPosition(mRecyclerView, position, R.id.content);
					TextView contentAll = (TextView)adapter.getViewByPosition(mRecyclerView, position, R.id.content_all);
					TextView controlBtn = (TextView)adapter.getViewByPosition(mRecyclerView, position, R.id.control_btn);
					if(contentAll.getVisibility() == View.GONE) {
						contentAll.setVisibility(View.VISIBLE);
						content.setVisibility(View.GONE);
						controlBtn.setText(R.string.collapsed);
						noticeItem.isExpanded = true;
						markNoticeRead(adapter, position);
					} else {
						contentAll.setVisibility(View.GONE);
						content.setVisibility(View.VISIBLE);
						controlBtn.setText(R.string.expanded);
						noticeItem.isExpanded = false;
					}
					break;
				default:
					break;
				}
			}
		});
		// A plain tap on a row only marks it read, without expanding it.
		adapter.setOnItemClickListener((adapter, view, position) -> markNoticeRead(adapter, position));

		// A long press opens a one-item menu whose choice deletes the notice through the presenter
		// by noticeId. Returning true consumes the long press, while false is returned when no
		// item exists at that position.
		adapter.setOnItemLongClickListener((adapter, view, position) -> {
			final NoticeItemBean noticeItem = (NoticeItemBean)adapter.getItem(position);
			if(null != noticeItem) {
				new MaterialDialog.Builder(mContext)
						.title(R.string.control_menu_dialog_title)
						.items(getString(R.string.running_route_menu_delete))
						.itemsCallback((dialog, itemView, which, text) ->
								mPresenter.deleteNotice(noticeItem.noticeId)).show();
				return true;
			}
			return false;
		});
	}

	/**
	 * Does nothing if the item is already read (readStatus 1) or has an empty noticeId. Otherwise
	 * it sends the request and marks the bean read at once, without waiting for setReadSuccess,
	 * then redraws every row.
	 */
	private void markNoticeRead(BaseQuickAdapter adapter, int position) {
		NoticeItemBean noticeItem = (NoticeItemBean)adapter.getItem(position);
		if(null != noticeItem && noticeItem.readStatus != 1) {
			if(!TextUtils.isEmpty(noticeItem.noticeId)) {
				mPresenter.setNoticeRead(noticeItem.noticeId, position);
				noticeItem.readStatus = 1;
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * With an empty list, the error layout becomes the empty view. With rows already shown, only
	 * an in-progress page load is marked failed, so earlier pages stay visible.
	 */
	@Override
	public void showError(int errorCode, String errorMsg) {
		ToastUtil.showToast(errorMsg);
		if(adapter.getData().size() == 0) {
			adapter.getData().clear();
			adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup)mRecyclerView.getParent());
			mRecyclerView.setAdapter(adapter);
		} else {
			if(adapter.isLoading()) {
				adapter.loadMoreFail();
			}
		}
	}

	@Override
	public void showProgress() {
		// The guard avoids re-setting a spinner that is already showing, for example while a
		// pull-to-refresh runs.
		if(!mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void dismissProgress() {
		if(mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * An empty first page shows the no-data layout. Otherwise the rows are replaced, and paging is
	 * switched on only when the page is full: 20 items attaches the load-more listener, while 7
	 * items leaves it off.
	 */
	@Override
	public void setData(List<NoticeItemBean> dataList) {
		if(dataList.size() == 0) {
			adapter.getData().clear();
			adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup)mRecyclerView.getParent());
			mRecyclerView.setAdapter(adapter);
		} else {
			adapter.setNewData(dataList);
			if(dataList.size() >= 20) {
				adapter.setOnLoadMoreListener(this, mRecyclerView);
			}
		}
	}

	/**
	 * A later page appends its rows. Fewer than 20 rows, or none, ends paging. For example, 20
	 * rows followed by 12 rows calls loadMoreEnd after the 12 are added, while exactly 20 rows
	 * calls loadMoreComplete so the next page can be requested.
	 */
	@Override
	public void setMoreData(List<NoticeItemBean> dataList) {
		if(dataList.size() == 0) {
			adapter.loadMoreEnd();
		} else {
			adapter.addData(dataList);
			if(dataList.size() < 20) {
				adapter.loadMoreEnd();
			} else {
				adapter.loadMoreComplete();
			}
		}
	}

	@Override
	public void setReadSuccess(int position) {
	}

	/**
	 * After a delete, the list is reloaded from the first page instead of removing the single row.
	 */
	@Override
	public void deleteSuccess() {
		mPresenter.loadData();
	}

	@Override
	public void onRefresh() {
		mPresenter.loadData();
	}

	@Override
	public void onLoadMoreRequested() {
		mPresenter.loadMoreData();
	}
}
