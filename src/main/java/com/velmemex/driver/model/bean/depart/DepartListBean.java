/*
 * One page of transport order records, shaped like CommonListBean but with the item type fixed to
 * DepartRecordItemBean.
 */
package com.velmemex.driver.model.bean.depart;

import java.util.List;

/**
 * 运力订单相关
 **/
public class DepartListBean {

    public int count;
    public int pageNo;
    public int pageSize;
    public List<DepartRecordItemBean> list;
}
