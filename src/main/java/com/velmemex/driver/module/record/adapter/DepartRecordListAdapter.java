/*
 * Binds departure records into a list with two row layouts, chosen by view type. Each bind first
 * fills the fields both layouts share. It then labels the order type from DepartTypeUtil and
 * builds the address list for that type with collectAddresses. That list goes into a nested
 * RecyclerView, using the land adapter for view type 0 and the port adapter for view type 1. Taps
 * on any nested address row are passed to the custom listener as a tap on the whole record. Last,
 * records with orderSource 1 swap the order-type label for a unit price.
 */
package com.velmemex.driver.module.record.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.depart.DepartTypeUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DepartRecordListAdapter extends BaseMultiItemQuickAdapter<DepartRecordItemBean, BaseViewHolder> {

    /**
     * Status names, loaded from resources on the first grab record that has a numeric status and
     * reused for every later bind.
     */
    private String[] prepayStatusNames;

    public DepartRecordListAdapter(List<DepartRecordItemBean> data) {
        super(data);
        // View type 0 is the land layout, with money, receipt and express fields. View type 1 is
        // the port layout, with container fields; each item's reported type picks one.
        addItemType(0, R.layout.item_depart_record_list_one);
        addItemType(1, R.layout.item_depart_record_list_two);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DepartRecordItemBean item) {
        // An empty total weight shows the literal "无" instead of the formatted weight.
        helper.setText(R.id.goods_name, item.commodityName)
                .setText(R.id.order_code, item.orderNo)
                .setText(R.id.total_weight, TextUtils.isEmpty(item.totalWeight) ?
                        "无" : mContext.getString(R.string.order_item_weight_format, item.totalWeight))
                .setText(R.id.departure_time, item.sendTime);

        final LinearLayout scoreLayout = helper.getView(R.id.score_layout);
        // The score row is hidden only when content and grade are both empty, so the format may
        // get one empty or null value.
        if (TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.grade)) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.score, mContext.getString(R.string.depart_total_score_format,
                    item.content, item.grade));
        }

        ImageView arrow = helper.getView(R.id.arrow);
        arrow.setImageResource(item.isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        // The arrow area is registered as a child click target for the host. The icon and label
        // only mirror isExpanded, which this adapter never changes itself.
        helper.addOnClickListener(R.id.arrow_layout).setText(R.id.control_text, item.isExpanded ?
                R.string.order_item_collapsed : R.string.order_item_expanded);

        final RecyclerView locationList = helper.getView(R.id.location_list);
        // Holders are recycled and keep the same nested RecyclerView, so the divider is added
        // once; without the count check, dividers would stack on every bind.
        if (locationList.getItemDecorationCount() == 0) locationList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_dd)
                .marginResId(R.dimen.margin_8)
                .size(mContext.getResources().getDimensionPixelSize(R.dimen.divider_height))
                .build());

        // 订单类型
        int departType = DepartTypeUtil.getDepartType(item.type, item.sendType);
        // A depart type other than 0, 1 or 2 sets no label here.
        switch (departType) {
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

        // 地址
        List<OrderItemAddressBean> addressList = collectAddresses(item, departType);

        // From here on each branch touches only views present in its own layout, so the cases must
        // stay matched to the layouts registered in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                final LinearLayout hideInfoLayout = helper.getView(R.id.hide_info_layout);

                final LinearLayout totalMoneyLayout = helper.getView(R.id.total_money_layout);
                final View totalMoneyLine = helper.getView(R.id.total_money_line);
                // The total money row and its separator appear only for grab records (isGrab above
                // zero).
                totalMoneyLayout.setVisibility(item.isGrab > 0 ? View.VISIBLE : View.GONE);
                totalMoneyLine.setVisibility(item.isGrab > 0 ? View.VISIBLE : View.GONE);

                hideInfoLayout.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);

                // The receipt delivery block shows only when receiptStatus is exactly "0"; putting
                // the literal first keeps a null status from throwing.
                helper.getView(R.id.delivery_layout).setVisibility("0".equals(item.receiptStatus)
                        ? View.VISIBLE : View.GONE);

                helper.addOnClickListener(R.id.delivery_btn);
                final TextView deliveryBtn = helper.getView(R.id.delivery_btn);
                // Either an express name or an express number is enough to mark the receipt as
                // already sent.
                if (!TextUtils.isEmpty(item.expressName) || !TextUtils.isEmpty(item.expressNo)) {
                    deliveryBtn.setText(R.string.depart_order_receipt_delivery_already);
                } else {
                    deliveryBtn.setText(R.string.depart_order_receipt_delivery);
                }

                // An empty totalOut is shown as the formatted amount "0.00".
                helper.setText(R.id.packing_time, item.loadDate)
                        .setText(R.id.express_delivery, item.expressName)
                        .setText(R.id.logistics_number, item.expressNo)
                        .setText(R.id.total_money, TextUtils.isEmpty(item.totalOut) ?
                                mContext.getString(R.string.order_item_money_format, "0.00") :
                                mContext.getString(R.string.order_item_money_format, item.totalOut));

                // A fresh nested adapter is built over the newly collected addresses on every
                // bind.
                DepartRecordLandAddressAdapter departRecordLandAddressAdapter =
                        new DepartRecordLandAddressAdapter(addressList);
                RecyclerViewHelper.initRecyclerViewV(mContext, locationList, departRecordLandAddressAdapter);
                departRecordLandAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The outer adapter and the record's own adapter position are passed, not
                        // the nested row position. The listener can therefore look up the record
                        // no matter which address was tapped.
                        if (getOnCustomItemClickListener() != null) {
                            getOnCustomItemClickListener().onItemClick(DepartRecordListAdapter.this,
                                    view, helper.getAdapterPosition());
                        }
                    }
                });

                final TextView receivablesState = helper.getView(R.id.receivables_state);
                // Non-grab records, empty statuses and non-numeric statuses all show the same
                // placeholder text.
                if (item.isGrab > 0) {
                    if (TextUtils.isEmpty(item.totalOutStatus)) {
                        receivablesState.setText(R.string.plate_number_empty);
                    } else {
                        try {
                            int prepayStatus = Integer.parseInt(item.totalOutStatus);
                            if (prepayStatusNames == null) {
                                prepayStatusNames = mContext.getResources().getStringArray(R.array.prepay_status);
                            }
                            // Out-of-range codes fall back to index 0. With three names, status 5
                            // or -1 both show the first name.
                            if (prepayStatus > prepayStatusNames.length - 1 || prepayStatus < 0) {
                                prepayStatus = 0;
                            }
                            receivablesState.setText(prepayStatusNames[prepayStatus]);
                        } catch (NumberFormatException e) {
                            receivablesState.setText(R.string.plate_number_empty);
                            e.printStackTrace();
                        }

                    }
                } else {
                    receivablesState.setText(R.string.plate_number_empty);
                }

                break;
            case 1:
                // Port rows show container type and size in place of the land rows' money and
                // express fields.
                helper.setText(R.id.box_type, item.contType)
                        .setText(R.id.box_count, item.contSize);

                DepartRecordPortAddressAdapter departRecordPortAddressAdapter =
                        new DepartRecordPortAddressAdapter(addressList);
                RecyclerViewHelper.initRecyclerViewV(mContext, locationList, departRecordPortAddressAdapter);
                departRecordPortAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (getOnCustomItemClickListener() != null) {
                            getOnCustomItemClickListener().onItemClick(DepartRecordListAdapter.this,
                                    view, helper.getAdapterPosition());
                        }
                    }
                });

                // Depart type 1 shows the packing time from loadDate. Any other type in this
                // layout shows the port delivery time from receiveDate.
                if (departType == 1) {
                    helper.setText(R.id.other_time_title, R.string.depart_packing_time)
                            .setText(R.id.other_time, item.loadDate);
                } else {
                    helper.setText(R.id.other_time_title, R.string.order_item_port_delivery_time)
                            .setText(R.id.other_time, item.receiveDate);
                }

                break;
        }

        // Runs after the type switch so that, for orderSource 1, the unit price (or "无" when
        // empty) overwrites the order-type label.
        if (item.orderSource == 1) {
            helper.setText(R.id.order_type,
                    TextUtils.isEmpty(item.unitprice) ? "无" :
                            mContext.getString(R.string.unit_price_format_2, item.unitprice));
        }

        // The title and color follow the same flag, so a recycled row never shows a unit price
        // under the order-type heading or in its color.
        helper.setText(R.id.order_type_title, item.orderSource == 1 ?
                R.string.unit_price : R.string.order_item_type);
        helper.setTextColor(R.id.order_type, mContext.getResources().getColor(item.orderSource == 1 ?
                R.color.color_22 : R.color.color_red));
    }

    /**
     * Returns the record's own address beans, with titles written onto them, so every bind
     * rewrites those fields. Type 0 adds load then receive addresses; type 1 adds only load
     * addresses; type 2 adds only receive addresses; any other type returns an empty list. Types 1
     * and 2 also set a time title on each bean.
     */
    private List<OrderItemAddressBean> collectAddresses(DepartRecordItemBean item, int departType) {
        List<OrderItemAddressBean> list = new ArrayList<>();
        switch (departType) {
            case 0:
                if (item.loadAddrBos != null) {
                    // A single address gets an unnumbered title. Several get 1-based numbers, so
                    // three load addresses are formatted with 1, 2 and 3. An empty list takes the
                    // loop and adds nothing.
                    if (item.loadAddrBos.size() == 1) {
                        OrderItemAddressBean bean = item.loadAddrBos.get(0);
                        bean.title = mContext.getString(R.string.order_item_loading_address);
                        list.add(bean);
                    } else {
                        for (int i = 0; i < item.loadAddrBos.size(); i++) {
                            OrderItemAddressBean bean = item.loadAddrBos.get(i);
                            bean.title = mContext.getString(R.string.order_item_loading_address_format, i + 1);
                            list.add(bean);
                        }
                    }
                }

                if (item.receiveAddrBos != null) {
                    if (item.receiveAddrBos.size() == 1) {
                        OrderItemAddressBean bean = item.receiveAddrBos.get(0);
                        bean.title = mContext.getString(R.string.order_item_delivery_address);
                        list.add(bean);
                    } else {
                        for (int i = 0; i < item.receiveAddrBos.size(); i++) {
                            OrderItemAddressBean bean = item.receiveAddrBos.get(i);
                            bean.title = mContext.getString(R.string.order_item_delivery_address_format, i + 1);
                            list.add(bean);
                        }
                    }
                }

                break;
            case 1:
                // Port shipment lists only load addresses, titled as packing places with a
                // matching packing-time title.
                if (item.loadAddrBos != null) {
                    if (item.loadAddrBos.size() == 1) {
                        OrderItemAddressBean bean = item.loadAddrBos.get(0);
                        bean.title = mContext.getString(R.string.order_item_encasement_address);
                        bean.timeTitle = mContext.getString(R.string.depart_packing_time);
                        list.add(bean);
                    } else {
                        for (int i = 0; i < item.loadAddrBos.size(); i++) {
                            OrderItemAddressBean bean = item.loadAddrBos.get(i);
                            bean.title = mContext.getString(R.string.order_item_encasement_address_format, i + 1);
                            bean.timeTitle = mContext.getString(R.string.depart_packing_time_format, i + 1);
                            list.add(bean);
                        }
                    }
                }

                break;
            case 2:
                // Port destination lists only receive addresses, with port delivery titles and
                // times.
                if (item.receiveAddrBos != null) {
                    if (item.receiveAddrBos.size() == 1) {
                        OrderItemAddressBean bean = item.receiveAddrBos.get(0);
                        bean.title = mContext.getString(R.string.order_item_port_delivery_address);
                        bean.timeTitle = mContext.getString(R.string.order_item_port_delivery_time);
                        list.add(bean);
                    } else {
                        for (int i = 0; i < item.receiveAddrBos.size(); i++) {
                            OrderItemAddressBean bean = item.receiveAddrBos.get(i);
                            bean.title = mContext.getString(R.string.order_item_port_delivery_address_format, i + 1);
                            bean.timeTitle = mContext.getString(R.string.order_item_port_delivery_time_format, i + 1);
                            list.add(bean);
                        }
                    }
                }

                break;
        }
        return list;
    }

    /**
     * May stay null; both nested click handlers check for null before forwarding.
     */
    private OnCustomItemClickListener customItemClickListener;

    public OnCustomItemClickListener getOnCustomItemClickListener() {
        return customItemClickListener;
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }

    /**
     * Matches the library's item-click signature, but is fired for nested address taps with the
     * outer record's position.
     */
    public interface OnCustomItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

}
