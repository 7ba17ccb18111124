package com.velmemex.driver.module.money.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.util.TimeUtils;

import java.util.List;

/**
 * Binds each withdrawal record to a row showing its formatted event time, amount, commission and a
 * two-state status label.
 */
public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordItemBean, BaseViewHolder> {
    public WithdrawRecordAdapter(List<WithdrawRecordItemBean> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordItemBean item) {
        helper
                .setText(R.id.withdraw_date, TimeUtils.getTime(item.eventTime))
                .setText(R.id.withdraw_amount, item.amount)
                .setText(R.id.commission, item.commission);
        // Status 0 shows the first label; every other value, not only 1, shows the second.
        helper
                .setText(R.id.status, item.status == 0 ? "申请中" : "已完成");
    }
}
