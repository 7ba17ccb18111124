/*
 * Income record screen that shows a tab strip over a ViewPager, with an options menu.
 * initEventAndData builds the pager once with a single tab. That tab's IncomeRecordFragment gets
 * the YEAR cycle through its arguments bundle, and the tab strip is then attached to the pager.
 * The statistics menu action opens IncomeStatisticsActivity, and any other item goes to the
 * default handling.
 */
package com.velmemex.driver.module.money.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.model.annotation.IncomeCycle;
import com.velmemex.driver.module.money.fragment.IncomeRecordFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 收入记录页面
 */
public class IncomeRecordActivity extends SimpleActivity {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mViewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    @Override
    protected int getLayout() {
        return R.layout.activity_income_record;
    }

    @Override
    protected void initEventAndData() {
        setupViewPager();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Order matters here: the adapter is set on the ViewPager before setViewPager, because the tab
     * strip builds its tabs from the pager's adapter.
     */
    private void setupViewPager() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        Bundle bundle = new Bundle();
        // The cycle travels as a fragment argument under ARG_TIME_CYCLE, so the pager item can
        // recreate the page with it.
        bundle.putInt(IncomeRecordFragment.ARG_TIME_CYCLE, IncomeCycle.YEAR);
        pages.add(FragmentPagerItem.of(getString(R.string.record_year), IncomeRecordFragment.class, bundle));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        mViewpagerTab.setViewPager(mViewpager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_income_record, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;

        // Only the statistics item is handled here and reported with true. Every other id is
        // passed to the superclass, whose return value is used.
        if (item.getItemId() == R.id.action_statistics) {
            ret = true;
            openActivity(IncomeStatisticsActivity.class);
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }
}
