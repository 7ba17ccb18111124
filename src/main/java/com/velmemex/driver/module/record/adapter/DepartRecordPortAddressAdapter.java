/*
 * Binds each address bean into a row of the port address layout, showing its title and address;
 * the departure record list adapter creates it for view type 1 rows.
 */
package com.velmemex.driver.module.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

import java.util.List;

public class DepartRecordPortAddressAdapter extends BaseQuickAdapter<OrderItemAddressBean, BaseViewHolder> {

    public DepartRecordPortAddressAdapter(List<OrderItemAddressBean> data) {
        super(R.layout.item_depart_record_port_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemAddressBean item) {
        // The title, and any time title, is written onto the bean by the record list adapter
        // according to the depart type.
        helper.setText(R.id.address_title, item.title);
        helper.setText(R.id.address, item.getAddress());
    }
}
