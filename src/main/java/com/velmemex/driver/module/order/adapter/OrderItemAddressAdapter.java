package com.velmemex.driver.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

import java.util.List;

public class OrderItemAddressAdapter extends BaseQuickAdapter<OrderItemAddressBean, BaseViewHolder> {

    public OrderItemAddressAdapter(List<OrderItemAddressBean> data) {
        super(R.layout.item_order_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItemAddressBean item) {
        holder.setText(R.id.address_title, item.title)
                .setText(R.id.address, item.getAddress());
    }

}
