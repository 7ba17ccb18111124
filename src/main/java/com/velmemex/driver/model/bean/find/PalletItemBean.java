/*
 * Holds one row of a pallet list, which is either a pallet (freight order) or a grab record, with
 * quantities, millisecond times, route and truck fields. It implements the adapter library's
 * MultiItemEntity, so a multi-type list adapter picks the row layout from getItemType. That method
 * returns palletType, so one class serves both record kinds and the value decides how a row is
 * drawn.
 */
package com.velmemex.driver.model.bean.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PalletItemBean implements MultiItemEntity {
    /**
     * 防伪码
     */
    public String palletNo;

    /**
     * 货物名称
     */
    public String commodityName;
    /**
     * 单价
     */
    public String unitprice;
    /**
     * 总量
     */
    public String totalWeight;
    /**
     * 单位（如：吨/方）
     */
    public String remark;
    /**
     * 货单Id
     */
    public String palletId;
    /**
     * 已抢单数
     */
    public int grabNum;
    /**
     * 可抢单数
     */
    public int surplusNum;
    /**
     * 增加时间的毫秒值
     */
    public long createDate;
    /**
     * 加载时间的毫秒值
     */
    public long loadDate;
    /**
     * 装货地
     */
    public String addr;
    /**
     * 收货地
     */
    public String desAddr;
    /**
     * 车物类型
     */
    public String truckType;
    /**
     * 车长
     */
    public String truckLength;
    /**
     * 车长名称
     */
    public String truckLengthName;
    /**
     * 车货类型名称
     */
    public String truckTypeName;
    /**
     * 发布状态：0-未发布；1-已发布
     */
    public int publishStatus;
    /**
     * 记录类型：0-货单；1-抢单记录
     */
    public int palletType;
    /**
     * 联系电话
     */
    public String callPhone;
    /**
     * 时间字符串
     */
    public String createDateStr;
    /**
     * 可抢单总数
     */
    public int permitNum;
    /**
     * 抢单记录Id
     */
    public String grapId;

    @Override
    public int getItemType() {
        // palletType doubles as the view type. A record with palletType 1 is laid out as a grab
        // record and one with 0 as a pallet, using whichever layouts the adapter registers for
        // those keys.
        return palletType;
    }
}
