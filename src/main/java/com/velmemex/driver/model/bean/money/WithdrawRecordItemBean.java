/*
 * One withdrawal event: its time in milliseconds, a status from 1 to 4, and the amount and fee
 * rate as strings.
 */
package com.velmemex.driver.model.bean.money;

public class WithdrawRecordItemBean {

    /**
     *事件id
     */
    public String id;
    /**
     *事件发生时间
     */
    public long eventTime;
    /**
     *事件状态，1-提交，2-审核失败，3-审核成功，4-成功
     */
    public int status;
    /**
     *事件金额
     */
    public String amount;
    /**
     *手续费率
     */
    public String commission;
}
