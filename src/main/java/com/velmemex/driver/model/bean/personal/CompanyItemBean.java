/*
 * Id and name of the company a driver belongs to.
 */
package com.velmemex.driver.model.bean.personal;

public class CompanyItemBean {

    /**
     * 所属公司（司机所属公司Id）
     */
    public String id;
    /**
     * 所属公司（司机所属公司）
     */
    public String name;
}
