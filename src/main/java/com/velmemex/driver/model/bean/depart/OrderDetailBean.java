/*
 * Full record of one transport order: goods, ship and voyage, container and seal numbers, yards,
 * fees, dates, source and status, the list of track steps, and the load and receive addresses.
 */
package com.velmemex.driver.model.bean.depart;

import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

import java.util.List;

/**
 * 运力订单详情bean
 **/
public class OrderDetailBean {

    public String orderNo;
    public String trackId;
    public String acceptId;
    public String driverId;
    public String commodityName;
    public String contType;
    public String contSize;
    public String acceptStatus;
    public int isGrab;
    public int billStatus;
    public String shipName;
    public String voyageNo;
    public String remark;
    public String palletNo;
    public String totalOut;
    public String totalWeight;
    public String loadDate;
    public String closingTime;
    public String receiveDate;
    /**
     * orderDate is a long, while every other date here is a String, so it needs its own
     * formatting.
     */
    public long orderDate;
    public String unitprice;
    public String containerYard;
    public String returnYard;
    public String boxNo;
    public String banNo;
    public String totalBulk;
    public int type;
    public int orderSource;
    public String extractNo;
    public String enterPort;
    public int status;
    /**
     * Each step has a code such as "enter", a display name and a boolean that marks it done.
     */
    public List<DepartTrackStepItem> trackStepBos;
    public List<OrderItemAddressBean> loadAddrBos;
    public List<OrderItemAddressBean> receiveAddrBos;
}
