/*
 * Plain data holder for one outbound-call record of a pallet: route, goods, weight, truck, remark,
 * call phone and call time, all as public strings with no logic.
 */
package com.velmemex.driver.model.bean.find;

public class CallItemBean {

    public String palletNo;
    /**
     * 装货地
     */
    public String addr;
    /**
     * 收货地
     */
    public String desAddr;
    /**
     * 电话外呼时间
     */
    public String telTimeStr;
    /**
     * 货物名称
     */
    public String commodityName;
    /**
     * 总量
     */
    public String totalWeight;
    /**
     * 车长名称
     */
    public String truckLengthName;
    /**
     * 车物类型
     */
    public String truckTypeName;
    /**
     * 备注
     */
    public String remark;
    /**
     * 外呼电话
     */
    public String callPhone;
}
