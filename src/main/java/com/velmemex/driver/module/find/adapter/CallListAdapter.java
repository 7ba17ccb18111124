/*
 * Binds each call-record bean to one row of a single layout, filling its text views and
 * registering the dial button as a clickable child so taps reach the host's child-click listener.
 */
package com.velmemex.driver.module.find.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.find.CallItemBean;

import java.util.List;

public class CallListAdapter extends BaseQuickAdapter<CallItemBean, BaseViewHolder> {
    public CallListAdapter(List<CallItemBean> data) {
        super(R.layout.item_call_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallItemBean item) {
        // An empty remark shows 无 (none) instead of a blank, and info joins commodity, weight in
        // tons, truck type and truck length with slashes.
        helper.addOnClickListener(R.id.call_btn)
                .setText(R.id.remark, mContext.getString(R.string.remark_format, TextUtils.isEmpty(item.remark) ? "无" : item.remark))
                .setText(R.id.info, item.commodityName + "/" + item.totalWeight + "吨/" + item.truckTypeName + "/" + item.truckLengthName)
                .setText(R.id.origin, item.addr)
                .setText(R.id.destination, item.desAddr)
                .setText(R.id.time_display, mContext.getString(R.string.call_time_format, item.telTimeStr));
    }
}
