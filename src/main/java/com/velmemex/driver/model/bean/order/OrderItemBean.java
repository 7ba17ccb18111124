/*
 * One order in the driver's order list, with amounts and dates as strings and separate lists of
 * loading and receiving addresses. Status is spread over several fields, each with its own code
 * set: type (order progress, 0 to 4), billStatus (payment, 0 to 5), orderSource, isGrab, and
 * acceptStatus, which is a String and not an int. isExpanded starts false and lets a list remember
 * whether an item's addresses are shown.
 */
package com.velmemex.driver.model.bean.order;

import java.util.List;

public class OrderItemBean {
    public String orderNo;
    /**
     * 订单状态：0-代发货(已付款)；1-运输中(正在配送)；2-已签收(支付中)；3-支付完成(已完成)；4-已取消
     */
    public int type;
    /**
     * 价格单位
     */
    public String unitprice;
    /**
     * 货物名称
     */
    public String commodityName;
    /**
     * 总量
     */
    public String totalWeight;
    /**
     * 总尺码
     */
    public String totalOut;
    /**
     * 防伪码
     */
    public String palletNo;
    /**
     * 车货物流轨迹信息表id
     */
    public String trackId;
    /**
     * 抽到时间
     */
    public String orderDateStr;
    /**
     * Kept as a String beside orderDateStr. Nothing here parses or derives one from the other, so
     * the two are set independently.
     */
    public String orderDate;
    /**
     * 配车标识：0-配车；1-自由车
     */
    public String sendType;
    /**
     * 装货
     */
    public List<OrderItemAddressBean> loadAddrBos;

    /**
     * 是否展开地址
     */
    public boolean isExpanded = false;
    /**
     * 订单支付状态：0-未支付；1-支付中；2-支付失败；3-支付成功；4-用户账单删除；5-公司账单删除
     */
    public int billStatus;
    /**
     * 接单Id，不为null，表示接过了抢单
     */
    public String acceptId;
    /**
     * 接单轨迹：0-启运；1-到达装货地；2-到达收货地
     */
    public String acceptStatus;
    /**
     * 司机Id
     */
    public String driverId;
    /**
     * 装货日期（由发货拟单人设置，用户跳装货日期）
     */
    public String loadDate;
    /**
     * 抽单来源：0-抢单；1-摘单
     */
    public int orderSource;
    /**
     * 1-已抽货单，0-未抽货单，根据修改抢单和发货单日期关联
     * <p/>
     * 标识货单是否存在有效的抽单记录：当司机抽取货单后，该标识为1， 已抽单不可在“货单”选项卡中（原货单列表）查询， 在重新拉取货单时，如果本地单的状态为1，则移动到已抽货单表； 如果筛选的是未抽货单，则接口查询本地已抽货单，执行反向排除（NOT IN）查询。
     */
    public int isGrab;
    /**
     * 备注
     */
    public String remark;
    /**
     * 收货地
     */
    public List<OrderItemAddressBean> receiveAddrBos;
}
