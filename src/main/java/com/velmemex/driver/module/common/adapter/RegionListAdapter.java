/*
 * Shows a list of region items with BaseQuickAdapter, inflating item_region_list for each row and
 * writing the item's name into its title view; the data list goes straight to the base adapter.
 */
package com.velmemex.driver.module.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.RegionItemBean;

import java.util.List;

/**
 * @des 地区选择
 */
public class RegionListAdapter extends BaseQuickAdapter<RegionItemBean, BaseViewHolder> {


    public RegionListAdapter(List<RegionItemBean> data) {
        super(R.layout.item_region_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItemBean item) {
        helper.setText(R.id.title,item.name);
    }
}
