/*
 * Shows depart records in two swipeable tabs, one for the weekly cycle and one for the quarterly
 * cycle, each backed by a DepartRecordListFragment. initEventAndData sets the tab title resources
 * and the receipt flag, then calls initPagerItems. That method builds an argument bundle for each
 * tab, gives both items to a pager adapter and links the tab strip to the pager. The bound views
 * must already be set when initPagerItems runs, because it calls methods on them.
 */
package com.velmemex.driver.module.record.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.model.annotation.DepartRecordCycle;
import com.velmemex.driver.module.record.fragment.DepartRecordListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DepartRecordListActivity extends SimpleActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mViewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * When true, each tab's arguments also carry a receipt_status value, "0" for the week tab and
     * "1" for the quarter tab; initEventAndData sets it to false.
     */
    private boolean withReceiptStatus = false;
    private int weekTitleRes, quarterTitleRes;


    @Override
    protected int getLayout() {
        return R.layout.activity_depart_record_list;
    }

    @Override
    protected void initEventAndData() {
        withReceiptStatus = false;
        weekTitleRes = R.string.depart_record_week;
        quarterTitleRes = R.string.depart_record_quarter;
        initPagerItems();
    }

    @Override
    protected void initListeners() {

    }

    private void initPagerItems() {
        FragmentPagerItems items = new FragmentPagerItems(this);
        Bundle weekArgs = new Bundle();
        weekArgs.putInt("record_cycle", DepartRecordCycle.WEEK);
        if(withReceiptStatus) {
            weekArgs.putString("receipt_status", "0");
        }
        items.add(FragmentPagerItem.of(getString(weekTitleRes), DepartRecordListFragment.class, weekArgs));

        Bundle quarterArgs = new Bundle();
        quarterArgs.putInt("record_cycle", DepartRecordCycle.QUARTER);
        if(withReceiptStatus) {
            quarterArgs.putString("receipt_status", "1");
        }
        items.add(FragmentPagerItem.of(getString(quarterTitleRes), DepartRecordListFragment.class, quarterArgs));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), items);
        mViewpager.setAdapter(adapter);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        mViewpagerTab.setViewPager(mViewpager);
    }
}
