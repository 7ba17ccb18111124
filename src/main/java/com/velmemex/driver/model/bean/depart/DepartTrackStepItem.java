package com.velmemex.driver.model.bean.depart;

/**
 * 运力订单步骤item
 **/
public class DepartTrackStepItem {

    /**
     * code : enter
     * name : 抢单成功
     * status : true
     */

    public String code;
    public String name;
    /**
     * code holds a DepartTrackStep value, enter in the sample.
     */
    public boolean status;
}
