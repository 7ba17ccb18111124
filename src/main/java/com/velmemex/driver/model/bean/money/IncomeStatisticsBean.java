/*
 * Order counts and amounts for week, month, season and year, paired per period. All eight are
 * strings, so they are shown as received and not computed here.
 */
package com.velmemex.driver.model.bean.money;

public class IncomeStatisticsBean {
    /**
     * 周抽单次数
     */
    public String weekNum;
    /**
     * 周抽单金额
     */
    public String weekAmount;
    /**
     * 月抽单次数
     */
    public String monthNum;
    /**
     * 月抽单金额
     */
    public String monthAmount;
    /**
     * 季抽单次数
     */
    public String seasonNum;
    /**
     * 季抽单金额
     */
    public String seasonAmount;
    /**
     * 年抽单次数
     */
    public String yearNum;
    /**
     * 年抽单金额
     */
    public String yearAmount;
}
