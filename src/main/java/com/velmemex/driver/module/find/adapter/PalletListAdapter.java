/*
 * Renders pallet rows in two layouts, one for each PalletType value, so a single list can mix
 * call-style and grab-style rows. convert branches on the row's view type and fills only the
 * fields that layout holds. It registers that layout's own action button as a clickable child, so
 * taps go to the host's child-click listener.
 */
package com.velmemex.driver.module.find.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.annotation.PalletType;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.util.TimeUtils;

import java.util.List;

public class PalletListAdapter extends BaseMultiItemQuickAdapter<PalletItemBean, BaseViewHolder> {
    public PalletListAdapter(List<PalletItemBean> data) {
        super(data);
        // Each PalletType constant is mapped to its own layout, and BaseMultiItemQuickAdapter
        // picks the layout from each bean's item type, so every bean must carry one of these two
        // types.
        addItemType(PalletType.GRAB, R.layout.item_pallet_list_grab);
        addItemType(PalletType.CALL, R.layout.item_pallet_list_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, PalletItemBean item) {
        switch (helper.getItemViewType()) {
            case PalletType.CALL:
                // Call rows show an empty truck type or truck length as 不限 (unlimited), so the
                // slash-joined info line keeps all four parts.
                helper.addOnClickListener(R.id.call_btn)
                        .setText(R.id.remark, mContext.getString(R.string.remark_format, item.remark))
                        .setText(R.id.info, item.commodityName + "/" + item.totalWeight + "吨/"
                                + (TextUtils.isEmpty(item.truckTypeName) ? "不限" : item.truckTypeName) + "/"
                                + (TextUtils.isEmpty(item.truckLengthName) ? "不限" : item.truckLengthName))
                        .setText(R.id.origin, item.addr)
                        .setText(R.id.destination, item.desAddr)
                        .setText(R.id.time_display, item.createDateStr);
                break;
            case PalletType.GRAB:
                // Grab rows add unit price, the loading time formatted by TimeUtils.getTime from
                // loadDate, and surplusNum as the remaining count; an empty remark becomes 无.
                helper.addOnClickListener(R.id.taking_btn)
                        .setText(R.id.goods_name, mContext.getString(R.string.goods_name_format, item.commodityName))
                        .setText(R.id.time_display, item.createDateStr)
                        .setText(R.id.origin, item.addr)
                        .setText(R.id.destination, item.desAddr)
                        .setText(R.id.total_weight, mContext.getString(R.string.total_weight_format, item.totalWeight))
                        .setText(R.id.unit_price, mContext.getString(R.string.unit_price_format, item.unitprice))
                        .setText(R.id.loading_time, mContext.getString(R.string.loading_time_format, TimeUtils.getTime(item.loadDate)))
                        .setText(R.id.remark, mContext.getString(R.string.remark_format, TextUtils.isEmpty(item.remark) ? "无" : item.remark))
                        .setText(R.id.left_count, mContext.getString(R.string.left_count_format, item.surplusNum));
                break;
        }
    }
}
