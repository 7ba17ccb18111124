/*
 * Binds each address bean into a row of the land address layout, showing its title and address;
 * the departure record list adapter creates it for view type 0 rows.
 */
package com.velmemex.driver.module.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

import java.util.List;

public class DepartRecordLandAddressAdapter extends BaseQuickAdapter<OrderItemAddressBean, BaseViewHolder> {

    public DepartRecordLandAddressAdapter(List<OrderItemAddressBean> data) {
        super(R.layout.item_depart_record_land_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemAddressBean item) {
        // The title is not derived here: the record list adapter writes it onto each bean before
        // handing over the list.
        helper.setText(R.id.address_title, item.title);
        helper.setText(R.id.address, item.getAddress());
    }
}
