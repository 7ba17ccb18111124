package com.velmemex.driver.model.bean.depart;

/**
 * 运力费用记录
 **/
public class DepartFeeItem {

    /**
     * orderNo : e4aadd9517ff411485d5d7eb08b06362028fb538bfdb4e28877603d209ee32bf
     * palletNo : 201809040658578888
     * feeName : 海运费
     * amount : ￥2000
     */

    public String orderNo;
    public String palletNo;
    public String feeName;
    /**
     * Display text with the currency sign, ￥2000 in the sample, not a number.
     */
    public String amount;
}
