/*
 * Flat record of string fields linking a mapping id to an intent, with status, survey and end
 * times, result, and the customer's name, buying intent, address and phone.
 */
package com.velmemex.driver.model.bean.observer;

public class WaitingMappingItem {
    public String mappingId;
    public String intentId;
    public String intentNo;
    public String status;
    public String surveyTime;
    public String endTime;
    public String result;
    public String custName;
    /**
     * 购买意愿
     */
    public String buyIntent;
    /**
     * 客户地址
     */
    public String custAddress;
    /**
     * 电话
     */
    public String custTel;
}
