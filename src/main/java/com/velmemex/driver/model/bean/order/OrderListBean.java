/*
 * One page of orders, with the total record count, page number and page size.
 */
package com.velmemex.driver.model.bean.order;

import java.util.List;

public class OrderListBean {
    /**
     * 记录总数
     */
    public int count;
    /**
     * 分页
     */
    public int pageNo;
    /**
     * 页大小
     */
    public int pageSize;
    public List<OrderItemBean> list;
}
