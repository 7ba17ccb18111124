package com.velmemex.driver.module.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.annotation.OrderAcceptStatus;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.util.depart.DepartTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    public interface OnCustomItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private OnCustomItemClickListener onCustomItemClickListener;

    public OnCustomItemClickListener getOnCustomItemClickListener() {
        return onCustomItemClickListener;
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener onCustomItemClickListener) {
        this.onCustomItemClickListener = onCustomItemClickListener;
    }

    public OrderListAdapter(List<OrderItemBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItemBean item) {
        holder.setText(R.id.goods_name, item.commodityName)
                .setText(R.id.order_code, item.orderNo)
                .setText(R.id.order_time, item.orderDateStr)
                .setText(R.id.loading_time, item.loadDate)
                .setText(R.id.order_weight, TextUtils.isEmpty(item.totalWeight) ? "无" : mContext.getString(R.string.order_item_weight_format, item.totalWeight))
                .setText(R.id.remark, TextUtils.isEmpty(item.remark) ? "无" : item.remark)
                .setText(R.id.invoice_status, item.billStatus == 0 ? R.string.order_item_invoice_type_make : item.billStatus == 1 ? R.string.order_item_invoice_type_cash : R.string.order_item_invoice_type_other)
                .setText(R.id.freight, TextUtils.isEmpty(item.totalOut) ? mContext.getString(R.string.order_item_money_format, "0.00") : mContext.getString(R.string.order_item_money_format, item.totalOut));

        ImageView arrow = holder.getView(R.id.arrow);
        RelativeLayout hideInfoLayout = holder.getView(R.id.hide_info_layout);
        RelativeLayout priceLayout = holder.getView(R.id.price_layout);
        RecyclerView deliveryAddress = holder.getView(R.id.delivery_address);

        //是否存在抢单信息

        priceLayout.setVisibility(item.isGrab > 0 ? View.VISIBLE : View.GONE);

        arrow.setImageResource(item.isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        hideInfoLayout.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.arrow_layout)
                .addOnClickListener(R.id.refuse_btn)
                .addOnClickListener(R.id.taking_btn)
                .addOnClickListener(R.id.depart_btn)
                .setText(R.id.control_text, item.isExpanded ? R.string.order_item_collapsed : R.string.order_item_expanded);
        LinearLayout controlLayout = holder.getView(R.id.control_layout);
        TextView refuseBtn = holder.getView(R.id.refuse_btn);
        TextView takingBtn = holder.getView(R.id.taking_btn);
        TextView departBtn = holder.getView(R.id.depart_btn);
        refuseBtn.setText(R.string.order_item_order_refuse);
        takingBtn.setText(R.string.order_item_order_taking);

        switch (item.acceptStatus) {
            case OrderAcceptStatus.NOT_TAKING:   //待接单
                controlLayout.setVisibility(View.VISIBLE);
                if (item.orderSource == 1) {
                    //抢单
                    refuseBtn.setVisibility(View.VISIBLE);
                    takingBtn.setVisibility(View.VISIBLE);
                    refuseBtn.setText(R.string.order_item_order_grab_refuse);
                    takingBtn.setText(R.string.order_item_order_grab_taking);
                } else {
                    int driverType = SpUtil.getInstance().getInt("driver_type", -1);
                    if (driverType == 0) {
                        refuseBtn.setVisibility(View.GONE);
                    } else {
                        refuseBtn.setVisibility(View.VISIBLE);
                    }
                    takingBtn.setVisibility(View.VISIBLE);
                }
                departBtn.setVisibility(View.GONE);
                break;
            case OrderAcceptStatus.TAKING: //已接单
                controlLayout.setVisibility(View.VISIBLE);
                refuseBtn.setVisibility(View.GONE);
                takingBtn.setVisibility(View.GONE);
                departBtn.setVisibility(View.VISIBLE);
                break;
            case OrderAcceptStatus.REFUSE_TAKING:   //拒绝
                controlLayout.setVisibility(View.GONE);
                break;
            case OrderAcceptStatus.ALREADY_DEPART:   //已发车
            case OrderAcceptStatus.COMPLETE:   //已完成
                controlLayout.setVisibility(View.GONE);
                break;
        }


        TextView loadingTimeTitle = holder.getView(R.id.loading_time_title);
        TextView remarkTitle = holder.getView(R.id.remark_title);

        int departType = DepartTypeUtil.getDepartType(item.type, item.sendType);

        switch (departType) {
            case 0:
                loadingTimeTitle.setText(R.string.order_item_loading_time);
                remarkTitle.setText(R.string.depart_pallet_remark);
                holder.setText(R.id.order_type, R.string.order_item_type_land_transportation);
                break;
            case 1:
                loadingTimeTitle.setText(R.string.depart_packing_time);
                remarkTitle.setText(R.string.depart_pallet_remark);
                holder.setText(R.id.order_type, R.string.order_item_type_domestic_trade_port_shipment);
                break;
            case 2:
                loadingTimeTitle.setText(R.string.order_item_port_loading_time);
                remarkTitle.setText(R.string.depart_pallet_remark);
                holder.setText(R.id.order_type, R.string.order_item_type_domestic_trade_port_destination);
                break;
        }

        if(item.orderSource ==1) {
            holder.setText(R.id.order_type, TextUtils.isEmpty(item.unitprice) ? "无" : mContext.getString(R.string.unit_price_format_2, item.unitprice));
        }
        holder.setText(R.id.order_type_title, item.orderSource == 1 ? R.string.unit_price : R.string.order_item_type)
                .setTextColor(R.id.order_type, mContext.getResources().getColor(item.orderSource == 1 ? R.color.color_22 : R.color.color_red));

        OrderItemAddressAdapter itemAdapter = new OrderItemAddressAdapter(buildAddressList(item, departType));
        RecyclerViewHelper.initRecyclerViewV(mContext, deliveryAddress, itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getOnCustomItemClickListener() != null) {
                    getOnCustomItemClickListener().onItemClick(OrderListAdapter.this, view, holder.getAdapterPosition());
                }
            }
        });


    }

    private List<OrderItemAddressBean> buildAddressList(OrderItemBean orderItemBean, int departType) {
        List<OrderItemAddressBean> dataSet = new ArrayList<>();
        switch (departType) {
            case 0:
                //陆运

                //起点装货地址
                if (orderItemBean.loadAddrBos != null) {
                    if (orderItemBean.loadAddrBos.size() == 1) {
                        OrderItemAddressBean loadAddr = orderItemBean.loadAddrBos.get(0);
                        loadAddr.title = mContext.getString(R.string.order_item_loading_address);
                        dataSet.add(loadAddr);
                    } else {
                        for (int i = 0; i < orderItemBean.loadAddrBos.size(); i++) {
                            OrderItemAddressBean item = orderItemBean.loadAddrBos.get(i);
                            item.title = mContext.getString(R.string.order_item_loading_address_format, i + 1);
                            dataSet.add(item);
                        }
                    }
                }

                //终点交货地址
                if (orderItemBean.receiveAddrBos != null) {
                    if (orderItemBean.receiveAddrBos.size() == 1) {
                        OrderItemAddressBean loadAddr = orderItemBean.receiveAddrBos.get(0);
                        loadAddr.title = mContext.getString(R.string.order_item_delivery_address);
                        dataSet.add(loadAddr);
                    } else {
                        for (int i = 0; i < orderItemBean.receiveAddrBos.size(); i++) {
                            OrderItemAddressBean item = orderItemBean.receiveAddrBos.get(i);
                            item.title = mContext.getString(R.string.order_item_delivery_address_format, i + 1);
                            dataSet.add(item);
                        }
                    }
                }

                break;
            case 1:
                //内贸出港
                //起点 装箱地址
                if (orderItemBean.loadAddrBos != null) {
                    if (orderItemBean.loadAddrBos.size() == 1) {
                        OrderItemAddressBean loadAddr = orderItemBean.loadAddrBos.get(0);
                        loadAddr.title = mContext.getString(R.string.order_item_encasement_address);
                        dataSet.add(loadAddr);
                    } else {
                        for (int i = 0; i < orderItemBean.loadAddrBos.size(); i++) {
                            OrderItemAddressBean item = orderItemBean.loadAddrBos.get(i);
                            item.title = mContext.getString(R.string.order_item_encasement_address_format, i + 1);
                            dataSet.add(item);
                        }
                    }
                }
                break;
            case 2:
                //内贸入港
                //终点 交货地址
                if (orderItemBean.receiveAddrBos != null) {
                    if (orderItemBean.receiveAddrBos.size() == 1) {
                        OrderItemAddressBean loadAddr = orderItemBean.receiveAddrBos.get(0);
                        loadAddr.title = mContext.getString(R.string.order_item_port_delivery_address);
                        dataSet.add(loadAddr);
                    } else {
                        for (int i = 0; i < orderItemBean.receiveAddrBos.size(); i++) {
                            OrderItemAddressBean item = orderItemBean.receiveAddrBos.get(i);
                            item.title = mContext.getString(R.string.order_item_port_delivery_address_format, i + 1);
                            dataSet.add(item);
                        }
                    }
                }
                break;
        }
        return dataSet;
    }
}
