/*
 * One income or deduction record, with type 0 or 1 telling which. Amounts and dates are held as
 * strings, so callers do any parsing, arithmetic or formatting.
 */
package com.velmemex.driver.model.bean.money;

public class IncomeRecordItemBean {
    /**
     * 记录类型：0-摘单收益；1-扣费
     */
    public int type;
    /**
     * 摘单时间
     */
    public String sendTime;
    /**
     * 货物名称
     */
    public String commodityName;
    /**
     * 承包佣金(0抽成)
     */
    public String totalOut;
    public String orderNo;
    public String sendType;
    public String remark;
    public String payDate;
    public String payAmount;
    public String prepayAmount;
    public String prepayDate;
}
