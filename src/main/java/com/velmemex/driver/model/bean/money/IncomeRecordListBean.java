/*
 * One page of income records, with the total record count, page number and page size beside the
 * list.
 */
package com.velmemex.driver.model.bean.money;

import java.util.List;

public class IncomeRecordListBean {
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
    public List<IncomeRecordItemBean> list;
}
