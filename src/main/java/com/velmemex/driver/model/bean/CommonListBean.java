/*
 * Generic page wrapper: total count, page number and size, plus one page of items of type T.
 */
package com.velmemex.driver.model.bean;

import java.util.List;

/**
 * 通用分页列表
 **/
public class CommonListBean<T> {

    public int count;
    public int pageNo;
    public int pageSize;
    public List<T> list;
}
