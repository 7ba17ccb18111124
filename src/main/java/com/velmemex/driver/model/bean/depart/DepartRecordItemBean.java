/*
 * One row of a transport order list, holding goods, addresses, fees, and receipt and express
 * details. It implements MultiItemEntity so that a multi-type list adapter can choose the row
 * layout from type, the same int that serves as the order-type code.
 */
package com.velmemex.driver.model.bean.depart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

import java.util.List;

/**
 * 运力订单记录item
 **/
public class DepartRecordItemBean implements MultiItemEntity {

    public String orderNo;
    public String acceptId;
    public String driverId;
    public String commodityName;//货品名称
    public String contSize;//柜型
    public String contType;//柜类型
    public String acceptStatus;//订单受理状态
    public int type;//订单类型，同时作为列表item类型
    public int billStatus;//账单状态
    public int status;
    public int isGrab;
    public int orderSource;
    public List<OrderItemAddressBean> loadAddrBos;//装货地址
    public List<OrderItemAddressBean> receiveAddrBos;//收货地址
    public String palletNo;//调度单号
    public String totalOut;//运费
    public String grade;//货品等级
    public String unitprice;//单价
    public String totalWeight;//总毛重
    public String remark;//备注
    public String loadDate;//装箱时间
    public String receiveDate;//预计卸货时间
    /**
     * Compare receiptStatus with the DepartRecordReceiptStatus strings, not with ints.
     */
    public String receiptStatus;//回单状态0未上报1已上报
    public String sendType;//运力单发车类型0外单，1码头提柜，2码头还柜
    public String containerYard;//码头
    /**
     * Starts as false, so every row shows collapsed until code expands it.
     */
    public boolean isExpanded = false;
    public String enterPort;//进港码头
    public String prepayStatus;//是否垫资
    public String expressNo;//快递单号
    public String expressName;//快递公司名称
    public String expressImg;//快递单照片
    public String sendTime;//发车时间
    public String content;//回单内容
    public String receiptAddress;//回单地址
    public String totalOutStatus;//运费状态

    /**
     * Returns type unchanged, so the list draws each order type with the layout registered for
     * that value.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
