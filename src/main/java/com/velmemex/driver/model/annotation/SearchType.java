/*
 * Int codes 1 through 7 select which management list a search targets; the numbering starts at 1,
 * not 0.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
    int INTENT_MANAGE = 1;//意向车辆管理
    int NODE_MANAGE = 2;//节点代办管理
    int MAPPING_MANAGE = 3;//上牌管理
    int CREDIT_MANAGE = 4;//信用额度管理
    int LOAN_MANAGE = 5;//贷款管理
    int CLIENT_REVIEW = 6;//货主管理
    int MAPPING_LIST = 7;//已上牌车辆列表
}
