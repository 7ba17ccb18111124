/*
 * Binds each income record to a list row with its order number, goods name, total, dates, amounts,
 * remark and an order type label. Money values are formatted through the order_item_money_format
 * string. A blank total shows the formatted "0.00", while a blank prepay or pay amount sets that
 * text to null and leaves the field empty. DepartTypeUtil turns the record's type and sendType
 * into a code that selects the type label.
 */
package com.velmemex.driver.module.money.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.money.IncomeRecordItemBean;
import com.velmemex.driver.util.depart.DepartTypeUtil;

import java.util.List;

public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecordItemBean, BaseViewHolder> {
    public IncomeRecordAdapter(List<IncomeRecordItemBean> data) {
        // Uses item_income_record as the row layout; the data may start null and be supplied later
        // through the base adapter.
        super(R.layout.item_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRecordItemBean item) {
        helper
                .setText(R.id.order_code, item.orderNo)
                .setText(R.id.goods_name, item.commodityName)
                .setText(R.id.total_money, TextUtils.isEmpty(item.totalOut) ? mContext.getString(R.string
                                .order_item_money_format, "0.00") :
                        mContext.getString(R.string.order_item_money_format, item.totalOut))
                .setText(R.id.departure_time, item.sendTime)
                .setText(R.id.pre_pay_time, item.prepayDate)
                .setText(R.id.pay_time, item.payDate)
                .setText(R.id.pre_fee, TextUtils.isEmpty(item.prepayAmount) ? null : mContext.getString(R.string
                        .order_item_money_format, item.prepayAmount))
                .setText(R.id.pay_fee, !TextUtils.isEmpty(item.payAmount) ? mContext.getString(R.string
                        .order_item_money_format, item.payAmount) : null)
                .setText(R.id.order_remark, item.remark);
        // Only codes 0, 1 and 2 set a label; any other code leaves order_type untouched for this
        // row.
        switch (DepartTypeUtil.getDepartType(item.type, item.sendType)) {
            case 0:
                helper.setText(R.id.order_type, R.string.order_item_type_land_transportation);
                break;
            case 1:
                helper.setText(R.id.order_type, R.string.order_item_type_domestic_trade_port_shipment);
                break;
            case 2:
                helper.setText(R.id.order_type, R.string.order_item_type_domestic_trade_port_destination);
                break;
        }
    }
}
