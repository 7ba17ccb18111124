/*
 * Lets the user pick a region one level at a time and returns the choice to the calling activity.
 * A caller opens it with start, giving a target depth and a starting area code. initEventAndData
 * asks the presenter for that area's children, and the presenter hands them back through setData,
 * which adds a header row before filling the adapter. Tapping a row either loads that row's
 * children or, once the row's level matches the requested depth, ends through finishWithResult.
 * The click handler writes level, selectedRegion and currentAreaId, and setData, onRefresh and
 * finishWithResult read them.
 */
package com.velmemex.driver.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.module.common.adapter.RegionListAdapter;
import com.velmemex.driver.module.common.contract.RegionListContract;
import com.velmemex.driver.module.common.presenter.RegionListPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Description: 区域列表
 */
public class RegionListActivity extends BaseActivity<RegionListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, RegionListContract.View {

    /**
     * 省级
     */
    public static final int DEPTH_PROVINCE = 1;
    /**
     * 市级
     */
    public static final int DEPTH_CITY = 2;
    /**
     * 县级
     */
    public static final int DEPTH_DISTRICT = 3;

    /**
     * Keys of the result extras written by finishWithResult; the input extras use the separate
     * literal keys "DEPTH" and "AREA_CODE" set in start.
     */
    public static final String AREA_NAME = "area_name";
    public static final String AREA_FULL_NAME = "area_full_name";
    public static final String AREA_CODE = "area_code";
    /**
     * Read in initEventAndData with a default of true, so callers that open the screen through
     * start always get the "全国" row.
     */
    public static final String ARGS_SHOW_NATIONWIDE = "show_nationwide";
    /**
     * Level of the last tapped region; 0 means nothing has been tapped and the top list is
     * showing, which setData uses to pick the header row and the empty-list handling.
     */
    private int level = 0;
    /**
     * Level at which a tap ends the picker; 0 or less means keep drilling down until a region has
     * no children.
     */
    private int depth;
    private String areaCode;

    private boolean showNationwide = true;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RegionListAdapter adapter;
    /**
     * Id of the last tapped region, reused by pull-to-refresh; it starts at areaCode.
     */
    private String currentAreaId;
    /**
     * Last tapped real region; while null, finishWithResult returns the nationwide result with a
     * null code.
     */
    private RegionItemBean selectedRegion;

    /**
     * 启动区域列表页面
     *
     * @param depth    展示的级别
     * @param areaCode 区域ID
     */
    public static void start(Activity activity, int depth, String areaCode, int requestCode) {
        // The extras are read back in initEventAndData under these same literal keys.
        Intent intent = new Intent(activity, RegionListActivity.class);
        intent.putExtra("DEPTH", depth);
        intent.putExtra("AREA_CODE", areaCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_region_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        areaCode = getIntent().getStringExtra("AREA_CODE");
        // Before any tap, pull-to-refresh reloads the starting area.
        currentAreaId = areaCode;
        showNationwide = getIntent().getBooleanExtra(ARGS_SHOW_NATIONWIDE, true);
        SwipeRefreshHelper.init(swipeRefreshLayout, this);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.color_dd)
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_height))
                        .build());

        // Created with no rows; setData supplies them once the presenter answers.
        adapter = new RegionListAdapter(null);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);
        mPresenter.loadData(areaCode);
        // Missing "DEPTH" gives 0, which means no depth limit in the click handler.
        depth = getIntent().getIntExtra("DEPTH", 0);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Row 0 is the header: "全国" at the top level or "不限" deeper down. Tapping it
                // returns selectedRegion, which is null at the top level (nationwide) or the
                // parent region whose children are shown.
                if (showNationwide) {
                    if (position == 0) {
                        if (selectedRegion == null) {
                            finishWithResult();
                        } else {
                            finishWithResult();
                        }
                    } else {
                        // A real row becomes the selection; with depth 2, tapping a level-1
                        // province loads its cities because 2 != 1, while tapping a level-2 city
                        // finishes at once.
                        RegionItemBean bean = (RegionItemBean) adapter.getData().get(position);
                        selectedRegion = bean;
                        level = bean.level;
                        currentAreaId = bean.id;
                        if (depth <= 0 || depth != level) {
                            mPresenter.loadData(bean.id);
                        } else {
                            finishWithResult();
                        }
                    }
                } else {
                    // Without the nationwide row, a row with a null id ends the picker with the
                    // current selection; the header bean setData adds has only its name assigned.
                    RegionItemBean bean = (RegionItemBean) adapter.getData().get(position);
                    if (bean.id == null) {
                        finishWithResult();
                    } else {
                        selectedRegion = bean;
                        level = bean.level;
                        currentAreaId = bean.id;
                        if (depth <= 0 || depth != level) {
                            mPresenter.loadData(bean.id);
                        } else {
                            finishWithResult();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void setData(List<RegionItemBean> list) {
        // An empty list at the top level shows the no-data view; deeper down, the tapped region
        // has no children, so it is returned itself. For example, with depth 0, tapping a district
        // with no sub-regions ends with that district.
        if (list.size() == 0) {
            if (level == 0) {
                adapter.getData().clear();
                adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
                // Setting the adapter again makes the RecyclerView pick up the cleared data and
                // the new empty view.
                mRecyclerView.setAdapter(adapter);
            } else {
                finishWithResult();
            }
        } else {
            // The header row carries only a name. At the top level it is added only when
            // showNationwide is set; below the top level "不限" is always added and returns the
            // parent region.
            RegionItemBean bean = new RegionItemBean();
            if (level == 0) {
                if (showNationwide) {
                    bean.name = "全国";
                    list.add(0, bean);
                }
            } else {
                bean.name = "不限";
                // add(0, …) changes the list passed in, so that list holds the header row too.
                list.add(0, bean);

            }
            adapter.setNewData(list);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Error code 0 with no rows on screen shows the load-error view; if rows are already
        // showing, a failed drill-down ends with the current selection. Any other code only shows
        // a toast.
        if (errorCode == 0) {
            if (adapter.getData().size() == 0) {
                adapter.getData().clear();
                adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
                mRecyclerView.setAdapter(adapter);
            } else {
                finishWithResult();
            }
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void showProgress() {
        // Only changes the indicator when its state differs, so a pull that already shows the
        // spinner is left as is.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the children of the last tapped region, or of the starting area before any tap.
        mPresenter.loadData(currentAreaId);
    }

    /**
     * Puts the selection's full address, name and id into the result extras, or "全国" twice and a
     * null code when nothing was selected, then returns RESULT_OK and closes.
     */
    private void finishWithResult() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (selectedRegion != null) {
            bundle.putString(AREA_FULL_NAME, selectedRegion.fullAddress);
            bundle.putString(AREA_NAME, selectedRegion.name);
            bundle.putString(AREA_CODE, selectedRegion.id);
        } else {
            bundle.putString(AREA_FULL_NAME, "全国");
            bundle.putString(AREA_NAME, "全国");
            bundle.putString(AREA_CODE, null);
        }
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
